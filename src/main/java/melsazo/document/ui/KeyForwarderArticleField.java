/*
 * Forwards every key press on the article field to the invoice panel; key releases and typed keys
 * do nothing.
 */
package melsazo.document.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyForwarderArticleField extends KeyAdapter {
	final InvoiceEditPanel owner;

	KeyForwarderArticleField(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		owner.articleFieldKeyPressed(e);
	}
}
