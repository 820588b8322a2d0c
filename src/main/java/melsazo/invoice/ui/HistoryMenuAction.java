package melsazo.invoice.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import melsazo.ui.HistoryDialog;

/**
 * Opens the history dialog for the owner's invoice under the key "rechnung".
 */
class HistoryMenuAction extends AbstractAction {
    final InvoicePanel owner;

    HistoryMenuAction(InvoicePanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Reads owner.invoice at click time, so the dialog shows whatever invoice the panel holds
        // then.
        new HistoryDialog("rechnung", owner.invoice).setVisible(true);
    }
}
