/*
 * Forwards every key press on the component it is attached to, unchanged, to onKeyPressed of the
 * InvoiceTypePanel it holds.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContentKeyListener extends KeyAdapter
{
    final InvoiceTypePanel controller;

    ContentKeyListener(InvoiceTypePanel c)
    {
        super();
        controller = c;
    }

    @Override
    public void keyPressed(KeyEvent evt)
    {
        controller.onKeyPressed(evt);
    }
}
