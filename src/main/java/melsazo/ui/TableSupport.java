/*
 * Wires shared behaviour into JTables: a padded default renderer, a context menu of print, CSV,
 * PDF, column and sort actions, and the handing of row clicks and Enter presses to an EntryDialog
 * or a button. It also selects rows and reads the selected rows. The menu actions and the header
 * listener both take the list name and level from the ObjectTableModel as the prefix and database
 * index under which column settings are stored. getSelectedRecords refreshes each selected row
 * through TableDispatcher before returning it.
 */
package melsazo.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableColumnModelListener;

import melsazo.locale.Translator;
import melsazo.dictionary.TableDispatcher;

public class TableSupport {

    public static void installRenderer(JTable table) {
        PaddedCellRenderer2 padding = new PaddedCellRenderer2();
        // Replaces the renderer for Object columns only; columns whose class has its own default
        // renderer keep that one.
        table.setDefaultRenderer(Object.class, padding);
    }

    @SuppressWarnings("unchecked")
    public static List createContextMenu(AppContext app,
            final ObjectTableModel model,
            JButton linkButton) {
        String prefix = model.getListName();
        int dbIndex = model.getLevel();

        final JTable table = model.getTable();

        // Collects the created items in this order: the PDF item (left out in the cloud edition),
        // then print, CSV, columns and sort. In the cloud edition every position shifts down by
        // one.
        List ret = new ArrayList();

        JPopupMenu tableContextMenu = new JPopupMenu();
        JMenuItem printItem = createPrintItem(app, table);
        tableContextMenu.add(printItem);
        JMenuItem csvItem = createExportItem(app, table);
        tableContextMenu.add(csvItem);
        if (!Edition.isCloud()) {
            JMenuItem pdfItem = createPdfItem(app, table);
            tableContextMenu.add(pdfItem);
            ret.add(pdfItem);
        }
        tableContextMenu.add(new JPopupMenu.Separator());
        JMenuItem columnsItem = createColumnItem(app, prefix, dbIndex, model);
        tableContextMenu.add(columnsItem);

        JMenuItem sortColumnsItem = createSortItem(app, prefix, dbIndex, model);
        tableContextMenu.add(sortColumnsItem);
        ret.add(printItem);
        ret.add(csvItem);
        ret.add(columnsItem);
        ret.add(sortColumnsItem);

        // Without a link button the menu is built but shown from nowhere; only the returned items
        // remain reachable.
        if (linkButton != null) {
            tableContextMenu.setAlignmentX(0.F);
            linkButton.addMouseListener(
                    new PopupMenuMouseAdapter(tableContextMenu));
        }
        return ret;
    }

    private static JMenuItem createPrintItem(AppContext app, JTable table) {
        JMenuItem printItem = new JMenuItem(new PrintAction(
                Translator.translate("tabelle_ausdrucken"), app, table));
        // Icons load from the classpath root; for a missing resource getResource returns null and
        // the ImageIcon constructor throws.
        printItem.setIcon(new ImageIcon(
                TableSupport.class.getResource("/print 24-24.png")));
        return printItem;
    }

    private static JMenuItem createExportItem(AppContext app, JTable table) {
        JMenuItem csvItem = new JMenuItem(new ExportCsvAction(
                Translator.translate("tabelle_in_csv-format_exportieren"),
                app, table));
        csvItem.setIcon(new ImageIcon(
                TableSupport.class.getResource("/export_24.png")));
        return csvItem;
    }

    private static JMenuItem createPdfItem(AppContext app, JTable table) {
        JMenuItem pdfItem = new JMenuItem(new ExportPdfAction(
                Translator.translate("tabelle_als_pdf-datei_abspeichern"),
                app, table));
        pdfItem.setIcon(new ImageIcon(
                TableSupport.class.getResource("/pdf_24.png")));
        return pdfItem;
    }

    private static JMenuItem createColumnItem(AppContext app, String prefix, int dbIndex, ObjectTableModel model) {
        JMenuItem columns = new JMenuItem(new DispatchAction(
                Translator.translate("spalten_ein/ausblenden"),
                app, prefix, dbIndex, model));
        columns.setIcon(new ImageIcon(
                TableSupport.class.getResource("/filter_24.png")));
        return columns;
    }

