/*
 * Forwards each action event, unchanged, to onAdd of the InvoiceTypePanel it holds; it keeps no
 * other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener
{
    final InvoiceTypePanel controller;

    ToolbarActionForwarder(InvoiceTypePanel c)
    {
        controller = c;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        controller.onAdd(evt);
    }
}
