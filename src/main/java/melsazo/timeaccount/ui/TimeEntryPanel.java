/*
 * Shows time entries filtered by a month range and by the accounts selected in an upper table, and
 * turns them into CSV, a printout, a PDF or invoice positions. The constructor fills the period
 * fields with the current month and loads the account table before attaching any listener, so
 * setup triggers no entry reload. Afterwards every period-field edit (through PeriodFieldListener,
 * gated by ready) and every account selection change (through AccountSelectionListener) calls
 * reloadEntries, which rebuilds the entry table from the database through matchesFilter. Print and
 * PDF share one HTML rendering of the visible table, while createInvoice rereads the database with
 * the same filter instead of reading the table.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.Document;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.dict.InvoicePosition2;
import melsazo.dto.lookup.AbsenceRecord;
import melsazo.dto.lookup.PersonRecord;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.PdfExporter;
import melsazo.invoice.ui.InvoiceEditPanel;
import melsazo.invoice.ui.InvoicePanel;
import melsazo.ui.Money;
import melsazo.ui2.CsvExporter;

public class TimeEntryPanel extends javax.swing.JPanel {
    /**
     * Source of the database, main frame, invoice editor and message texts; assigned after
     * initComponents, which does not read it.
     */
    private AppContext app;
    /**
     * Gate read by PeriodFieldListener: while false, period-field edits do not reload entries. It
     * is false throughout initComponents and is switched off and back on by reloadAccounts;
     * AccountSelectionListener does not consult it.
     */
    boolean ready = false;

    public TimeEntryPanel(AppContext app) {
        initComponents();
        this.app = app;
        // Runs before any listener is attached, so its four setText calls and the account reload
        // fire no entry reload; the entry table stays empty until the user selects an account.
        resetPeriod();
        
        // Each field gets its own PeriodFieldListener, so every keystroke in any of the four
        // fields rebuilds the entry table.
        listenTo(fromMonthField);
        listenTo(fromYearField);
        listenTo(toMonthField);
        listenTo(toYearField);
        
        // Registered only after reloadAccounts has replaced the four all-null rows from
        // initComponents, so that replacement reaches neither this listener nor matchesFilter.
        accountTable.getSelectionModel().addListSelectionListener(new AccountSelectionListener(this));
        // reloadAccounts has already left the flag true; from here on period-field edits reload
        // the entry table.
        ready = true;
    }
    
    /**
     * Listens on the field's document rather than the field, so every text change, typed or set in
     * code, is reported.
     */
    private void listenTo(JTextField field) {
        Document doc = field.getDocument();
        doc.addDocumentListener(new PeriodFieldListener(this));        
    }

    /**
     * Sets both ends of the period to the current month, as two-digit month and four-digit year
     * text, then reloads the account table. A leading zero such as in "03" is harmless, since
     * matchesFilter reads it with Integer.parseInt as 3.
     */
    private void resetPeriod() {
        // set default values
        String month = new SimpleDateFormat("MM").format(new Date());
        String year = new SimpleDateFormat("yyyy").format(new Date());
        fromMonthField.setText(month);
        fromYearField.setText(year);
        toMonthField.setText(month);
        toYearField.setText(year);
        
        reloadAccounts();
    }
    
    /**
     * Rebuilds the account table from all absence records except those labelled "Urlaub" or
     * "Krankheit". While it runs, ready is false, so field edits do not reload the entries.
     */
    public void reloadAccounts() {
        ready = false;
        DefaultTableModel accountTableModel = (DefaultTableModel) accountTable.getModel();
        int rowCount = accountTableModel.getRowCount();
        // Removes from the last row down so each index passed to removeRow is still valid;
        // counting upward would skip every other row as later rows shift up.
        for (int i = rowCount - 1; i >= 0; i--) {
            accountTableModel.removeRow(i);
        }

        // The raw list is cast without a check, so every element must be an AbsenceRecord or the
        // loop throws ClassCastException.
        for (AbsenceRecord absence : (List<AbsenceRecord>) app.getDatabase().getTimeAccounts().getItems()) {
            // Exact, case-sensitive label match: a label with other casing or surrounding spaces
            // is still listed, and a null label throws NullPointerException.
            if (absence.getLabel().equals("Urlaub")
                    || absence.getLabel().equals("Krankheit")) {
                continue;
            }
            // Column 0 holds the name and column 1 the label, each prefixed with a space;
            // matchesFilter trims column 0 before comparing it with an entry's address, so the
            // space does not break the match.
            Object[] objects ={ 
                " " + absence.getName()
                ," "+ absence.getLabel()
            };
            accountTableModel.addRow(objects);
        }
        ready = true;
    }

    /**
     * Rebuilds the entry table from every time entry that passes matchesFilter, discarding any
     * edits in the two editable columns. It runs on each account selection change and, while ready
     * is true, on each period-field change.
     */
    final void reloadEntries() {

        // initialize JTable using data
        DefaultTableModel tableModel = (DefaultTableModel) entryTable.getModel();
        int rowNum = tableModel.getRowCount();
        for (int i = rowNum - 1; i >= 0; i--) {
            tableModel.removeRow(i);
        }

        // Rereads the whole list on each call; with no account selected or an unparsable period
        // field, matchesFilter rejects every record and the table stays empty.
        for (PersonRecord employee : (List<PersonRecord>) app.getDatabase().getTimeEntries().getItems()) {
            if (!matchesFilter(employee)) {
                continue;
            }
            // Eight values for the eight headers in order, each prefixed with a space; the second
            // is the same value matchesFilter parses as the date, and the fifth is the one
            // createInvoice parses as the quantity.
            Object[] objects ={
                " "+employee.getCode(),
                " "+employee.getFirstName(),
                " "+employee.getMobile(),
                " "+employee.getNotes(),
                " "+employee.getEmail(),
                " "+employee.getRegion(),
                " "+employee.getPhone(),
                " "+employee.getExtension()
            };
            tableModel.addRow(objects);
            
        }
    }
    
    /**
     * Keeps a record only if its trimmed address equals the trimmed first column of a selected
     * account row, and its date lies from midnight on the 1st of the "from" month up to, but
     * excluding, midnight on the 1st of the month after the "to" month.
     */
    private boolean matchesFilter(PersonRecord employee) {
        boolean found = false;
        // With several rows selected a match with any of them is enough; with none selected the
        // loop does not run and the record is rejected.
        int[] selectedRows = accountTable.getSelectedRows();
        for (int i=0; i<selectedRows.length; i++) {
            int row_index = selectedRows[i];
            // getSelectedRows and getValueAt both use view indexes, so they stay consistent, and
            // header reordering is disabled, so view column 0 is always the name column.
            String str = (String) accountTable.getValueAt(row_index, 0);
            if (str.trim().equals(employee.getAddress().trim())) {
                found = true;
                break;
            }
        }
        
        if (!found) return false;
        
        int month0; 
        int year0;
        int month1; 
        int year1;
        Date lastWorkDate = null;
        // A field that fails to parse, such as one left empty while typing, rejects every record,
        // so the table empties until all four fields hold numbers; if parsing one record's date
        // throws, only that record is rejected.
        try {
            month0 = Integer.parseInt(fromMonthField.getText());
            year0 = Integer.parseInt(fromYearField.getText());
            month1 = Integer.parseInt(toMonthField.getText());
            year1 = Integer.parseInt(toYearField.getText());
            // The date is taken from the record's first-name value, the same value reloadEntries
            // shows in the Datum column.
            lastWorkDate = DateUtil.parseGermanDate(employee.getFirstName());
        } catch (Exception ex) {
            return false;
        }

        // Starts from the current instant in the default time zone; set then overwrites every
        // field down to seconds and the next line clears milliseconds, so nothing of the current
        // time remains.
        Calendar cal0 = Calendar.getInstance();
        // Calendar months count from 0, hence the minus one. Calendar is lenient by default, so
        // month 13 rolls into January of the next year instead of failing. The lower bound starts
        // at midnight, so entries on the 1st of the "from" month are kept.
        cal0.set(year0, month0 - 1, 1, 0, 0, 0);
        // Without this the bound would keep the current instant's milliseconds, and a date at
        // exactly midnight on the 1st would fall before it and be rejected.
        cal0.set(Calendar.MILLISECOND, 0);

        Calendar cal1 = Calendar.getInstance();
        // The upper bound is built the same way from the "to" fields before it is moved one month
        // forward.
        cal1.set(year1, month1 - 1, 1, 0, 0, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        // Moves the upper bound to midnight of the 1st of the month after the "to" month, so the
        // whole "to" month is covered. For example, to 12/2023 gives 1 Jan 2024.
        cal1.add(Calendar.MONTH, 1);
        
        // A date equal to the lower bound is kept; the upper bound itself, the 1st of the month
        // after the range, is left out.
        if (cal0.getTime().after(lastWorkDate)) {
            return false;
        }
        
        // For example, from month 3 to month 5 of one year gives bounds at midnight on 1 March and
        // on 1 June, so 31 May passes and 1 June fails. If the "from" month lies after the "to"
        // month, no date passes both checks and the table stays empty.
        if (!cal1.getTime().after(lastWorkDate)) {
            return false;
        }
        
        return true;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        periodPanel = new javax.swing.JPanel();
        fromMonthLabel = new javax.swing.JLabel();
        fromMonthField = new javax.swing.JTextField();
        fromYearLabel = new javax.swing.JLabel();
        fromYearField = new javax.swing.JTextField();
        toMonthLabel = new javax.swing.JLabel();
        toMonthField = new javax.swing.JTextField();
        toYearLabel = new javax.swing.JLabel();
        toYearField = new javax.swing.JTextField();
        invoiceButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        accountPanel = new javax.swing.JPanel();
        accountScrollPane = new javax.swing.JScrollPane();
        accountTable = new javax.swing.JTable();
        entryScrollPane = new javax.swing.JScrollPane();
        entryTable = new javax.swing.JTable();
        pdfButton = new javax.swing.JButton();

        periodPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Periode"));

        fromMonthLabel.setText("von Monat");

        fromYearLabel.setText("von Jahr");

        // Both year fields start with this text and the month fields start empty; resetPeriod
        // replaces all four with the current month and year before any listener is attached.
        fromYearField.setText("1900");

        toMonthLabel.setText("bis Monat");

        toYearLabel.setText("bis Jahr");

        toYearField.setText("1900");

        javax.swing.GroupLayout periodPanelLayout = new javax.swing.GroupLayout(periodPanel);
        periodPanel.setLayout(periodPanelLayout);
        periodPanelLayout.setHorizontalGroup(
            periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fromMonthLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fromMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fromYearLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(59, 59, 59)
                .addComponent(toMonthLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(toMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(toYearLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(73, Short.MAX_VALUE))
        );
        periodPanelLayout.setVerticalGroup(
            periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addGroup(periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(toMonthLabel)
                        .addComponent(toMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(toYearLabel)
                        .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(fromMonthLabel)
                        .addComponent(fromMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(fromYearLabel)
                        .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // getResource returns null for a missing file and the ImageIcon(URL) constructor then
        // throws, so each icon file must sit at the root of the classpath.
        invoiceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        invoiceButton.setText("Rechnung erstellen");
        invoiceButton.setToolTipText("Neue Rechnung erstellen");
        invoiceButton.setFocusPainted(false);
        // Each button listener only forwards to one method of this panel: createInvoice,
        // exportTable, printTable or exportPdf.
        invoiceButton.addActionListener(new InvoiceButtonListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Tabelle exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportButtonListener(this));

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Tabelle ausdrucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new PrintButtonListener(this));

        accountPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zeitkonten"));

        // These four all-null rows are removed by reloadAccounts in the constructor before any
        // listener or matchesFilter can read them.
        accountTable.setModel(new AccountTableModel(this,
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                 "Nummer", "Bezeichnung"
            }
        ));
        accountTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        accountTable.setRowHeight(20);
        // Several accounts can be selected at once; matchesFilter keeps the entries of any
        // selected one.
        accountTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // A fixed column order keeps view column 0 as the name column that matchesFilter reads.
        accountTable.getTableHeader().setReorderingAllowed(false);
        accountScrollPane.setViewportView(accountTable);
        if (accountTable.getColumnModel().getColumnCount() > 0) {
            accountTable.getColumnModel().getColumn(0).setPreferredWidth(100);
            accountTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        }

        javax.swing.GroupLayout accountPanelLayout = new javax.swing.GroupLayout(accountPanel);
        accountPanel.setLayout(accountPanelLayout);
        accountPanelLayout.setHorizontalGroup(
            accountPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(accountPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(accountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 733, Short.MAX_VALUE)
                .addContainerGap())
        );
        accountPanelLayout.setVerticalGroup(
            accountPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(accountPanelLayout.createSequentialGroup()
                .addComponent(accountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Starts with no rows; only reloadEntries fills it.
        entryTable.setModel(new EntryTableModel(this,
            new Object [][] {

            },
            new String [] {
                "Id", "Datum", "Mitarbeiter", "Zeitkonto", "Stundenanzahl", "Faktura", "Reisezeit", "Reisekostenpauschale"
            }
        ));
        // With automatic resizing off, the columns keep the preferred widths set below and the
        // scroll pane scrolls sideways when they exceed its width.
        entryTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        entryTable.setRowHeight(20);
        entryTable.setRowSelectionAllowed(false);
        entryScrollPane.setViewportView(entryTable);
        if (entryTable.getColumnModel().getColumnCount() > 0) {
            entryTable.getColumnModel().getColumn(0).setPreferredWidth(70);
            entryTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            entryTable.getColumnModel().getColumn(2).setPreferredWidth(140);
            entryTable.getColumnModel().getColumn(3).setPreferredWidth(140);
            entryTable.getColumnModel().getColumn(4).setPreferredWidth(100);
            entryTable.getColumnModel().getColumn(5).setPreferredWidth(130);
            entryTable.getColumnModel().getColumn(6).setPreferredWidth(100);
            entryTable.getColumnModel().getColumn(7).setPreferredWidth(50);
        }

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfButtonListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(entryScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 769, Short.MAX_VALUE)
                            .addComponent(accountPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(136, 136, 136))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(periodPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(invoiceButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(periodPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accountPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(invoiceButton)
                    .addComponent(printButton)
                    .addComponent(exportButton)
                    .addComponent(pdfButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(entryScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel accountPanel;
    private javax.swing.JScrollPane accountScrollPane;
    private javax.swing.JTable accountTable;
    private javax.swing.JScrollPane entryScrollPane;
    private javax.swing.JTable entryTable;
    private javax.swing.JButton exportButton;
    private javax.swing.JTextField fromMonthField;
    private javax.swing.JLabel fromMonthLabel;
    private javax.swing.JTextField fromYearField;
    private javax.swing.JLabel fromYearLabel;
    private javax.swing.JButton invoiceButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JPanel periodPanel;
    private javax.swing.JButton printButton;
    private javax.swing.JTextField toMonthField;
    private javax.swing.JLabel toMonthLabel;
    private javax.swing.JTextField toYearField;
    private javax.swing.JLabel toYearLabel;
    // End of variables declaration//GEN-END:variables

    void exportTable(ActionEvent evt) {
        CsvExporter.exportTable(app, entryTable, "Export " + DateUtil.formatToday(app));
    }

    /**
     * Renders the visible table to HTML and prints it with a fixed title; any exception from
     * printing is caught and shown in an error dialog whose message and title come from app by
     * number, and nothing is rethrown.
     */
    final void printTable(java.awt.event.ActionEvent evt) {
        String html = buildTableHtml();
        try {
            HtmlPrinter.printHtml(html, "Rechnungserstellung");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,
                    app.getText(403),
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Uses the same HTML as printTable, so the PDF matches the printout; the name follows the CSV
     * export's "Export " plus date pattern.
     */
    final void exportPdf(java.awt.event.ActionEvent evt) {
        PdfExporter.exportPdf(this.app, "Export " + DateUtil.formatToday(this.app), buildTableHtml());
    }

    /**
     * Opens a new invoice in the invoice module with one position per entry shown: its date and
     * text, the hours as quantity and the account's standard rate as price. As when a position is
     * added by hand, the new invoice is saved first, so its positions can refer to it.
     */
    final void createInvoice(java.awt.event.ActionEvent evt) {
        // An empty table means nothing matched the filter, so no invoice is opened.
        if (entryTable.getRowCount() == 0) {
            return;
        }
        MainFrame frame = app.getMainFrame();
        // The invoice view is shown and a new invoice started before the editor is fetched; the
        // editor's enclosing InvoicePanel is then found by walking up the component tree.
        frame.showInvoices();
        frame.getInvoicePanel().addNewEntry();
        InvoiceEditPanel editor = app.getPrinter();
        // If saving returns false the method stops before any position is added.
        if (!((InvoicePanel) SwingUtilities.getAncestorOfClass(InvoicePanel.class, editor)).saveInvoice(true)) {
            return;
        }
        // Recomputes the entries from the database with the same filter rather than reading
        // entryTable, so edits in the table's editable columns never reach the invoice.
        for (PersonRecord entry : (List<PersonRecord>) app.getDatabase().getTimeEntries().getItems()) {
            if (!matchesFilter(entry)) {
                continue;
            }
            // Looks the account up by the entry's address, the same value matchesFilter compared
            // with the account name.
            AbsenceRecord account = app.getDatabase().getTimeAccounts().findByKey(entry.getAddress());
            InvoicePosition2 position = new InvoicePosition2();
            // Trimming drops the joining space when the second part is empty.
            position.setDescription((entry.getFirstName() + " " + entry.getHireDate()).trim());
            // The quantity comes from the value shown in the fifth column and the price from the
            // account's start-date value; the total is their product, for example 2.5 at 80.00
            // gives 200.00.
            position.setFactor(Money.parseOrZero(entry.getEmail()));
            position.setPrice(Money.parseOrZero(account.getStartDate()));
            position.setTotal(position.getPrice().multiply(position.getFactor()));
            // Positions are handed to the editor one at a time, in the order of the database list.
            editor.deliver(position);
        }
    }

    /**
     * Wraps the entry table's HTML in a page with the printer's default style, an "Export" heading
     * and a line with today's date; the table part reflects the table as displayed, edits
     * included.
     */
    private String buildTableHtml() {
        String html = "<html><head><style>" + HtmlPrinter.defaultStyle + "</style></head><body>";
        html += "<h1>Export</h1><p>" + DateUtil.formatToday(app) + ", billing-office.example</p>";
        html += HtmlPrinter.tableToHtml(entryTable);
        html += "</body></html>";
        return html;
    }
}
