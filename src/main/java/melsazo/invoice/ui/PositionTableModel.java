/*
 * Holds the caller's position list, not a copy, and shows from each element only the fields the
 * invoice settings enable. The constructor builds a view-to-field index map from the settings'
 * flags; getValueAt and sortBy both read fields through it, and configureColumns walks the same
 * flags so its widths fall on the matching view columns. Elements may be InvoicePosition or
 * DocumentPosition. Sorting reorders the shared list itself, so any holder of that list sees the
 * new order.
 */
package melsazo.invoice.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import melsazo.AppContext;
import melsazo.dict.DocumentPosition;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoiceSettings;
import melsazo.ui.Money;
import melsazo.ui.ShareCalculator;
import melsazo.ui2.TableStyler;

/**
 * Read-only table of invoice or document positions. Which of the seven columns (number, code,
 * position, factor, unit, price, amount) appear, and their headers, follow the invoice type. Row i
 * is element i of the position list, which sortBy reorders in place.
 */
public class PositionTableModel extends AbstractTableModel {
    private final List positions;
    /**
     * Maps a view column to a field index 0 to 6; e.g. with code and unit hidden it holds [0, 2,
     * 3, 5, 6], so view column 2 reads the factor.
     */
    private final List<Integer> columns = new ArrayList<Integer>();
    private final List<String> headers = new ArrayList<String>();
    /**
     * View column of the last ascending sort; -1 means the next sort of any column runs ascending.
     */
    private int sortColumn = -1;

    public PositionTableModel(AppContext app, List positions, InvoiceSettings settings) {
        this.positions = positions;
        boolean[] shown = visible(settings);
        // The header order must match the flag order in visible() and the value order in value(),
        // or headers and contents drift apart.
        String[] names = { settings.getColumnNumber(), settings.getColumnCode(), settings.getColumnPosition(),
                settings.getColumnFactor(), settings.getColumnUnit(), settings.getColumnPrice(), settings.getColumnAmount() };
        for (int i = 0; i < shown.length; i++) {
            if (shown[i]) {
                columns.add(i);
                headers.add(names[i]);
            }
        }
    }

    private static boolean[] visible(InvoiceSettings s) {
        return new boolean[] { s.isQuantityNumber(), s.isQuantityCode(), s.isQuantityPosition(), s.isQuantityFactor(),
                s.isQuantityUnit(), s.isQuantityPrice(), s.isQuantityAmount() };
    }

    /** Column widths in the invoice type's proportions; amounts align right. */
    public static void configureColumns(JTable table, InvoiceSettings settings) {
        int[] percent = { ShareCalculator.percentNumber(settings), ShareCalculator.percentCode(settings),
                ShareCalculator.percentPosition(settings), ShareCalculator.percentFactor(settings),
                ShareCalculator.percentUnit(settings), ShareCalculator.percentPrice(settings),
                ShareCalculator.percentAmount(settings) };
        boolean[] shown = visible(settings);
        int col = 0;
        for (int i = 0; i < shown.length; i++) {
            if (!shown[i]) {
                continue;
            }
            // The preferred width is ten times the share, at least 30 pixels; e.g. 25 percent
            // gives 250, 2 percent gives 20, raised to 30.
            table.getColumnModel().getColumn(col).setPreferredWidth(Math.max(30, percent[i] * 10));
            // Fields 3, 5 and 6 are factor, price and amount; col counts only shown columns, so it
            // stays equal to the view index.
            if (i == 3 || i == 5 || i == 6) {
                TableStyler.alignColumnRight(table, col);
            }
            col++;
        }
    }

    @Override
    public int getRowCount() {
        return positions.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return headers.get(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Money values are shown through toDisplayString; null becomes an empty cell and anything
        // else its toString.
        Object value = value(positions.get(row), columns.get(column));
        if (value instanceof Money) {
            return ((Money) value).toDisplayString();
        }
        return value == null ? "" : value.toString();
    }

    private static Object value(Object pos, int field) {
        if (pos instanceof InvoicePosition) {
            InvoicePosition p = (InvoicePosition) pos;
            Object[] values = { p.getPosition(), p.getCode(), p.getDescription(), p.getFactor(), p.getUnit(), p.getPrice(), p.getTotal() };
            return values[field];
        }
        // Any element that is not an InvoicePosition is taken for a DocumentPosition; another type
        // fails the cast.
        DocumentPosition p = (DocumentPosition) pos;
        Object[] values = { p.getPosition(), p.getCode(), p.getDescription(), p.getFactor(), p.getUnit(), p.getPrice(), p.getTotal() };
        return values[field];
    }

    /** Sorts the positions by a column, the other way round when it is sorted already. */
    public void sortBy(int column) {
        final int field = columns.get(column);
        Comparator<Object> order = new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                Object x = value(a, field);
                Object y = value(b, field);
                // Money compares by cents and Integer numerically; mixed or other types fall back
                // to their strings ignoring case, where String.valueOf turns null into "null".
                if (x instanceof Money && y instanceof Money) {
                    return Long.compare(((Money) x).toCents(), ((Money) y).toCents());
                }
                if (x instanceof Integer && y instanceof Integer) {
                    return ((Integer) x).compareTo((Integer) y);
                }
                return String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
            }
        };
        // Clicking the same column twice reverses the order and resets sortColumn, so a third
        // click sorts ascending again; e.g. price ascending, then descending, then ascending.
        // Collections.sort is stable, so equal rows keep their relative order.
        Collections.sort(positions, column == sortColumn ? order.reversed() : order);
        sortColumn = column == sortColumn ? -1 : column;
        // Fires a full data change because every row may have moved, so the JTable redraws all
        // rows.
        fireTableDataChanged();
    }
}
