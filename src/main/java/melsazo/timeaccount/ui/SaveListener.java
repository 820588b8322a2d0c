package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** To forward the save button to the onSave of its dialog */
class SaveListener implements ActionListener {
    /* the dialog, one of the two is set */
    final TimeAccountDialog accountDialog;
    final TimeEntryDialog entryDialog;

    SaveListener(TimeAccountDialog dialog) {
        this.accountDialog = dialog;
        this.entryDialog = null;
    }

    SaveListener(TimeEntryDialog dialog) {
        this.accountDialog = null;
        this.entryDialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (accountDialog != null)
            accountDialog.onSave(actionEvent);
        else
            entryDialog.onSave(actionEvent);
    }
}
