/*
 * Renders a table cell through the default renderer with its default alignment, then adds 5 pixels
 * of empty space on its left and right. ObjectTableModel uses it for every column it does not
 * right-align.
 */
package melsazo.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

class PaddedCellRenderer extends DefaultTableCellRenderer {

    Border padding = BorderFactory.createEmptyBorder(0, 5, 0, 5);
    final ObjectTableModel owner;

    PaddedCellRenderer(ObjectTableModel owner) {
        this.owner = owner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets a fresh border on each call, so wrapping getBorder() adds the
        // padding once instead of nesting it deeper on every repaint.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        setBorder(BorderFactory.createCompoundBorder(getBorder(), padding));
        return this;

    }
}
