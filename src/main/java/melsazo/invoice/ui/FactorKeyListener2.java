/*
 * Forwards key presses in the factor field to PositionEditDialog.onFactorKeyPressed, which
 * receives the raw key event.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FactorKeyListener2 extends KeyAdapter {

	final PositionEditDialog dialog;

	FactorKeyListener2(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void keyPressed(KeyEvent evt) {
		dialog.onFactorKeyPressed(evt);
	}

}
