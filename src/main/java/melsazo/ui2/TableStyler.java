/*
 * Applies common look settings to Swing tables: a taller header, a gray grid on both axes, a
 * padded default cell renderer and a row height scaled from the application context. A separate
 * helper right-aligns a single column.
 */
package melsazo.ui2;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import melsazo.AppContext;

public class TableStyler {

    public static void styleTable(AppContext ctx, JTable table) {
        //Adjust some view parameters
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            // Only the height is changed; the width is taken from the header's current size.
            Dimension d = header.getSize();
            d.height = 30;
            header.setPreferredSize(d);
        }
        table.setShowGrid(true);
        table.setGridColor(Color.gray);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(true);

        //Styling
        PaddedTableCellRenderer r = new PaddedTableCellRenderer();
        // Registered for Object.class, so it serves every column whose class has no more specific
        // renderer.
        table.setDefaultRenderer(Object.class, r);

        if (ctx != null) {
            //Row height by scale value (scale truncated to a whole number first)
            try {
                // With scale 1.9 the row height is 1 * 20 = 20; with 2.5 it is 40. Any exception
                // is dropped and the table keeps its previous row height.
                double scale = ctx.getScale();
                int height = 20;
                height = (int) scale * height;
                table.setRowHeight(height);
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * col indexes the table's column model. That column gets a new right-aligned
     * PaddedHeaderCellRenderer as its cell renderer.
     */
    public static void alignColumnRight(JTable table, int col) {
        DefaultTableCellRenderer dtcr = new PaddedHeaderCellRenderer();
        dtcr.setHorizontalAlignment(SwingConstants.RIGHT);
        table.getColumnModel().getColumn(col).setCellRenderer(dtcr);
    }

}
