package melsazo.timeaccount.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melsazo.dto.lookup.AbsenceRecord;
import melsazo.ui2.AppUtils;

/** Selects the time account whose number is typed; an unknown number selects the empty item */
class TimeAccountFieldListener implements DocumentListener {
    final TimeEntryDialog dialog;

    TimeAccountFieldListener(TimeEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        update();
    }

    private void update() {
        // Does nothing while ready is false, so combo changes made below do not loop back here.
        if (!dialog.ready) {
            return;
        }
        // Looks up the typed text as a key. No match gives null, and the empty label is selected.
        AbsenceRecord account = dialog.app.getDatabase().getTimeAccounts().findByKey(dialog.timeAccountField.getText());
        // the flag keeps the combo's listener from writing back into the field
        dialog.ready = false;
        AppUtils.selectOrAddItem(account == null ? "" : account.getLabel(), dialog.timeAccountCombo);
        dialog.ready = true;
    }
}
