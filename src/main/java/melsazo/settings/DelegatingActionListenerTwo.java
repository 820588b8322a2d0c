/*
 * Routes each action event from the component it is registered on to the panel's onEdit, passing
 * the event unchanged.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListenerTwo implements ActionListener
   {
       final InvoiceTypePanel controller;

    DelegatingActionListenerTwo(InvoiceTypePanel c)
    {
        controller = c;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        controller.onEdit(evt);
    }
   }
