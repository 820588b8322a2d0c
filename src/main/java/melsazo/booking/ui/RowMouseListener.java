/*
 * Passes every mouse press it receives to the panel's onTableClick, which decides whether the
 * press is acted on.
 */
package melsazo.booking.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowMouseListener extends MouseAdapter
{
    final SummaryPanel panel;

    RowMouseListener(SummaryPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent evt)
    {
        panel.onTableClick(evt);
    }
}
