package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Event for a user selection from the position table; the buttons are updated accordingly.
 */
class PositionSelectionListener implements ListSelectionListener {

    final GroupPanel panel;

    PositionSelectionListener(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Passes null instead of the event, so the panel must not depend on its argument.
        panel.onPositionSelectionChanged(null);
    }
}
