/*
 * Keeps DefaultTableModel's row storage but answers isCellEditable from the editables array by
 * column; an index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
 */
package melsazo.mail.journal;

import javax.swing.table.DefaultTableModel;

class MailTableModel extends DefaultTableModel {

    // no cell of the table is editable
    boolean editables[] = {
        false, false, false, false, false, false, false, false, false, false, false
    };

    final MailJournalPanel panel;

    MailTableModel(MailJournalPanel panel, Object[][] data, Object[] columnsNames) {
        super(data, columnsNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editables[columnIndex];
    }
}
