package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the choose-article action with its event; the Null variant passes null instead.
 */
class ForwardToChooseArticle implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseArticle(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.chooseArticleActionPerformed(arg0);
	}
}
