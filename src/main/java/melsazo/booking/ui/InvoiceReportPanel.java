/*
 * Shows invoices for the period chosen in a ReportPeriod, filtered by customer number, customer
 * name, identifier, position and a paid-only box, with net, tax and gross totals under the table.
 * The constructor builds the components, then applies translated texts from AppContext and binds
 * the filter fields. refresh reloads only when the period's selected year differs from the last
 * one loaded. Each reload copies the period and field values into one shared InvoiceFilter, hands
 * it to a new ReportLoader and shows the returned Totals. The toolbar buttons export the loaded
 * table as CSV, print it, save it as PDF, or clear the filters and reload.
 */
package melsazo.booking.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.HtmlPrinter;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.PdfExporter;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.TableStyler;

public class InvoiceReportPanel extends JPanel implements Confirmable {
   /**
    * Static, so it is shared by every instance; each constructed panel overwrites it with its
    * translated title in applyTranslations.
    */
   public static String title;
   /**
    * Source of the report period: fromDate and toDate feed the filter, the text forms head the CSV
    * and HTML output, and selectedYear drives refresh.
    */
   private ReportPeriod reportPanel;
   private AppContext app;
   /**
    * Year last loaded by refresh; -1 makes the next refresh reload unless selectedYear() itself
    * returns -1.
    */
   private int lastRevision = -1;
   /**
    * Recreated on every reload around the current filter and used only inside reloadInvoices.
    */
   private ReportLoader totalsCalculator;
   /**
    * One instance reused for every reload; readFilter overwrites all its fields before each load.
    */
   private InvoiceFilter filter = new InvoiceFilter();
   /**
    * False while the constructor runs and true afterwards; isConfirmed reports it.
    */
   private boolean initialized = false;
   private JButton printButton;
   private JButton pdfButton;
   private JButton refreshButton;
   private JButton exportButton;
   private JCheckBox paidOnlyCheckBox;
   private JLabel grossTotalCaptionLabel;
   private JLabel grossTotalUnitLabel;
   private JLabel positionLabel;
   private JLabel vatTotalCaptionLabel;
   private JLabel netTotalCaptionLabel;
   private JLabel rowCountLabel;
   private JLabel customerNumberLabel;
   private JLabel customerLabel;
   private JLabel identifierLabel;
   private JLabel netTotalUnitLabel;
   private JLabel vatTotalUnitLabel;
   private JPanel statisticsPanel;
   private JPanel mainPanel;
   private JScrollPane tableScrollPane;
   private JTable invoiceTable;
   private JTextField customerNumberField;
   private JTextField customerField;
   private JTextField identifierField;
   private JTextField positionField;
   private JTextField netTotalField;
   private JTextField vatTotalField;
   private JTextField grossTotalField;

   /**
    * initComponents runs before app is assigned, so it must not touch app; applyTranslations needs
    * both the components and app, and the field listeners are bound only after applyTranslations
    * has emptied the fields.
    */
   public InvoiceReportPanel(ReportPeriod modulPanel, AppContext appContext) {
      this.initComponents();
      this.reportPanel = modulPanel;
      this.app = appContext;
      this.applyTranslations();
      this.registerFieldListeners();
      this.initialized = true;
   }

