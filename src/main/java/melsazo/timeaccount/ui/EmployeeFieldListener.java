package melsazo.timeaccount.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melsazo.ui2.AppUtils;

/** Selects the employee whose number is typed; an unknown number selects the empty item */
class EmployeeFieldListener implements DocumentListener {
    final TimeEntryDialog dialog;

    EmployeeFieldListener(TimeEntryDialog dialog) {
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
        // Edits are ignored while ready is false, including those made while the combo is being
        // updated below.
        if (!dialog.ready) {
            return;
        }
        // Translates the typed number into a name, which is then selected in the combo or added to
        // it.
        String name = dialog.app.getDatabase().getEmployees().translate(dialog.employeeField.getText());
        // the flag keeps the combo's listener from writing back into the field
        dialog.ready = false;
        AppUtils.selectOrAddItem(name, dialog.employeeCombo);
        dialog.ready = true;
    }
}
