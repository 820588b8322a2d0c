/*
 * A Swing panel that shows a filtered table of invoice data with net, tax and gross totals, and
 * can export it as CSV, print it or save it as PDF. The constructor builds the components first.
 * It then localizes labels and clears the placeholder filter texts, and finally registers the
 * filter inputs with ListenerBinder. refreshIfChanged reloads only when the year reported by
 * ReportPeriod differs from the last one seen. reload copies the period dates and the filter
 * inputs into a ReportFilter, lets ReportQuery fill the table and shows the three totals. CSV,
 * print and PDF all read the current table contents and the period's date text, so they reflect
 * the last successful reload.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.PdfExporter;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.TableStyler;

public class SummaryPanel extends JPanel implements Confirmable
{
    /**
     * Static, so every instance shares it; each constructor call overwrites it through applyTexts
     * with text 703.
     */
    public static String title;
    /**
     * Source of the report period; it supplies the start and end dates, the date text used in
     * exports, and the selected year that refreshIfChanged compares.
     */
    private ReportPeriod filter;
    private AppContext config;
    /**
     * Year seen at the last refresh; -1 makes the first refreshIfChanged reload, as long as
     * selectedYear never returns -1.
     */
    private int lastVersion = -1;
    /**
     * Created anew on every reload, wrapping config and the shared criteria object.
     */
    private ReportQuery calculator;
    /**
     * One instance reused across reloads; readCriteria overwrites all seven of its values each
     * time, so nothing carries over from an earlier filter.
     */
    private ReportFilter criteria = new ReportFilter();
    /**
     * Reported by isConfirmed; it becomes true at the end of the constructor and is never set back
     * to false.
     */
    private boolean loaded = false;
    
    /**
     * Must run after initComponents, because it dereferences the components it creates. Every
     * caption comes from config.getText by numeric id and replaces the German defaults set in
     * initComponents.
     */
    private void applyTexts()
    {
        title = config.getText(703);

        this.customerNoLabel.setText(config.getText(180) + ":");
        this.customerLabel.setText(config.getText(54) + ":");
        this.identifierLabel.setText(config.getText(338) + ":");
        this.positionLabel.setText(config.getText(293) + ":");
        this.paidOnlyCheck.setText(config.getText(560));
        exportButton.setToolTipText(config.getText(349));
        printButton.setToolTipText(config.getText(348));
        pdfButton.setToolTipText(config.getText(350));
        refreshButton.setToolTipText(config.getText(546));

        // Only the six headers the model defines are renamed; these change the TableColumn header
        // values, not the model's column names.
        table.getColumnModel().getColumn(0).setHeaderValue(config.getText(338));
        table.getColumnModel().getColumn(1).setHeaderValue(config.getText(293));
        table.getColumnModel().getColumn(2).setHeaderValue(config.getText(420));
        table.getColumnModel().getColumn(3).setHeaderValue(config.getText(513));
        table.getColumnModel().getColumn(4).setHeaderValue(config.getText(182));
        table.getColumnModel().getColumn(5).setHeaderValue(config.getText(514));

        ((TitledBorder)this.totalsPanel.getBorder()).setTitle(config.getText(588));
        this.netLabel.setText(config.getText(589) + ":");
        this.taxLabel.setText(config.getText(590) + ":");
        this.grossLabel.setText(config.getText(591) + ":");

        TableStyler.styleTable(config, table);
        // Columns 2 to 5 are the numeric ones (factor, net, VAT, gross in the default headers), so
        // they are right-aligned after the general styling.
        TableStyler.alignColumnRight(table, 2);
        TableStyler.alignColumnRight(table, 3);
        TableStyler.alignColumnRight(table, 4);
        TableStyler.alignColumnRight(table, 5);

        // Clearing removes the jTextField1 to jTextField4 placeholder texts from initComponents;
        // without it, those strings would go into the first query as LIKE filters.
        this.customerNoField.setText("");
        this.customerField.setText("");
        this.identifierField.setText("");
        this.positionField.setText("");
    }

    /**
     * Runs after applyTexts, so the fields are already empty when they are bound; it passes this
     * panel, which is Confirmable, along with each input.
     */
    private void bindInputs()
    {
        ListenerBinder.bindTextComponent(this, customerNoField, 0);
        ListenerBinder.bindTextComponent(this, customerField, 0);
        ListenerBinder.bindTextComponent(this, identifierField, 0);
        ListenerBinder.bindTextComponent(this, positionField, 0);
        ListenerBinder.bindCheckBox(this, paidOnlyCheck, 0);
    }

    /**
     * The order matters: the components must exist, and filter and config must be set, before
     * applyTexts reads them. No data is loaded here; the table keeps its four empty placeholder
     * rows until the first reload.
     */
    public SummaryPanel(ReportPeriod filter, AppContext config) 
    {
        initComponents();
        this.filter = filter;
        this.config = config;
        applyTexts();
        bindInputs();
        loaded = true;
    }

    /**
     * Compares only the selected year: a changed start or end date within the same year does not
     * trigger a reload here. After resetVersion, the next call reloads even if the year is
     * unchanged, because -1 never matches.
     */
    public void refreshIfChanged()
    {
        if (lastVersion == filter.selectedYear()) return;
        lastVersion = filter.selectedYear();
        String currency = config.getCurrency();
        netUnit.setText(currency);
        taxUnit.setText(currency);
        grossUnit.setText(currency);
        loaded = true;
        reload();
    }

    /**
     * readCriteria fills criteria before it is handed to the new ReportQuery. On any exception an
     * error dialog (texts 568 and 29) is shown and the method returns early, so the total fields,
     * the selection mode and the row count keep their previous values.
     */
    private void reload()
    {
        readCriteria();
        calculator = new ReportQuery(config, criteria);

        try
        {
            AmountSet amounts = calculator.fillTable(table);
            netField.setText(amounts.getInvoices().toDisplayString());
            taxField.setText(amounts.getIncome().toDisplayString());
            grossField.setText(amounts.getExpenses().toDisplayString());
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, config.getText(568), config.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Shows the row count in brackets, for example [12] for twelve rows.
        countLabel.setText("["+table.getRowCount()+"]");
    }

    /**
     * Copies raw field text without trimming, so a stray space becomes part of the LIKE pattern;
     * the identifier field maps to setAccountNumber and the position field maps to setDescription.
     */
    private void readCriteria()
    {
        Date from = filter.fromDate();
        criteria.setFrom(from);

        Date to = filter.toDate();
        criteria.setTo(to);

        criteria.setCustomerNumber(customerNoField.getText());
        criteria.setCustomerName(customerField.getText());
        criteria.setAccountNumber(identifierField.getText());
        criteria.setDescription(positionField.getText());
        criteria.setStatusFilter(paidOnlyCheck.isSelected());
    }
    
    /**
     * Makes the next refreshIfChanged reload regardless of the year.
     */
    public void resetVersion()
    {
        lastVersion = -1;
    }

    

    /**
     * Called from the constructor to build the form's components and layout.
     */
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        exportButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        totalsPanel = new javax.swing.JPanel();
        netLabel = new javax.swing.JLabel();
        netUnit = new javax.swing.JLabel();
        taxLabel = new javax.swing.JLabel();
        taxUnit = new javax.swing.JLabel();
        grossLabel = new javax.swing.JLabel();
        grossUnit = new javax.swing.JLabel();
        netField = new javax.swing.JTextField();
        taxField = new javax.swing.JTextField();
        grossField = new javax.swing.JTextField();
        refreshButton = new javax.swing.JButton();
        customerNoLabel = new javax.swing.JLabel();
        customerNoField = new javax.swing.JTextField();
        customerLabel = new javax.swing.JLabel();
        customerField = new javax.swing.JTextField();
        identifierLabel = new javax.swing.JLabel();
        identifierField = new javax.swing.JTextField();
        positionLabel = new javax.swing.JLabel();
        positionField = new javax.swing.JTextField();
        paidOnlyCheck = new javax.swing.JCheckBox();

        // The leading slash makes getResource look up the icon at the classpath root, so each PNG
        // must sit there under exactly this name.
        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        // Each button's listener only forwards the event to the matching package-private method of
        // this panel.
        exportButton.addActionListener(new ExportListener2(this));

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Ausdrucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new PrintListener2(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfListener2(this));

        // Four empty rows and six German headers act as defaults: reload replaces the rows, and
        // applyTexts relabels the headers on screen. ReadOnlyTableModel keeps every cell
        // read-only.
        table.setModel(new ReadOnlyTableModel(this,
            new Object [][] {
                {null, null, null, null, null, null},
                {null, null, null, null, null, null},
                {null, null, null, null, null, null},
                {null, null, null, null, null, null}
            },
            new String [] {
                "Kennung", "Rechnungsposition", "Faktor", "Betrag Netto", "Ust", "Betrag Brutto"
            }
        ));
        // With auto-resize off, the columns keep the preferred widths set below and the scroll
        // pane scrolls horizontally when they exceed the view.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // With reordering disabled, view column indexes stay equal to model indexes, which the
        // index-based header and alignment calls in applyTexts rely on.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new RowMouseListener(this));
        tableScroll.setViewportView(table);
        // Guards the width calls, which would fail if the model had no columns.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(100);
            table.getColumnModel().getColumn(1).setPreferredWidth(260);
            table.getColumnModel().getColumn(2).setPreferredWidth(100);
            table.getColumnModel().getColumn(3).setPreferredWidth(100);
            table.getColumnModel().getColumn(4).setPreferredWidth(100);
            table.getColumnModel().getColumn(5).setPreferredWidth(100);
        }

        countLabel.setText("[0]");

        totalsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Statistik"));

        netLabel.setText("Summe Netto:");

        netUnit.setText("EUR");

        taxLabel.setText("Summe Ust:");

        taxUnit.setText("EUR");

        grossLabel.setText("Summe Brutto:");

        grossUnit.setText("EUR");

        netField.setEditable(false);
        netField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // These sample amounts stay visible until a reload completes successfully.
        netField.setText("31.232,45");
        netField.setPreferredSize(new java.awt.Dimension(120, 22));

        taxField.setEditable(false);
        taxField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        taxField.setText("31.232,45");
        taxField.setPreferredSize(new java.awt.Dimension(120, 22));

        grossField.setEditable(false);
        grossField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        grossField.setText("31.232,45");
        grossField.setPreferredSize(new java.awt.Dimension(120, 22));

        // The totals area is two columns: the labels on the left, and on the right a 91-pixel
        // field plus a currency label in each of three rows.
        javax.swing.GroupLayout totalsPanelLayout = new javax.swing.GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        totalsPanelLayout.setHorizontalGroup(
            totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(grossLabel)
                    .addComponent(taxLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(netLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(totalsPanelLayout.createSequentialGroup()
                        .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(grossUnit))
                    .addGroup(totalsPanelLayout.createSequentialGroup()
                        .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(netUnit))
                    .addGroup(totalsPanelLayout.createSequentialGroup()
                        .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(taxUnit)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        totalsPanelLayout.setVerticalGroup(
            totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(netLabel)
                    .addComponent(netUnit)
                    .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(taxLabel)
                    .addComponent(taxUnit)
                    .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(grossLabel)
                    .addComponent(grossUnit)
                    .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // applyTexts replaces this tooltip with text 546; the button's listener receives this
        // panel.
        refreshButton.setToolTipText("Als pdf-Datei speichern");
        refreshButton.setFocusPainted(false);
        refreshButton.addActionListener(new ClearFiltersListener(this));

        customerNoLabel.setText("Kundennummer:");

        // Placeholder text; applyTexts clears it before any query runs.
        customerNoField.setText("jTextField1");

        customerLabel.setText("Kunde:");

        customerField.setText("jTextField2");

        identifierLabel.setText("Kennung:");

        identifierField.setText("jTextField3");

        positionLabel.setText("Rechnungsposition:");

        positionField.setText("jTextField4");

        paidOnlyCheck.setText("Nur bezahlte Rechnungen");

        // One row holds the four buttons, the filter inputs and the row count above the table; the
        // totals panel sits below the table and keeps its preferred size.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(totalsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(customerNoLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(customerNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(customerLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(customerField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(identifierLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(identifierField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(positionLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(positionField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(paidOnlyCheck)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
                        .addComponent(countLabel)))
                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(pdfButton)
                        .addComponent(printButton)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(customerNoLabel)
                            .addComponent(customerNoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(customerLabel)
                            .addComponent(customerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(identifierLabel)
                            .addComponent(identifierField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(positionLabel)
                            .addComponent(positionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(paidOnlyCheck)
                            .addComponent(countLabel))
                        .addComponent(refreshButton))
                    .addComponent(exportButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(totalsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The outer layout lets contentPanel fill the whole panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Suggests a file name made of text 294 and today's date, starting in the folder stored in the
     * settings. A chosen file's parent folder is saved back as the next start folder. Only a write
     * failure returns early; cancelling and success both reach the final refreshView.
     */
    void exportCsv(ActionEvent evt) {
        config.refreshMainFrame();
        String name = config.getText(294) + " " + DateUtil.todayString();
        String last = config.getSettings().getVerzAuswertungenSaldo();
        File file = FileDialogs.showFileDialog(config, 1, 
            0, last, name, false, true, false);

        if (file != null) 
        {
            String folder = file.getParent();
            
            if (folder != null) 
            {
                config.getSettings().setVerzAuswertungenSaldo(folder);
                config.refreshSettings();
            }

            String fileName = file.toString();
            
            // Outside macOS, .csv is appended unless the name already ends with it,
            // case-insensitively: report becomes report.csv, while data.CSV stays unchanged.
            if (!AppContext.isMac())
            {
                if (fileName.length() > 4) 
                {
                    if (!fileName.substring(fileName.length() - 4).equalsIgnoreCase(".csv"))
                    {
                        fileName += ".csv";
                    }
                } 
                else 
                {
                    fileName += ".csv";
                }
            }
            
            file = new File(fileName);

            Writer writer = null;
            // The content is built before the file is opened, so a failure while reading the table
            // happens before anything is written.
            String content = buildCsv();

            try
            {
                // Writes UTF-8 regardless of the platform's default encoding.
                writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file), "UTF-8"));
                writer.write(content);
                writer.close();
            }
            catch (IOException ex)
            {
                // The localized message of the IOException is shown, and the return skips the
                // success dialog.
                ex.printStackTrace();
                config.refreshView();
                JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    config.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            config.refreshView();

            JOptionPane.showMessageDialog(this,
                config.getText(379),
                config.getText(60), JOptionPane.INFORMATION_MESSAGE);
        }

        config.refreshView();
    }

    /**
     * Prints the same HTML that exportPdf saves, titled with text 294; any exception from printing
     * shows error text 403.
     */
    final void print(ActionEvent evt) 
    {
        String html = buildHtml();
        
        try {
            HtmlPrinter.printHtml(html, config.getText(294));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, config.getText(403), 
                config.getText(29), 
                JOptionPane.ERROR_MESSAGE);
        }
    }

    final void exportPdf(ActionEvent evt) 
    {
        // This local title hides the static field of the same name, which stays unchanged.
        String title = config.getText(294) + " " + DateUtil.formatToday(config);
        String html = buildHtml();
        PdfExporter.exportPdf(config, title, html);
    }

    /**
     * Acts only when exactly one row is selected and that row is neither the first nor the last:
     * with five rows, only indexes 1 to 3 pass.
     */
    void onTableClick(MouseEvent evt)
    {
        int[] rows = table.getSelectedRows();
        int cr = 0;

        if (rows.length != 1) return;

        cr = rows[0];

        if(cr == 0 || cr ==  table.getRowCount()-1) return;

        if (evt.getClickCount() == 2)
        {
            
        }
    }

    /**
     * Empties all four text filters and unchecks the paid box, then reloads, so the table shows
     * the whole period unfiltered; the reload runs even if the filters were already empty.
     */
    final void clearFilters(ActionEvent evt) {
        this.customerNoField.setText("");
        this.customerField.setText("");
        this.identifierField.setText("");
        this.positionField.setText("");
        this.paidOnlyCheck.setSelected(false);
        reload();
    }

    /**
     * The first line has four semicolon-separated cells: the label from text 574, the start date
     * text, the label from text 405 and the end date text; the table follows.
     */
    private String buildCsv()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(config.getText(574) + ";");
        sb.append(this.filter.fromDateText());
        sb.append(";"+ config.getText(405) + ";");
        sb.append(this.filter.toDateText());
        sb.append(System.getProperty("line.separator"));
        sb.append(this.tableToCsv(table));
        return sb.toString();
    }
    
    /**
     * Column names come from the model, not from the headers applyTexts sets on the column model,
     * so they are the names given when the model was built. Every cell, including the last one in
     * a line, is followed by a semicolon: a row with cells a and b becomes a;b; and each line ends
     * with the platform line separator.
     */
    private String tableToCsv(JTable table)
    {
        StringBuilder sb = new StringBuilder();
        for (int col = 0; col < table.getModel().getColumnCount(); col++)
        {
            sb.append(table.getModel().getColumnName(col));
            sb.append(";");
        }
        sb.append(System.getProperty("line.separator"));
        for (int row = 0; row < table.getModel().getRowCount(); row++)
        {
            for (int col = 0; col < table.getModel().getColumnCount(); col++)
            {
                // euro signs are stripped from the cell values
                sb.append(((String) table.getModel().getValueAt(row, col)).replace("\u20ac", ""));
                sb.append(";");
            }
            sb.append(System.getProperty("line.separator"));
        }
        return sb.toString();
    }
    
    /**
     * Shared by print and exportPdf, so both outputs contain the same heading (text 294), today's
     * date, the period bounds and the table as rendered by HtmlPrinter.
     */
    private String buildHtml()
    {
        String currency = " " + config.getCurrency();
        String html =  "<html><head><style>" + HtmlPrinter.defaultStyle + "</style></head><body>";
        html += "<h1>" + config.getText(294) + "</h1>";
        html += "<p>" + DateUtil.formatToday(config) + ", " + config.getText(10) + "</p>";
        html += "<p>" + config.getText(559) + ": " + this.filter.fromDateText() + "<br />";
        html += config.getText(198) + ": " + this.filter.toDateText() + "<br/></p>";
        html += HtmlPrinter.tableToHtml(table);
        html += "</body></html>";
        return html;
    }
    
    /**
     * Returns false only until the constructor's last step, which includes the time bindInputs
     * runs.
     */
    @Override
    public boolean isConfirmed()
    {
        return loaded;
    }
    
    /**
     * Reloads only for JOptionPane.OK_OPTION; any other result is ignored.
     */
    @Override
    public void onResult(int result)
    {
        if (result == JOptionPane.OK_OPTION)
        {
            reload();
        }
    }

    /**
     * All components are created in initComponents and are null before it runs, which is why the
     * constructor calls it first.
     */
    private javax.swing.JLabel countLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JTextField customerField;
    private javax.swing.JLabel customerLabel;
    private javax.swing.JLabel customerNoLabel;
    private javax.swing.JTextField customerNoField;
    private javax.swing.JButton exportButton;
    private javax.swing.JTextField grossField;
    private javax.swing.JLabel grossLabel;
    private javax.swing.JLabel grossUnit;
    private javax.swing.JTextField identifierField;
    private javax.swing.JLabel identifierLabel;
    private javax.swing.JLabel netLabel;
    private javax.swing.JTextField netField;
    private javax.swing.JLabel netUnit;
    private javax.swing.JCheckBox paidOnlyCheck;
    private javax.swing.JLabel positionLabel;
    private javax.swing.JTextField positionField;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JTable table;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JTextField taxField;
    private javax.swing.JLabel taxLabel;
    private javax.swing.JLabel taxUnit;
    private javax.swing.JPanel totalsPanel;
}
