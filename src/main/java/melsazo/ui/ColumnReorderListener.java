/*
 * Reacts to header drags reported through ColumnChangeListener. It updates the ObjectTableModel's
 * column list and saves that list with ColumnOrderStore under the table's prefix and database
 * index. A move reorders the list, rebuilds the table structure and reapplies widths; a resize
 * records the new width on the column object.
 */
package melsazo.ui;

import java.util.List;

import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;

final class ColumnReorderListener implements ColumnChangeListener {

    final ObjectTableModel model;
    final AppContext app;
    final String prefix;
    final int dbIndex;

    ColumnReorderListener(ObjectTableModel model, AppContext app, String prefix, int dbIndex) {
        this.model = model;
        this.app = app;

        this.prefix = prefix;
        this.dbIndex = dbIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onColumnMoved(int first, int second) {
        List col = model.getColumns();
        // Remove then insert: with first 0 and second 2, [A, B, C] becomes [B, C, A].
        col.add(second, col.remove(first));
        // The table's columns are rebuilt from the moved list, so each header keeps its data.
        model.fireTableStructureChanged();
        model.applyColumnWidths();

        try {
            ColumnOrderStore.saveOrder(app, prefix, dbIndex, col);
        } catch (AppException ex) {
            //cannot show error here
        }
    }

    @Override
    public void onColumnResized(int on, int newWidth) {
        Column column = (Column) model.getColumns().get(on);
        column.setIndex(newWidth);

        try {
            ColumnOrderStore.saveOrder(app, prefix, dbIndex, model.getColumns());
        } catch (AppException ex) {
            //cannot show error here
        }
    }
}
