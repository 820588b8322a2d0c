/*
 * Forwards focus gained on the total field to the dialog, which then selects the field's whole
 * text.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TotalFocusListener extends FocusAdapter {

	final PositionEditDialog dialog;

	TotalFocusListener(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void focusGained(FocusEvent evt) {
		dialog.onTotalFocus(evt);
	}

}
