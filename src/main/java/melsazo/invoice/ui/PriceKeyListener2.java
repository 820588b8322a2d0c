/*
 * Forwards key presses in the price field to PositionEditDialog.onPriceKeyPressed, which receives
 * the raw key event.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PriceKeyListener2 extends KeyAdapter {

	final PositionEditDialog dialog;

	PriceKeyListener2(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void keyPressed(KeyEvent evt) {
		dialog.onPriceKeyPressed(evt);
	}

}