   /**
    * Replaces the German texts set in initComponents with texts looked up by number in AppContext,
    * styles the table, right-aligns columns 7 to 12 and empties the four filter fields.
    */
   private void applyTranslations() {
      title = this.app.getText(311);
      this.customerNumberLabel.setText(this.app.getText(180) + ":");
      this.customerLabel.setText(this.app.getText(54) + ":");
      this.identifierLabel.setText(this.app.getText(338) + ":");
      this.positionLabel.setText(this.app.getText(293) + ":");
      this.paidOnlyCheckBox.setText(this.app.getText(560));
      this.exportButton.setToolTipText(this.app.getText(349));
      this.printButton.setToolTipText(this.app.getText(348));
      this.pdfButton.setToolTipText(this.app.getText(350));
      this.refreshButton.setToolTipText(this.app.getText(546));
      // These calls set only the header values in the column model; the model's own column names,
      // which tableToCsv writes, stay as given in initComponents.
      this.invoiceTable.getColumnModel().getColumn(0).setHeaderValue(this.app.getText(180));
      this.invoiceTable.getColumnModel().getColumn(1).setHeaderValue(this.app.getText(336));
      this.invoiceTable.getColumnModel().getColumn(2).setHeaderValue(this.app.getText(177));
      this.invoiceTable.getColumnModel().getColumn(3).setHeaderValue(this.app.getText(199));
      this.invoiceTable.getColumnModel().getColumn(4).setHeaderValue(this.app.getText(176));
      this.invoiceTable.getColumnModel().getColumn(5).setHeaderValue(this.app.getText(338));
      this.invoiceTable.getColumnModel().getColumn(6).setHeaderValue(this.app.getText(293));
      this.invoiceTable.getColumnModel().getColumn(7).setHeaderValue(this.app.getText(420));
      this.invoiceTable.getColumnModel().getColumn(8).setHeaderValue(this.app.getText(337));
      this.invoiceTable.getColumnModel().getColumn(9).setHeaderValue(this.app.getText(513));
      this.invoiceTable.getColumnModel().getColumn(10).setHeaderValue(this.app.getText(300));
      this.invoiceTable.getColumnModel().getColumn(11).setHeaderValue(this.app.getText(182));
      this.invoiceTable.getColumnModel().getColumn(12).setHeaderValue(this.app.getText(514));
      ((TitledBorder)this.statisticsPanel.getBorder()).setTitle(this.app.getText(588));
      this.netTotalCaptionLabel.setText(this.app.getText(589) + ":");
      this.vatTotalCaptionLabel.setText(this.app.getText(590) + ":");
      this.grossTotalCaptionLabel.setText(this.app.getText(591) + ":");
      // Right alignment is applied after styleTable, to the last six of the 13 columns.
      TableStyler.styleTable(this.app, this.invoiceTable);
      TableStyler.alignColumnRight(this.invoiceTable, 7);
      TableStyler.alignColumnRight(this.invoiceTable, 8);
      TableStyler.alignColumnRight(this.invoiceTable, 9);
      TableStyler.alignColumnRight(this.invoiceTable, 10);
      TableStyler.alignColumnRight(this.invoiceTable, 11);
      TableStyler.alignColumnRight(this.invoiceTable, 12);
      // initComponents filled these fields with default texts; clearing them here keeps the first
      // load from filtering on those texts, since readFilter reads the fields as they are.
      this.customerNumberField.setText("");
      this.customerField.setText("");
      this.identifierField.setText("");
      this.positionField.setText("");
   }

   /**
    * Each filter field and the checkbox is bound with this panel as the Confirmable; onResult
    * reloads the table when it is called with 0.
    */
   private void registerFieldListeners() {
      ListenerBinder.bindTextComponent(this, this.customerNumberField, 0);
      ListenerBinder.bindTextComponent(this, this.customerField, 0);
      ListenerBinder.bindTextComponent(this, this.identifierField, 0);
      ListenerBinder.bindTextComponent(this, this.positionField, 0);
      ListenerBinder.bindCheckBox(this, this.paidOnlyCheckBox, 0);
   }

   /**
    * Works with resetRevision: calling that first makes the next refresh reload even for an
    * unchanged year. Example: lastRevision -1 and selectedYear 5 reloads and stores 5; a second
    * call while selectedYear is still 5 does nothing. The currency labels are updated only on this
    * path.
    */
   public void refresh() {
      // reload only when the selection of the report panel has changed
      if(this.lastRevision != this.reportPanel.selectedYear()) {
         this.lastRevision = this.reportPanel.selectedYear();
         String currency = this.app.getCurrency();
         this.grossTotalUnitLabel.setText(currency);
         this.netTotalUnitLabel.setText(currency);
         this.vatTotalUnitLabel.setText(currency);
         this.initialized = true;
         this.reloadInvoices();
      }

   }

