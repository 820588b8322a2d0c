/*
 * Receives the tax calculator's result: a Money value replaces the dialog's total text, and in
 * every case focus returns to the total field.
 */
package melsazo.invoice.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.Money;

class TaxResultCallback implements EventSink {

	final PositionEditDialog dialog;

	TaxResultCallback(PositionEditDialog dialog) {
		this.dialog = dialog;
	}

	public void accept(Object param) {
		if (param instanceof Money) {
			Money totalBrutto = (Money) param;
			dialog.totalField.setText(totalBrutto.toDisplayString());
		}
		dialog.totalField.requestFocus();
	}

}
