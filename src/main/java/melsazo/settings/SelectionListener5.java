/*
 * On every change of the table selection this recomputes the panel's button states, passing no
 * mouse event, so the double-click handling is skipped.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener5 implements ListSelectionListener {

    final RebatePanel panel;

    SelectionListener5(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.updateButtons(null);
    }
}