   /**
    * Reads the filter, builds a fresh ReportLoader around it, lets loadRows fill invoiceTable and
    * return the totals, then shows net, tax and gross through toDisplayString.
    */
   private void reloadInvoices() {
      this.readFilter();
      this.totalsCalculator = new ReportLoader(this.app, this.filter);

      try {
         Totals totals = this.totalsCalculator.loadRows(this.invoiceTable);
         this.netTotalField.setText(totals.getNet().toDisplayString());
         this.vatTotalField.setText(totals.getTax().toDisplayString());
         this.grossTotalField.setText(totals.getGross().toDisplayString());
      } catch (Exception ex) {
         // Any failure while loading or formatting shows an error dialog (message type 0 is
         // JOptionPane.ERROR_MESSAGE) and returns early: the row count label keeps its previous
         // value, and total fields set before the failure keep their new text.
         JOptionPane.showMessageDialog(this, this.app.getText(568), this.app.getText(29), 0);
         return;
      }

      // Mode 0 is ListSelectionModel.SINGLE_SELECTION, set again after each successful load; the
      // label shows the row count in brackets, so 12 rows give [12].
      this.invoiceTable.setSelectionMode(0);
      this.rowCountLabel.setText("[" + this.invoiceTable.getRowCount() + "]");
   }

   /**
    * Copies the period dates and the current text of each filter field into the shared filter;
    * texts are passed unchanged, so an empty field yields an empty string.
    */
   private void readFilter() {
      Date fromDate = this.reportPanel.fromDate();
      this.filter.setStartDate(fromDate);
      Date toDate = this.reportPanel.toDate();
      this.filter.setEndDate(toDate);
      this.filter.setCustomerNumber(this.customerNumberField.getText());
      this.filter.setCustomerName(this.customerField.getText());
      this.filter.setIdentifier(this.identifierField.getText());
      this.filter.setPosition(this.positionField.getText());
      this.filter.setPaidOnly(this.paidOnlyCheckBox.isSelected());
   }

   public void resetRevision() {
      // Only clears the stored year; nothing reloads until refresh is called next.
      this.lastRevision = -1;
   }

