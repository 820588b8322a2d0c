/*
 * Table cell renderer that adds five pixels of empty space on the left and right of each cell.
 */
package melsazo.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

final class PaddedCellRenderer2 extends DefaultTableCellRenderer {

    Border padding = BorderFactory.createEmptyBorder(0, 5, 0, 5);

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object object, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, object, isSelected,
                hasFocus, row, column);
        // Wraps the border the superclass has just set, so its selection and focus border stays
        // outside and the padding sits inside it.
        setBorder(javax.swing.BorderFactory.createCompoundBorder(
                getBorder(), padding));
        return this;
    }
}
