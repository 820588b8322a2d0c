/*
 * Passes each mouse press, not only completed clicks, to the panel's onTableClicked; the adapter
 * leaves all other mouse events without effect.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContentMouseListener extends MouseAdapter
{
    final InvoiceTypePanel controller;

    ContentMouseListener(InvoiceTypePanel c)
    {
        super();
        controller = c;
    }

    @Override
    public void mousePressed(MouseEvent evt)
    {
        controller.onTableClicked(evt);
    }
}
