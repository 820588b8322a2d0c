package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the choose-article action, which opens the article dialog; the Null variant does the same.
 */
class ForwardToChooseArticle implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseArticle(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.openItemDialog();
	}
}
