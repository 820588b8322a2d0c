/*
 * Treats insert, remove and attribute changes of the date field's document the same way: each
 * re-reads the whole date text and rewrites the dialog's weekday field.
 */
package melsazo.timeaccount.ui;

import java.util.Date;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melsazo.fromTemplate.DateUtil;

/** Shows the weekday of the typed date; a date that does not parse clears it */
class DateFieldListener implements DocumentListener {
    final TimeEntryDialog dialog;

    DateFieldListener(TimeEntryDialog dialog) {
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
        // While the dialog's ready flag is false, changes are ignored and the weekday field keeps
        // its text.
        if (!dialog.ready) {
            return;
        }
        Date date = DateUtil.parseDateWithPattern(dialog.app, dialog.dateField.getText());
        dialog.weekdayField.setText(date == null ? "" : DateUtil.formatWeekdayName(dialog.app, date));
    }
}
