/*
 * Overrides only mousePressed, so all other mouse events fall to MouseAdapter's empty defaults;
 * each press goes unchanged to NestedSecondTabPanel.onMousePressed.
 */
package melsazo.report.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse presses to the owning panel.
 */
class MousePressAdapter extends MouseAdapter {

    final NestedSecondTabPanel owner;

    MousePressAdapter(NestedSecondTabPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        owner.onMousePressed(e);
    }
}