   /**
    * Creates every component with German default texts and lays them out with GroupLayout; buttons
    * and table get small listener objects that call back this panel's on... methods. It reads no
    * AppContext value, since app is still unset when the constructor calls it.
    */
   private void initComponents() {
      this.mainPanel = new JPanel();
      this.exportButton = new JButton();
      this.printButton = new JButton();
      this.pdfButton = new JButton();
      this.tableScrollPane = new JScrollPane();
      this.invoiceTable = new JTable();
      this.rowCountLabel = new JLabel();
      this.statisticsPanel = new JPanel();
      this.netTotalCaptionLabel = new JLabel();
      this.netTotalUnitLabel = new JLabel();
      this.vatTotalCaptionLabel = new JLabel();
      this.vatTotalUnitLabel = new JLabel();
      this.grossTotalCaptionLabel = new JLabel();
      this.grossTotalUnitLabel = new JLabel();
      this.netTotalField = new JTextField();
      this.vatTotalField = new JTextField();
      this.grossTotalField = new JTextField();
      this.refreshButton = new JButton();
      this.customerNumberLabel = new JLabel();
      this.customerNumberField = new JTextField();
      this.customerLabel = new JLabel();
      this.customerField = new JTextField();
      this.identifierLabel = new JLabel();
      this.identifierField = new JTextField();
      this.positionLabel = new JLabel();
      this.positionField = new JTextField();
      this.paidOnlyCheckBox = new JCheckBox();
      this.exportButton.setIcon(new ImageIcon(this.getClass().getResource("/export_24.png")));
      this.exportButton.setToolTipText("Exportieren");
      // Each button gets its own listener class holding this panel, which forwards the event to
      // the matching handler below.
      this.exportButton.addActionListener(new ExportListener(this));
      this.printButton.setIcon(new ImageIcon(this.getClass().getResource("/print 24-24.png")));
      this.printButton.setToolTipText("Ausdrucken");
      this.printButton.setFocusPainted(false);
      this.printButton.addActionListener(new PrintListener(this));
      this.pdfButton.setIcon(new ImageIcon(this.getClass().getResource("/pdf_24.png")));
      this.pdfButton.setToolTipText("Als pdf-Datei speichern");
      this.pdfButton.setFocusPainted(false);
      this.pdfButton.addActionListener(new PdfListener(this));
      // The model starts with four empty rows of 13 cells and 13 column names; these names are
      // what tableToCsv writes as its header line.
      this.invoiceTable.setModel(new InvoiceTableModel(this, new Object[][]{{null, null, null, null, null, null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null, null, null, null, null, null}}, new String[]{"Kundennummer", "Kundenname", "Rechnungsnummer", "Rechnungsdatum", "Bazahlt am", "Kennung", "Rechnungsposition", "Faktor", "Preis", "Betrag Netto", "Ust-Satz", "Ust", "Betrag Brutto"}));
      // Mode 0 is AUTO_RESIZE_OFF, so columns keep the preferred widths set below and the scroll
      // pane scrolls sideways; twelve columns at 100 px and one at 260 px make the table 1460 px
      // wide.
      this.invoiceTable.setAutoResizeMode(0);
      this.invoiceTable.setRowHeight(20);
      this.invoiceTable.setSelectionMode(0);
      // Reordering is off, so view column indexes keep matching model indexes; applyTranslations
      // and the width settings address columns by index.
      this.invoiceTable.getTableHeader().setReorderingAllowed(false);
      this.invoiceTable.addMouseListener(new TableMouseListener(this));
      this.tableScrollPane.setViewportView(this.invoiceTable);
      if(this.invoiceTable.getColumnModel().getColumnCount() > 0) {
         this.invoiceTable.getColumnModel().getColumn(0).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(1).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(2).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(3).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(4).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(5).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(6).setPreferredWidth(260);
         this.invoiceTable.getColumnModel().getColumn(7).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(8).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(9).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(10).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(11).setPreferredWidth(100);
         this.invoiceTable.getColumnModel().getColumn(12).setPreferredWidth(100);
      }

      this.rowCountLabel.setText("[0]");
      this.statisticsPanel.setBorder(BorderFactory.createTitledBorder("Statistik"));
      this.netTotalCaptionLabel.setText("Summe Netto:");
      this.netTotalUnitLabel.setText("EUR");
      this.vatTotalCaptionLabel.setText("Summe Ust:");
      this.vatTotalUnitLabel.setText("EUR");
      this.grossTotalCaptionLabel.setText("Summe Brutto:");
      this.grossTotalUnitLabel.setText("EUR");
      // The total fields are read-only and right-aligned (4 is SwingConstants.RIGHT);
      // reloadInvoices replaces their initial text with the loaded totals.
      this.netTotalField.setEditable(false);
      this.netTotalField.setHorizontalAlignment(4);
      this.netTotalField.setText("31.232,45");
      this.netTotalField.setPreferredSize(new Dimension(120, 22));
      this.vatTotalField.setEditable(false);
      this.vatTotalField.setHorizontalAlignment(4);
      this.vatTotalField.setText("31.232,45");
      this.vatTotalField.setPreferredSize(new Dimension(120, 22));
      this.grossTotalField.setEditable(false);
      this.grossTotalField.setHorizontalAlignment(4);
      this.grossTotalField.setText("31.232,45");
      this.grossTotalField.setPreferredSize(new Dimension(120, 22));
      // In these layouts -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
      // Short.MAX_VALUE. Each total field gets min and max equal to a given preferred width of 91
      // px, so it stays 91 px wide whatever its own 120 px preferred width; the 22 px height still
      // applies vertically.
      GroupLayout statisticsLayout = new GroupLayout(this.statisticsPanel);
      this.statisticsPanel.setLayout(statisticsLayout);
      // Captions form one column and the field-plus-currency rows a second; the trailing container
      // gap can grow, so extra width stays on the right.
      statisticsLayout.setHorizontalGroup(statisticsLayout.createParallelGroup(Alignment.LEADING).addGroup(statisticsLayout.createSequentialGroup().addContainerGap().addGroup(statisticsLayout.createParallelGroup(Alignment.LEADING).addComponent(this.grossTotalCaptionLabel).addComponent(this.vatTotalCaptionLabel, Alignment.TRAILING).addComponent(this.netTotalCaptionLabel, Alignment.TRAILING)).addPreferredGap(ComponentPlacement.RELATED).addGroup(statisticsLayout.createParallelGroup(Alignment.LEADING).addGroup(statisticsLayout.createSequentialGroup().addComponent(this.grossTotalField, -2, 91, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.grossTotalUnitLabel)).addGroup(statisticsLayout.createSequentialGroup().addComponent(this.netTotalField, -2, 91, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.netTotalUnitLabel)).addGroup(statisticsLayout.createSequentialGroup().addComponent(this.vatTotalField, -2, 91, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.vatTotalUnitLabel))).addContainerGap(-1, 32767)));
      // Net, tax and gross rows stack in that order, each aligned on the baseline across caption,
      // field and currency label.
      statisticsLayout.setVerticalGroup(statisticsLayout.createParallelGroup(Alignment.LEADING).addGroup(statisticsLayout.createSequentialGroup().addContainerGap().addGroup(statisticsLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.netTotalCaptionLabel).addComponent(this.netTotalUnitLabel).addComponent(this.netTotalField, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(statisticsLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.vatTotalCaptionLabel).addComponent(this.vatTotalUnitLabel).addComponent(this.vatTotalField, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(statisticsLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.grossTotalCaptionLabel).addComponent(this.grossTotalUnitLabel).addComponent(this.grossTotalField, -2, -1, -2)).addContainerGap(-1, 32767)));
      this.refreshButton.setIcon(new ImageIcon(this.getClass().getResource("/refresh_24.png")));
      this.refreshButton.setToolTipText("Als pdf-Datei speichern");
      this.refreshButton.setFocusPainted(false);
      this.refreshButton.addActionListener(new RefreshListener(this));
      this.customerNumberLabel.setText("Kundennummer:");
      // These default texts are emptied again in applyTranslations before any reload reads them.
      this.customerNumberField.setText("jTextField1");
      this.customerLabel.setText("Kunde:");
      this.customerField.setText("jTextField2");
      this.identifierLabel.setText("Kennung:");
      this.identifierField.setText("jTextField3");
      this.positionLabel.setText("Rechnungsposition:");
      this.positionField.setText("jTextField4");
      this.paidOnlyCheckBox.setText("Nur bezahlte Rechnungen");
      GroupLayout mainLayout = new GroupLayout(this.mainPanel);
      this.mainPanel.setLayout(mainLayout);
      // The toolbar row holds four 32 px buttons, then label and field pairs with fields of 100,
      // 150, 100 and 150 px, the checkbox, and a gap of at least 100 px that grows to push the row
      // count label to the right edge; the statistics panel keeps its preferred width with a
      // growing gap after it.
      mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addContainerGap().addGroup(mainLayout.createParallelGroup(Alignment.LEADING).addComponent(this.tableScrollPane).addGroup(mainLayout.createSequentialGroup().addComponent(this.statisticsPanel, -2, -1, -2).addGap(0, 0, 32767)).addGroup(mainLayout.createSequentialGroup().addComponent(this.exportButton, -2, 32, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.printButton, -2, 32, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.pdfButton, -2, 32, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.refreshButton, -2, 32, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.customerNumberLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.customerNumberField, -2, 100, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.customerLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.customerField, -2, 150, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.identifierLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.identifierField, -2, 100, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.positionLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.positionField, -2, 150, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.paidOnlyCheckBox).addPreferredGap(ComponentPlacement.RELATED, 100, 32767).addComponent(this.rowCountLabel))).addContainerGap()));
      // Top to bottom: a 16 px gap, the toolbar row, the table scroll pane, which starts at 257 px
      // and takes any extra height, then the statistics panel at its preferred height.
      mainLayout.setVerticalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addGap(16, 16, 16).addGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(mainLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.pdfButton).addComponent(this.printButton).addGroup(mainLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.customerNumberLabel).addComponent(this.customerNumberField, -2, -1, -2).addComponent(this.customerLabel).addComponent(this.customerField, -2, -1, -2).addComponent(this.identifierLabel).addComponent(this.identifierField, -2, -1, -2).addComponent(this.positionLabel).addComponent(this.positionField, -2, -1, -2).addComponent(this.paidOnlyCheckBox).addComponent(this.rowCountLabel)).addComponent(this.refreshButton)).addComponent(this.exportButton)).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tableScrollPane, -1, 257, 32767).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.statisticsPanel, -2, -1, -2).addContainerGap()));
      GroupLayout rootLayout = new GroupLayout(this);
      this.setLayout(rootLayout);
      // The inner panel fills this panel in both directions.
      rootLayout.setHorizontalGroup(rootLayout.createParallelGroup(Alignment.LEADING).addComponent(this.mainPanel, -1, -1, 32767));
      rootLayout.setVerticalGroup(rootLayout.createParallelGroup(Alignment.LEADING).addComponent(this.mainPanel, Alignment.TRAILING, -1, -1, 32767));
   }

   /**
    * Asks for a target file, remembers its folder in the settings and writes buildCsv's text there
    * as UTF-8; when the dialog returns null, only the final refreshView runs.
    */
   void onExport(ActionEvent evt) {
      this.app.refreshMainFrame();
      // The suggested name is text number 294, a space and DateUtil.todayString().
      String filename = this.app.getText(294) + " " + DateUtil.todayString();
      String od = this.app.getSettings().getVerzAuswertungenSaldo();
      File datei = FileDialogs.showFileDialog(this.app, 1, 0, od, filename, false, true, false);
      if(datei != null) {
         // The chosen folder becomes the next starting folder; getParent is null for a bare name,
         // and then the setting stays unchanged.
         String verzeichnis = datei.getParent();
         if(verzeichnis != null) {
            this.app.getSettings().setVerzAuswertungenSaldo(verzeichnis);
            this.app.refreshSettings();
         }

         String extDatei = datei.toString();
         // When AppContext.isMac() is false the name is made to end in .csv, compared
         // case-insensitively: report becomes report.csv, report.CSV is kept, and a path of four
         // characters or fewer gets the suffix without the check. When it is true, the name is
         // used as returned.
         if(!AppContext.isMac()) {
            if(extDatei.length() > 4) {
               if(!extDatei.substring(extDatei.length() - 4).equalsIgnoreCase(".csv")) {
                  extDatei = extDatei + ".csv";
               }
            } else {
               extDatei = extDatei + ".csv";
            }
         }

         // Rebuilt so the file actually opened carries the extension added above.
         datei = new File(extDatei);

         try {
            // Write errors are printed and reported in an error dialog instead of the success message.
            String csv = this.buildCsv();
            // FileOutputStream creates or truncates the file, and the text is encoded as UTF-8
            // whatever the platform default is.
            Writer output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(datei), "UTF-8"));
            output.write(csv);
            output.close();
         } catch (IOException ex) {
            ex.printStackTrace();
            // The exception's own message is the dialog text; message type 0 is ERROR_MESSAGE.
            JOptionPane.showMessageDialog(this, ex.getMessage(), this.app.getText(29), 0);
            this.app.refreshView();
            return;
         }

         this.app.refreshView();
         // Message type 1 is INFORMATION_MESSAGE; this dialog appears only after the write has
         // completed.
         JOptionPane.showMessageDialog(this, this.app.getText(379), this.app.getText(60), 1);
      }

      this.app.refreshView();
   }

   /**
    * Prints the HTML from buildHtml through HtmlPrinter with text number 294 as second argument;
    * any exception becomes an error dialog.
    */
   final void onPrint(ActionEvent evt) {
      String html = this.buildHtml();

      try {
         HtmlPrinter.printHtml(html, this.app.getText(294));
      } catch (Exception ex) {
         JOptionPane.showMessageDialog(this, this.app.getText(403), this.app.getText(29), 0);
      }

   }

   /**
    * Builds the same HTML as onPrint and hands it to PdfExporter together with a file-name hint of
    * text number 294 and today's date as formatted by DateUtil.formatToday.
    */
   final void onPdf(ActionEvent evt) {
      String filenameHint = this.app.getText(294) + " " + DateUtil.formatToday(this.app);
      String html = this.buildHtml();
      PdfExporter.exportPdf(this.app, filenameHint, html);
   }

   void onTablePressed(MouseEvent e) {
      int[] selectedRows = this.invoiceTable.getSelectedRows();
      if(selectedRows.length == 1) {
         int i = selectedRows[0];
         if(i != 0 && i != this.invoiceTable.getRowCount() - 1) {
            if(e.getClickCount() == 2) {
               ;
            }

         }
      }
   }

   /**
    * Clears every filter and calls reloadInvoices directly, bypassing refresh's year check, so the
    * table reloads even for an unchanged year; lastRevision is left as it is.
    */
   final void onRefresh(ActionEvent evt) {
      this.customerNumberField.setText("");
      this.customerField.setText("");
      this.identifierField.setText("");
      this.positionField.setText("");
      this.paidOnlyCheckBox.setSelected(false);
      this.reloadInvoices();
   }

   /**
    * The first line holds text 574, the start date, text 405 and the end date, separated by
    * semicolons, e.g. A;from;B;to for texts A and B; the table lines follow.
    */
   private String buildCsv() {
      StringBuilder html = new StringBuilder();
      html.append(this.app.getText(574) + ";");
      html.append(this.reportPanel.fromDateText());
      html.append(";" + this.app.getText(405) + ";");
      html.append(this.reportPanel.toDateText());
      html.append(System.getProperty("line.separator"));
      html.append(this.tableToCsv(this.invoiceTable));
      return html.toString();
   }

   /**
    * Reads the table model, not the view: a header line of the model's column names, then one line
    * per model row. Every value is followed by a semicolon, so 13 columns give 13 semicolons per
    * line including a trailing one, and lines end with the platform's line separator. The first
    * loop uses dataRows as its column index.
    */
   private String tableToCsv(JTable table) {
      StringBuilder columnsb = new StringBuilder();

      int dataRows;
      int dataColumns;
      for(dataRows = 0; dataRows < table.getModel().getColumnCount(); ++dataRows) {
         columnsb.append(table.getModel().getColumnName(dataRows));
         columnsb.append(";");
      }

      columnsb.append(System.getProperty("line.separator"));

      for(dataRows = 0; dataRows < table.getModel().getRowCount(); ++dataRows) {
         for(dataColumns = 0; dataColumns < table.getModel().getColumnCount(); ++dataColumns) {
            // the euro sign is dropped so amounts stay plain numbers in the CSV
            columnsb.append(((String)table.getModel().getValueAt(dataRows, dataColumns)).replace("€", ""));
            columnsb.append(";");
         }

         columnsb.append(System.getProperty("line.separator"));
      }

      return columnsb.toString();
   }

   /**
    * Builds the document shared by onPrint and onPdf: HtmlPrinter's default style, a heading with
    * text 294, today's date followed by text 10, the from and to dates, then HtmlPrinter's
    * rendering of the table.
    */
   private String buildHtml() {
      String hintUnit = " " + this.app.getCurrency();
      String html = "<html><head><style>" + HtmlPrinter.defaultStyle + "</style></head><body>" + "<h1>" + this.app.getText(294) + "</h1>" + "<p>" + DateUtil.formatToday(this.app) + ", " + this.app.getText(10) + "</p>" + "<p>" + this.app.getText(559) + ": " + this.reportPanel.fromDateText() + "<br />" + this.app.getText(198) + ": " + this.reportPanel.toDateText() + "<br/>" + "</p>";
      html = html + HtmlPrinter.tableToHtml(this.invoiceTable);
      html = html + "</body></html>";
      return html;
   }

   @Override
   public boolean isConfirmed() {
      return this.initialized;
   }

   @Override
   public void onResult(int result) {
      if(result == 0) {
         this.reloadInvoices();
      }

   }
}
