/*
 * Turns a click on a table header into a sort of the table's PositionTableModel by that column;
 * other table models are left alone.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import melsazo.AppContext;
import melsazo.dict.InvoiceSettings;

/**
 * Sorts the position table by the column whose header is clicked.
 */
public class PositionSortListener extends MouseAdapter {
    final AppContext app;
    final InvoiceSettings settings;

    public PositionSortListener(AppContext app, InvoiceSettings settings) {
        this.app = app;
        this.settings = settings;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JTableHeader header = (JTableHeader) e.getSource();
        JTable table = header.getTable();
        // Maps the clicked view column to the model's index so moved columns still sort the right
        // field; columnAtPoint gives -1 outside any column, which the check skips.
        int column = table.convertColumnIndexToModel(header.columnAtPoint(e.getPoint()));
        if (column >= 0 && table.getModel() instanceof PositionTableModel) {
            ((PositionTableModel) table.getModel()).sortBy(column);
        }
    }
}
