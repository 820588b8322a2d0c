/*
 * Forwards focus gained on the factor field to the dialog, which then selects the field's whole
 * text.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FactorFocusListener2 extends FocusAdapter {

	final PositionEditDialog dialog;

	FactorFocusListener2(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void focusGained(FocusEvent evt) {
		dialog.onFactorFocus(evt);
	}

}
