package melsazo.editor;

import melsazo.dict.Salutation;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.Utils;

/**
 * Receives the salutation picked in the salutation list and selects it in the user's salutation
 * box.
 */
class ItemSelectCallback implements EventSink {

    final UserPanel panel;

    ItemSelectCallback(UserPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object value) {
        // Other values are ignored. The box is matched by the salutation's text, not by index.
        if (value instanceof Salutation) {
            Utils.setComboText(((Salutation) value).getSalutation(), panel.salutationBox);
        }
    }
}
