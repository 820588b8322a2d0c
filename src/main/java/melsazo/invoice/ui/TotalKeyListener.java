/*
 * Forwards key presses in the total field to PositionEditDialog.onTotalKeyPressed, which receives
 * the raw key event.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TotalKeyListener extends KeyAdapter {

	final PositionEditDialog dialog;

	TotalKeyListener(PositionEditDialog dialog) {
		this.dialog=dialog;
	}

	public void keyPressed(KeyEvent evt) {
		dialog.onTotalKeyPressed(evt);
	}

}
