/*
 * Backs the attachment table with a DefaultTableModel whose single column cannot be edited in
 * place.
 */
package melsazo.attachments.dialog;

import javax.swing.table.DefaultTableModel;

class AttachmentTableModel extends DefaultTableModel {

    boolean[] editableColumns = {false};
    final AttachmentDialog owner;

    AttachmentTableModel(AttachmentDialog ste,Object[][] data, Object[] columnNames){
        super(data, columnNames);
        this.owner = ste;

    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Looks up the flag by column index, so each column needs an entry in editableColumns.
        return editableColumns[column];
    }
}
