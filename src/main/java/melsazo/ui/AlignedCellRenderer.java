/*
 * Renders a table cell through the default renderer, then adds 5 pixels of empty space on its left
 * and right inside the cell's own border. ObjectTableModel gives it right alignment and uses it
 * for the columns it picks out.
 */
package melsazo.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

class AlignedCellRenderer extends DefaultTableCellRenderer {

    Border padding = BorderFactory.createEmptyBorder(0, 5, 0, 5);
    final ObjectTableModel owner;

    AlignedCellRenderer(ObjectTableModel owner) {
        this.owner = owner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets a fresh border on each call, so wrapping getBorder() adds the
        // padding once rather than nesting it deeper on every repaint.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        setBorder(BorderFactory.createCompoundBorder(getBorder(), padding));
        return this;

    }
}
