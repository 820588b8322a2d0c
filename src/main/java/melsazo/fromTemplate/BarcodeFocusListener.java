/*
 * Sends focus back to the dialog's barcode field whenever the component it is added to gains
 * focus.
 */
package melsazo.fromTemplate;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BarcodeFocusListener extends FocusAdapter {

    final BarcodeDialog dialog;

    BarcodeFocusListener(BarcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        dialog.onFieldFocus(evt);
    }
}
