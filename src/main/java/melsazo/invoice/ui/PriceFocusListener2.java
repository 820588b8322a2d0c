/*
 * Forwards focus gained on the price field to the dialog, which then selects the field's whole
 * text.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PriceFocusListener2 extends FocusAdapter {

	final PositionEditDialog dialog;

	PriceFocusListener2(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void focusGained(FocusEvent evt) {
		dialog.onPriceFocus(evt);
	}

}
