/*
 * Passes every action event from the employee selection to the dialog's onEmployeeChanged method;
 * the dialog reference set at construction is its only state.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** To forward employee selections to the dialog */
class EmployeeComboListener implements ActionListener {
    final TimeEntryDialog dialog;

    EmployeeComboListener(TimeEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.onEmployeeChanged(actionEvent);
    }
}
