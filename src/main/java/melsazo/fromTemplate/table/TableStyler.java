/*
 * Prepares a JTable for display. It sets the header height to 30 pixels, shows gray grid lines in
 * both directions and installs a PaddedCellRenderer as the default for Object columns.
 */
package melsazo.fromTemplate.table;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import melsazo.ui.AppContext;

/**
 * Setzt Kopfhöhe, Gitterlinien und einen Renderer mit Innenabstand für die Tabelle.
 */
public class TableStyler {

    public static void style(AppContext appContext, JTable printTable) {
        JTableHeader header = printTable.getTableHeader();
        if (header != null) {
            // The header keeps its current width and only the height is replaced before it is set
            // as the preferred size.
            Dimension headerSize = header.getSize();
            headerSize.height = 30;
            header.setPreferredSize( headerSize );
        }

        // Grid der Tabelle
        printTable.setShowGrid( true );

        printTable.setGridColor( Color.gray );
        printTable.setShowHorizontalLines( true );
        printTable.setShowVerticalLines( true );

        // Renderer mit Innenabstand
        PaddedCellRenderer renderer = new PaddedCellRenderer();
        // Registered for Object.class, so it covers String and other columns without a more
        // specific default; Number, Boolean and similar columns keep their built-in renderers.
        printTable.setDefaultRenderer( Object.class, renderer );
    }

}
