/*
 * Draws table cells the way DefaultTableCellRenderer does, then wraps the border that class chose
 * in an empty border adding 5 pixels on the left and right.
 */
package melsazo.ui2;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

final class PaddedTableCellRenderer extends DefaultTableCellRenderer {

    /** An empty border that will be added around the rendered cell. */
    Border padding = BorderFactory.createEmptyBorder(0, 5, 0, 5);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // The superclass sets the border anew on every call, so the padding is wrapped around it
        // once per cell and does not pile up across calls.
        setBorder(BorderFactory.createCompoundBorder(getBorder(), padding));
        return this;
    }
}
