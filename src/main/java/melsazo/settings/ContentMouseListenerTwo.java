/*
 * Passes every mouse press, whatever its click count, to onTableDoubleClick of the panel, so any
 * click-count check is left to that handler.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContentMouseListenerTwo extends MouseAdapter
{
    final InvoiceTypePanel controller;

    ContentMouseListenerTwo(InvoiceTypePanel c)
    {
        super();
        controller = c;
    }

    @Override
    public void mousePressed(MouseEvent evt)
    {
        controller.onTableDoubleClick(evt);
    }
}
