package melsazo.editor;

import melsazo.dict.UserGroup;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.Utils;

/**
 * Receives the user group picked in the group list and selects it in the user's group box.
 */
class ListSelectCallback implements EventSink {

    final UserPanel panel;

    ListSelectCallback(UserPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object value) {
        // Anything but a UserGroup is ignored. The box is matched by the group's description text.
        if (value instanceof UserGroup) {
            Utils.setComboText(((UserGroup) value).getDescription(), panel.groupBox);
        }
    }
}
