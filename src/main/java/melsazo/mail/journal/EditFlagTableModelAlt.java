package melsazo.mail.journal;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel whose cells are editable only where the per-column flag is true; it holds
 * three flags, all false at first, so it expects three columns.
 */
class EditFlagTableModelAlt extends DefaultTableModel {

    boolean[] editableColumns = new boolean[]{false, false, false};
    final RecipientsPanel owner;

    EditFlagTableModelAlt(RecipientsPanel owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {

        return editableColumns[column];
    }
}