    private static JMenuItem createSortItem(AppContext app, String prefix, int dbIndex, ObjectTableModel model) {
        JMenuItem sortByColumnDialog = new JMenuItem(new DispatchAltAction(
                Translator.translate("sortierung_aendern"),
                app, prefix, dbIndex, model));
        sortByColumnDialog.setIcon(new ImageIcon(
                TableSupport.class.getResource("/filter24(2).png")));
        return sortByColumnDialog;
    }

    public static void showColumns(AppContext app, String prefix, int dbIndex, ObjectTableModel model) {
        new ColumnDialog(app, prefix, dbIndex, model).setVisible(true);
        // The main frame is repainted once setVisible returns; app must have a main frame set, or
        // this throws NullPointerException.
        app.getMainFrame().repaint();
    }

    public static void showSortDialog(AppContext app, String prefix, int dbIndex,
            ObjectTableModel model) {
        new ColumnSortDialog(app, prefix, dbIndex, model).setVisible(true);
        app.getMainFrame().repaint();
    }

    public static void bindButtons(JTable table, List ret, JButton editButton, String editText,
            JButton deleteButton, String deleteText, JButton printButton, String printText,
            JButton exportCsvButton, String exportCsvText) {
    }

    public static MouseListener addDoubleClickListener(JTable table, JButton button) {
        MouseListener ret = new ButtonDoubleClickListener(button);
        table.addMouseListener(ret);
        return ret;
    }

    public static MouseListener addRowClickListener(JTable table, EntryDialog dlg) {
        MouseListener ret = new RowClickListener(dlg);
        table.addMouseListener(ret);
        return ret;
    }

    public static KeyListener addEnterKeyListener(JTable table, EntryDialog dlg) {
        // Binds Enter to a no-op action in the table's ancestor input map, replacing JTable's
        // default of moving to the next row, so Enter is handled only by the added key listener.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        table.getActionMap().put("Enter", new NoOpAction());

        KeyListener ret = new EnterKeyListener(dlg);
        table.addKeyListener(ret);
        return ret;
    }

    public static void removeHeaderMouseListeners(JTable table) {
        // Walks backwards and re-reads the array each time, because every removal shrinks the
        // header's listener array. Listeners that also implement TableColumnModelListener are
        // kept.
        for (int i = table.getTableHeader().getMouseListeners().length - 1; i >= 0; i--) {
            MouseListener h = table.getTableHeader().getMouseListeners()[i];
            if (!(h instanceof TableColumnModelListener) && h instanceof MouseAdapter) {
                table.getTableHeader().removeMouseListener(h);
            }
        }
    }

    public static void selectRow(JTable table, int row) {
        ListSelectionModel lsmResult = table.getSelectionModel();
        // Rows at or past the row count are ignored; otherwise the row becomes the only selection
        // and is scrolled into view.
        if (row >= table.getRowCount()) {
            return;
        }
        lsmResult.setSelectionInterval(row, row);
        table.scrollRectToVisible(
                table.getCellRect(row, 0, true));
    }

    public static Object getSelectedRecords(AppContext app, JTable table, ObjectTableModel model) {
        // Returns null when nothing is selected or a refresh fails, the DataRow itself for one
        // selected row, and a List of DataRows for several, so callers must check the type.
        int[] selected = table.getSelectedRows();
        if (selected.length == 0) {
            return null;
        } else if (selected.length == 1) {
            DataRow record = (DataRow) model.getRow(selected[0]);
            try {
                TableDispatcher.refresh(model.getListName(), record);
                return record;
            } catch (AppException ex) {
                app.showError(ex);
            }
            return null;
        }

        // With several rows, the first failed refresh shows an error and discards the whole
        // selection.
        List ret = new ArrayList();
        for (int p = 0; p < selected.length; p++) {
            DataRow record = (DataRow) model.getRow(selected[p]);
            try {
                TableDispatcher.refresh(model.getListName(), record);
            } catch (AppException ex) {
                app.showError(ex);
                return null;
            }
            ret.add(record);
        }

        return ret;
    }

    public static void installHeaderListener(AppContext app, ObjectTableModel model) {
        String prefix = model.getListName();
        int dbIndex = model.getLevel();
        JTable table = model.getTable();

        // One tracker receives both column-model events and header mouse events, and it reports
        // moves and resizes to a ColumnReorderListener that saves the order.
        ColumnDragTracker tracker = new ColumnDragTracker(
                new ColumnReorderListener(model, app, prefix, dbIndex));
        table.getColumnModel().addColumnModelListener(tracker);
        table.getTableHeader().addMouseListener(tracker);
    }
}
