/*
 * Routes each action event from the component it is registered on to the panel's onDuplicate,
 * passing the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener
   {
       final InvoiceTypePanel controller;

    DelegatingActionListener(InvoiceTypePanel c)
    {
        controller = c;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        controller.onDuplicate(evt);
    }
   }
