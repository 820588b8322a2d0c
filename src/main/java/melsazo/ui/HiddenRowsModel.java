/*
 * Read-only, single-column table model over the dialog's hidden column list, showing each column's
 * label. It reads the list on every call, so edits appear once the dialog fires a change. A row
 * outside the list makes get throw.
 */
package melsazo.ui;

import javax.swing.table.AbstractTableModel;

import melsazo.column.Column;
import melsazo.locale.Translator;

class HiddenRowsModel extends AbstractTableModel {
    final ColumnDialog dialog;

    HiddenRowsModel(ColumnDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public Object getItem(int row) {
        return dialog.hiddenColumns.get(row);
    }

    public int getRowCount() {
        return dialog.hiddenColumns.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int row, int column) {
        Column key = (Column) getItem(row);
        return key.getLabel();
    }

    @Override
    public String getColumnName(int column) {
        return Translator.translate("nicht_anzeigen");
    }

}
