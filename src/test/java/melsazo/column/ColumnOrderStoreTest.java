/*
 * Checks three things for the bank data table: a saved column layout sets the column order when
 * the table definition is built again, a layout saved for another table version is ignored, and
 * dragging a header column saves the new order through the header listener. Both tests read the
 * result by rebuilding the definition, and the second test clears the saved layout afterwards.
 */
package melsazo.column;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.dictionary3.TableDefinitions;
import melsazo.ui.AppContext;
import melsazo.ui.ColumnDragTracker;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.TableSupport;

class ColumnOrderStoreTest {

    private static final String TABLE = "dict_bankdaten";

    /**
     * Rebuilds the table definition, which reads any saved layout, and returns the column names in
     * the order shown.
     */
    private static List<String> shownNames() {
        TableDefinitions.createTable(TABLE, 0);
        List<String> names = new ArrayList<>();
        for (Object column : TableDefinitions.getColumns(TABLE, 0)) {
            names.add(((Column) column).getName());
        }
        return names;
    }

    @Test
    void aSavedLayoutIsWhatTheListShowsAndAnOutdatedOneIsIgnored() throws Exception {
        AppContext ctx = TestSupport.portal();
        List<String> defaults = shownNames();
        List<Column> all = TableDefinitions.getIndexes(TABLE, 0);
        Column last = all.get(all.size() - 1);
        Column first = all.get(0);
        // The index is saved as 150 and reset to 1 right after saving, so reading 150 back after
        // the rebuild proves the value came from the saved layout.
        last.setIndex(150);
        ColumnOrderStore.saveOrder(ctx, TABLE, 0, List.of(last, first));
        last.setIndex(1);

        assertEquals(List.of(last.getName(), first.getName()), shownNames());
        assertEquals(150, last.getIndex());

        // A layout whose version is one above the table's current version no longer applies, so
        // the default order returns.
        ctx.setSetting("t." + TABLE + ".0", (TableDefinitions.getVersion(TABLE, 0) + 1) + ";0-100");
        assertEquals(defaults, shownNames());
    }

    @Test
    void aColumnDraggedAcrossTwoOthersIsSavedAndShownWhereItWasDropped() throws Exception {
        AppContext ctx = TestSupport.portal();
        TableDefinitions.createTable(TABLE, 0);
        JTable table = new JTable();
        ObjectTableModel model = new ObjectTableModel(ctx, TABLE, 0, table);
        model.setFilters(null, 0);
        table.setModel(model);
        model.applyColumnWidths();
        TableSupport.installHeaderListener(ctx, model);
        List<String> expected = new ArrayList<>();
        for (Object column : model.getColumns()) {
            expected.add(((Column) column).getName());
        }
        // The first column moves to the third place: for columns a, b, c, d the list becomes b, c,
        // a, d.
        expected.add(2, expected.remove(0));

        try {
            // A header drag from the first place to the third moves one step at a time.
            table.moveColumn(0, 1);
            table.moveColumn(1, 2);
            for (MouseListener l : table.getTableHeader().getMouseListeners()) {
                if (l instanceof ColumnDragTracker) {
                    // The mouse release ends the drag, and the tracker then saves the new order.
                    l.mouseReleased(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_RELEASED,
                            0, 0, 0, 0, 1, false));
                }
            }

            for (int col = 0; col < table.getColumnCount(); col++) {
                assertEquals(model.getColumnName(table.convertColumnIndexToModel(col)),
                        table.getColumnModel().getColumn(col).getHeaderValue());
            }
            assertEquals(expected, shownNames());
        } finally {
            // Clears the saved layout and rebuilds the definition, so later tests see the default
            // order.
            ctx.setSetting("t." + TABLE + ".0", "");
            TableDefinitions.createTable(TABLE, 0);
        }
    }
}
