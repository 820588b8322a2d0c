package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of the add button: hands a new, empty entry to the
 * record view of the panel, if one is set.
 */
class ConfirmListener implements ActionListener {

    final InvoicePanel2 panel;

    ConfirmListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Without a record view the click does nothing. The wait cursor is shown only while the
        // editor receives the entry.
        if (panel.recordView != null) {
            panel.start();
            panel.recordView.addRecord(panel.newEntry());
            panel.stop();
        }
    }
}
