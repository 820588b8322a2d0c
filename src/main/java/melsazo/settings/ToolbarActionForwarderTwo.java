/*
 * Forwards each action event, unchanged, to onDelete of the InvoiceTypePanel it holds; it keeps no
 * other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarderTwo implements ActionListener
{
    final InvoiceTypePanel controller;

    ToolbarActionForwarderTwo(InvoiceTypePanel c)
    {
        controller = c;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        controller.onDelete(evt);
    }
}
