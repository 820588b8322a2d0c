/*
 * Table model for a named list at a given level. Its columns come from TableDefinitions, its rows
 * from TableDispatcher under the current filters, and each cell is formatted by a mapper from
 * TableMapperFactory. It also sets widths and renderers on the JTable it was given. getRowCount
 * caps the rows at the limit, and isLimited tells whether more rows were loaded than are shown.
 */
package melsazo.ui;

import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import melsazo.column.Column;
import melsazo.dictionary.TableDispatcher;
import melsazo.database.tables.TableMapperFactory;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

public class ObjectTableModel extends AbstractTableModel {
    protected String listName;
    protected int level;
    protected AppContext session;
    protected List columns;
    protected List rows;
    protected List filters;
    protected int limit;
    protected ValueFormatter formatter;
    protected JTable table;

    /**
     * Columns and formatter are loaded here, but rows stay null until setFilters or loadRows runs.
     * Row methods need one of those calls first.
     */
    public ObjectTableModel(AppContext app, String listName, int level, JTable currentTable) {
        session = app;
        this.listName = listName;
        this.level = level;
        table = currentTable;
        loadColumns();
        formatter = TableMapperFactory.createMapper(session, listName);
    }

    public void loadColumns() {
        columns = TableDefinitions.getColumns(listName, level);
    }

    /**
     * Each column's getIndex value becomes its preferred width. The table's column model must hold
     * at least as many columns, in the same order.
     */
    public void applyColumnWidths() {
        for (int i = 0; i < columns.size(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(((Column) columns.get(i)).getIndex());
        }

        updateRenderers();
    }

    private void updateRenderers() {
        // Two renderer instances are shared by all columns: columns with id 7 get the
        // right-aligned one, and every other column gets the padded one.
        DefaultTableCellRenderer defaultCentered = createDefaultRenderer();
        DefaultTableCellRenderer alignedRight = createAlignedRenderer();
        for (int i = 0; i < columns.size(); i++) {
            int objectType = ((Column) columns.get(i)).getId();
            if (objectType == 7) {
                table.getColumnModel().getColumn(i).setCellRenderer(alignedRight);
            } else {
                table.getColumnModel().getColumn(i).setCellRenderer(defaultCentered);
            }
        }
    }

    private DefaultTableCellRenderer createDefaultRenderer() {
        return new PaddedCellRenderer(this);
    }

    private DefaultTableCellRenderer createAlignedRenderer() {
        DefaultTableCellRenderer rightPadded = new AlignedCellRenderer(this);
        rightPadded.setHorizontalAlignment(SwingConstants.RIGHT);
        return rightPadded;
    }

    public void setFilters(List criteria, int limit)
            throws AppException {
        // Filters and limit are stored before loading, so a later loadRows repeats the same query.
        filters = criteria;
        this.limit = limit;
        loadRows();
    }

    public void loadRows()
            throws AppException {
        rows = TableDispatcher.load(listName, level, filters, limit);
    }

    public int getRowCount() {
        // Example: with limit 100 and 101 loaded rows, 100 rows are shown and isLimited is true. A
        // limit of 0 or less shows all rows.
        if (limit > 0 && rows.size() > limit) {
            return limit;
        }
        return rows.size();
    }

    public boolean isLimited() {
        return limit > 0 && rows.size() > limit;
    }

    public int getColumnCount() {
        return columns.size();
    }

    public Object getValueAt(int row, int col) {
        Object obj = rows.get(row);
        Column column = (Column) columns.get(col);

        // The formatter's text is mapped: "null" becomes empty, and "true" and "false" become the
        // translated "ja" and "nein".
        String formattedValue = formatter.formatWith(obj, column);
        if (formattedValue.equals("null"))
            formattedValue = "";
        else if (formattedValue.equals("true")) {
            formattedValue = Translator.translate("ja");
        } else if (formattedValue.equals("false")) {
            formattedValue = Translator.translate("nein");
        }
        return formattedValue;
    }

    public String getColumnName(int col) {
        Column column = (Column) columns.get(col);

        // Constraints are fetched on every call. A column among them gets an up arrow when the
        // list is upgradeable and a down arrow otherwise.
        List constraints = TableDefinitions.getConstraints(listName, level);
        String prefix = "";
        if (constraints.contains(column)) {
            if (TableDefinitions.isUpgradeable(listName, level))
                prefix = "↑ ";
            else {
                prefix = "↓ ";
            }
        }
        return prefix + column.getLabel();
    }

    public Object getRow(int row) {
        // Returns null past the end of the loaded rows instead of throwing.
        return row < rows.size() ? rows.get(row) : null;
    }

    public String getListName() {
        return listName;
    }

    public int getLevel() {
        return level;
    }

    public JTable getTable() {
        return table;
    }

    public List getColumns() {
        return columns;
    }
}
