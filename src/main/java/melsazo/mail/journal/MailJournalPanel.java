/*
 * Shows the mail job journal as a read-only Swing table, with a summary box above it and a toolbar
 * with add, edit, copy, delete, export, print and PDF buttons. reloadTable pulls every ReportEntry
 * from app.getDatabase().getMailJobs(), rebuilds the rows and recomputes the counters; the
 * constructor, the refresh button and a confirmed delete all go through it. Each button and the
 * table forward their events through small listener classes to the package-private on* methods
 * here. Edit, copy and delete read the id from column 0 of the selected row and look the entry up
 * again with find. Only a table click enables those three buttons, and every reload disables them
 * again.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.dto.report.ReportEntry;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.PdfExporter;
import melsazo.ui2.CsvExporter;

public class MailJournalPanel extends javax.swing.JPanel {
	
    /**
     * Source of the database, the numbered texts and the view refreshes; reloadTable needs it, so
     * it must be set before the first reload.
     */
    private AppContext app;
    /**
     * Receives the entries to open: a new one from onAdd, an existing one in "view" mode from
     * onEdit, and one to copy from onCopy.
     */
    private JournalPanel editor;

    /**
     * Becomes true only after the constructor's first reload has finished.
     */
    private boolean initialized = false;

    public MailJournalPanel(AppContext app, JournalPanel editor) {
        // Components are built first because reloadTable and setButtonsEnabled work on mailTable,
        // the labels and the buttons, all of which initComponents creates.
        initComponents();
        this.app = app;
        this.editor = editor;

        initCustom();
        // This first reload also discards the four rows of nulls that the generated model starts
        // with, and it sets the counters over their placeholder texts.
        reloadTable();

        initialized = true;
    }

    // <editor-fold defaultstate="collapsed" desc="custom init">
    private void initCustom() {
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="table">

    public void reloadTable() {

        // The cast holds because initComponents installs a MailTableModel, which extends
        // DefaultTableModel.
        DefaultTableModel model = (DefaultTableModel) mailTable.getModel();

        // wipe table
        for (int row = model.getRowCount() - 1; row >= 0; row--) {
            // Removing from the last row down keeps the indices of the rows still to be removed
            // valid; counting up would skip every other row as the rows below shift up.
            model.removeRow(row);
        }

        // get journal data
        List<ReportEntry> list = app.getDatabase().getMailJobs().getItems();

        // statistics
        int valSent = 0;

        // table
        for (ReportEntry entry : list) {

            // Eleven cells, one for each column defined in initComponents; a getter that returns
            // null gives the text " null" through string concatenation.
            String values[] = new String[11];

            // Every cell gets a leading space as padding. The id is stored with it too, so the
            // lookups in onEdit, onDelete and onCopy pass " 42"; find trims it.
            values[0] = " " + entry.getCode();
            values[1] = " " + entry.getDescription();
            values[2] = " " + entry.getDate();
            values[3] = " " + entry.getDepartment();

            values[4] = " " + entry.getCategory();
            values[5] = " " + entry.getTitle();
            values[6] = " " + entry.getSummary();
            values[7] = " " + entry.getReference();

            values[8] = " " + entry.getKeywords();
            values[9] = " " + entry.getTemplate();
            values[10] = " " + entry.getFormat();

            // Inserting each row at index 0 reverses the list order: items A, B, C end up as table
            // rows C, B, A, so the last item of the list is at the top.
            model.insertRow(0, values);

            // statistics
            try {
                // Sums the raw keywords values that parse as whole numbers into the sent counter;
                // null or non-numeric values throw and are skipped by the empty catch. Example:
                // "12", "abc" and "3" give 15.
                valSent += Integer.parseInt(entry.getKeywords());
            } catch (Exception ex) {
            }
        }

        // edit buttons
        setButtonsEnabled(false);

        // update statistics
        countValue.setText("" + mailTable.getRowCount());
        sentValue.setText("" + valSent);
    }

    /**
     * Switches the three buttons that act on a selected row together; add, export, print, PDF and
     * refresh are never disabled here.
     */
    private void setButtonsEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
        copyButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }
    // </editor-fold>

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify the code directly!
     */
    @SuppressWarnings("unchecked")
    // <editor-fold desc="Generated Code">
    private void initComponents() {

        // Builds every component, connects each button to its forwarding listener and lays out the
        // summary box, the toolbar row and the table from top to bottom.
        summaryPanel = new javax.swing.JPanel();
        countLabel = new javax.swing.JLabel();
        sentLabel = new javax.swing.JLabel();
        countValue = new javax.swing.JLabel();
        sentValue = new javax.swing.JLabel();
        customerCountLabel = new javax.swing.JLabel();
        withEmailLabel = new javax.swing.JLabel();
        withSalutationLabel = new javax.swing.JLabel();
        withEmailValue = new javax.swing.JLabel();
        withSalutationValue = new javax.swing.JLabel();
        footerLabel = new javax.swing.JLabel();
        refreshButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        tableScrollPane = new javax.swing.JScrollPane();
        mailTable = new javax.swing.JTable();

        summaryPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        countLabel.setText("Anzahl:");

        sentLabel.setText("Mails versendet:");

        // Placeholder label texts; reloadTable replaces those of countValue and sentValue in the
        // constructor.
        countValue.setText("jLabel3");

        sentValue.setText("jLabel4");

        customerCountLabel.setText("Anzahl der Kunden:");

        withEmailLabel.setText("mit E-Mail:");

        withSalutationLabel.setText("mit Anrede:");

        withEmailValue.setText("jLabel8");

        withSalutationValue.setText("jLabel9");

        footerLabel.setText("jLabel10");

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshListener(this));

        GroupLayout summaryPanelLayout = new GroupLayout(summaryPanel);
        summaryPanel.setLayout(summaryPanelLayout);
        // The summary box holds two label columns with their values, with the refresh button at
        // its right edge, 40 pixels wide.
        summaryPanelLayout.setHorizontalGroup(
            summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(withSalutationLabel)
                    .addGroup(summaryPanelLayout.createSequentialGroup()
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(countLabel)
                            .addComponent(sentLabel))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(summaryPanelLayout.createSequentialGroup()
                                .addComponent(countValue)
                                .addGap(82, 82, 82)
                                .addComponent(customerCountLabel))
                            .addGroup(summaryPanelLayout.createSequentialGroup()
                                .addComponent(sentValue)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(withEmailLabel)))))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(summaryPanelLayout.createSequentialGroup()
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(withEmailValue)
                            .addComponent(withSalutationValue))
                        .addPreferredGap(ComponentPlacement.RELATED, 110, Short.MAX_VALUE)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addComponent(footerLabel))
                .addContainerGap())
        );
        summaryPanelLayout.setVerticalGroup(
            summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refreshButton)
                    .addGroup(summaryPanelLayout.createSequentialGroup()
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(countLabel)
                            .addComponent(countValue)
                            .addComponent(customerCountLabel)
                            .addComponent(withEmailValue))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sentLabel)
                            .addComponent(sentValue)
                            .addComponent(withEmailLabel)
                            .addComponent(withSalutationValue))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(summaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(withSalutationLabel)
                            .addComponent(footerLabel))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfListener(this));

        // Icons load from the classpath root, so each image must exist there under exactly this
        // name, spaces and case included.
        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Tabelle ausdrucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new PrintListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Tabelle exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("Versand löschen");
        // Disabled until a row is clicked; onTableClick enables delete, copy and edit together.
        deleteButton.setEnabled(false);
        deleteButton.setFocusPainted(false);
        deleteButton.addActionListener(new DeleteListener(this));

        copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Versand duplizieren");
        copyButton.setEnabled(false);
        copyButton.setFocusPainted(false);
        copyButton.addActionListener(new CopyListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Versand ändern");
        editButton.setEnabled(false);
        editButton.setFocusPainted(false);
        editButton.addActionListener(new EditListener(this));

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("Versand hinzufügen");
        addButton.setFocusPainted(false);
        addButton.addActionListener(new AddListener(this));

        // The four rows of nulls only give the form something to show before reloadTable removes
        // them. The 11 titles must stay in step with the 11 cells that reloadTable writes per row
        // and with the 11 entries of MailTableModel's editables array.
        mailTable.setModel(new MailTableModel(this,
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Id", "Erstellt am", "Bezeichnung", "Status", "Gestartet", "Beendet", "Dauer", "Geschwindigkeit", "Mails verschickt", "Fehler", "Typ"
            }
        ));
        // With auto resize off the preferred widths below are kept, and the scroll pane scrolls
        // sideways when the columns are wider than it is.
        mailTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        mailTable.setRowHeight(20);
        // Single selection means getSelectedRows returns at most one row, which is why onEdit,
        // onDelete and onCopy take only selection[0].
        mailTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // getValueAt takes view column indices, so fixed columns keep view column 0 as the id
        // column that the row actions read.
        mailTable.getTableHeader().setReorderingAllowed(false);
        // The row buttons are enabled only through this listener, on a mouse press; a selection
        // changed in any other way does not touch them.
        mailTable.addMouseListener(new TableMouseListener(this));
        tableScrollPane.setViewportView(mailTable);
        // Always true here because the model above defines 11 columns; the preferred widths in
        // pixels are set for indices 0 to 10.
        if (mailTable.getColumnModel().getColumnCount() > 0) {
            mailTable.getColumnModel().getColumn(0).setPreferredWidth(50);
            mailTable.getColumnModel().getColumn(1).setPreferredWidth(140);
            mailTable.getColumnModel().getColumn(2).setPreferredWidth(200);
            mailTable.getColumnModel().getColumn(3).setPreferredWidth(100);
            mailTable.getColumnModel().getColumn(4).setPreferredWidth(140);
            mailTable.getColumnModel().getColumn(5).setPreferredWidth(140);
            mailTable.getColumnModel().getColumn(6).setPreferredWidth(130);
            mailTable.getColumnModel().getColumn(7).setPreferredWidth(130);
            mailTable.getColumnModel().getColumn(8).setPreferredWidth(80);
            mailTable.getColumnModel().getColumn(9).setPreferredWidth(80);
            mailTable.getColumnModel().getColumn(10).setPreferredWidth(50);
        }

        // The table takes all height left below the summary box and the toolbar row, with a
        // minimum height of 287.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tableScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 716, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                    .addComponent(summaryPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(summaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pdfButton)
                    .addComponent(printButton)
                    .addComponent(exportButton)
                    .addComponent(deleteButton)
                    .addComponent(copyButton)
                    .addComponent(editButton)
                    .addComponent(addButton))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>                        
    // Variables declaration - do not modify                     
    private javax.swing.JButton addButton;
    private javax.swing.JButton copyButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel countValue;
    private javax.swing.JLabel customerCountLabel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JLabel footerLabel;
    private javax.swing.JTable mailTable;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JLabel sentLabel;
    private javax.swing.JLabel sentValue;
    private javax.swing.JPanel summaryPanel;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JLabel withEmailLabel;
    private javax.swing.JLabel withEmailValue;
    private javax.swing.JLabel withSalutationLabel;
    private javax.swing.JLabel withSalutationValue;
    // End of variables declaration                   

    // <editor-fold defaultstate="collapsed" desc="event listeners">
    void onRefresh(ActionEvent e) {
        // Repeats the constructor's setup and reload, so it also clears the rows, drops the
        // selection and disables the row buttons.
        initCustom();
        reloadTable();
    }

    void onAdd(ActionEvent e) {
        // The main frame is refreshed before the editor opens and the view after it, the same
        // order that onEdit and onCopy use.
        app.refreshMainFrame();
        // Hands a new job from editor.newMailing() to the editor in "new" mode; no table row or
        // selection is involved.
        editor.openMail("new", editor.newMailing());
        app.refreshView();
    }

    void onExport(ActionEvent e) {
        // The export name is "Export " followed by today's date as DateUtil formats it for this
        // app.
        CsvExporter.exportTable(app, mailTable, "Export " + DateUtil.formatToday(app));
    }

    void onPrint(ActionEvent e) {
        // The HTML is built outside the try, so only failures of printing itself reach the error
        // dialog.
        String html = buildHtmlBody();

        try {
            HtmlPrinter.printHtml(html, "Journal");
        } catch (Exception e2) {
            // Any exception from printing ends in this dialog, with its message and title taken
            // from the app's texts by number.
            JOptionPane.showMessageDialog(this, app.getText(403),
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    void onPdf(ActionEvent e) {
        // Uses the same HTML body as printing, so the PDF holds the table rows as they are shown
        // at that moment.
        PdfExporter.exportPdf(app, "Versand " + DateUtil.formatToday(app), buildHtmlBody());
    }

    void onEdit(ActionEvent ev) {

        // This runs before the selection check, so the main frame is refreshed even when no row is
        // selected and the method returns early.
        app.refreshMainFrame();

        int[] selection = mailTable.getSelectedRows();
        
        if (selection.length < 1) {
            return;
        }

        int row = selection[0];
        // Row and column are view indices; no sorter is set and columns can't be reordered, so
        // they address the model cell written by reloadTable, a String.
        String id = (String) mailTable.getValueAt(row, 0);

        ReportEntry entry = app.getDatabase().getMailJobs().find(id);
        // When find returns null the edit ends silently, with no message shown.
        if (entry == null) {
            return;
        }

        // The looked-up entry, not the table text, goes to the editor in "view" mode.
        editor.openMail("view", entry);
        app.refreshView();
    }

    void onDelete(ActionEvent ev) {

        int[] selection = mailTable.getSelectedRows();
        
        if (selection.length < 1) {
            return;
        }

        int row = selection[0];
        String id = (String) mailTable.getValueAt(row, 0);

        ReportEntry entry = app.getDatabase().getMailJobs().find(id);
        if (entry == null) {
            return;
        }

        // The dialog has a null parent and shows the entry's code; any answer other than Yes,
        // closing the dialog included, cancels the delete.
        if (JOptionPane.showConfirmDialog(null, "Soll folgender Versand wirklich gelöscht werden?"
                + "\n" + entry.getCode(),
                app.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        // The entry is removed from memory first, then the store is written and the table
        // reloads.
        app.getDatabase().getMailJobs().remove(entry);

        // If save throws, the entry is already gone from memory and the table is not reloaded, so
        // it still shows the row.
        app.getDatabase().getMailJobs().save();

        // Reloading also disables the row buttons, since the selected row no longer exists.
        reloadTable();
    }

    void onCopy(ActionEvent ev) {

        // As in onEdit, the main frame is refreshed even when the method then returns for lack of
        // a selection.
        app.refreshMainFrame();

        int[] selection = mailTable.getSelectedRows();
        
        if (selection.length < 1) {
            return;
        }

        int row = selection[0];
        String id = (String) mailTable.getValueAt(row, 0);

        ReportEntry entry = app.getDatabase().getMailJobs().find(id);
        if (entry == null) {
            return;
        }

        // The editor opens a copy of the entry as a new job.
        editor.onMailUpdated(entry);
        app.refreshView();
    }

    /**
     * Called on each mouse press on the table; the second press of a double click has a click
     * count of 2 and opens the selected row through onEdit, which never reads its event, so null
     * is passed.
     */
    void onTableClick(MouseEvent e) {

        // enable the edit buttons
        setButtonsEnabled(true);

        // if double click, the mail is edited
        if (e != null && e.getClickCount() == 2) {
            onEdit(null);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="misc">
    private String buildHtmlBody() {

        // Builds a full HTML page: the default print style from HtmlPrinter, a heading, today's
        // date, then the table rows converted by tableToHtml.
        String html = "<html><head><style>" + HtmlPrinter.defaultStyle + "</style></head><body>"
                + "<h1>E-Mail-Versand</h1>"
                + "<p>" + DateUtil.formatToday(app) + ", office-suite.example</p>";

        html += HtmlPrinter.tableToHtml(mailTable);

        html += "</body></html>";

        return html;
    }
    // </editor-fold>
}
