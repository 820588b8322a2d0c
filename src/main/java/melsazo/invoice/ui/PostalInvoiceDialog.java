/*
 * Lets the user hand an invoice to a remote letter service and shows this installation's prepaid
 * balance. The constructor builds the form, then starts a BalanceLoadWorker that calls
 * fetchStandValue and writes the result into balanceField. Sending runs synchronously inside
 * onSendClicked as three ordered HTTP GET requests against serviceUrl(): a header request that
 * must return a key between RECHNUNGKEY markers, one request per position carrying that key, and a
 * closing request. Every reply is cut apart by extractSection. The send button's label doubles as
 * state: after success it becomes "Schließen" and the invoice's sent date is saved; after a
 * failure it becomes the retry label, so the next click runs the whole send again.
 */
package melsazo.invoice.ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppException;
import melsazo.ui.DateHelper;
import melsazo.ui.DialogHelper;
import melsazo.ui.SettingsStore;
import melsazo.ui.TextFieldHelper;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dictionary.InvoiceDao;

public class PostalInvoiceDialog
    extends JDialog {
    /**
     * Supplies the database (for the install key), the main frame, UI texts and browser opening;
     * it is assigned only after initComponents has run, so nothing in the form setup may read it.
     */
    private AppContext application;
    /**
     * Invoice being sent; its getters fill the header request, and its sent date both drives the
     * resend prompt and is set and saved after a successful send.
     */
    private Invoice invoice;
    /**
     * Untyped list of positions; onSendClicked casts each element to InvoicePosition, and its size
     * goes out as anz_positionen, matching the number of position requests sent afterwards.
     */
    private List items;
    /**
     * Receives accept(null) once the new sent date has been saved.
     */
    private EventSink callback;

    /**
     * Modal, with the main frame as owner. initComponents must run first because refreshView and
     * the worker use the widgets it creates, and it ends with pack(), so centering afterwards uses
     * the final size.
     */
    public PostalInvoiceDialog(AppContext application, Invoice invoice, List items, EventSink callback) {
        super(application.getMainFrame(), true);
        this.initComponents();
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);

        // These assignments precede refreshView, which reads invoice, and loadBalance, whose
        // worker reaches application through fetchStandValue.
        this.application = application;
        this.invoice = invoice;
        this.items = items;
        this.callback = callback;

        refreshView();
        loadBalance();
    }

    /**
     * Clears the design-time placeholder from balanceField and makes it read-only until the worker
     * fills it; an invoice that already has a sent date gets the resend label, matching the
     * confirmation onSendClicked asks for in that case.
     */
    private void refreshView() {
        this.setTitle("Rechnung per Post versenden");
        balanceField.setText("");
        TextFieldHelper.setEditableWithBackground(balanceField, false);
        if (invoice.getSentOn() != null) {
            sendButton.setText("Erneut versenden");
        }
    }


    /**
     * Each call starts a fresh worker, so repeated refresh clicks can leave several running;
     * whichever finishes last writes balanceField.
     */
    private void loadBalance() {
        (new BalanceLoadWorker(this)).execute();
    }

    /**
     * Called from the worker's doInBackground. It sends the install key as a GET query, joins the
     * reply lines, takes the text between the STAND markers and parses it as an integer that the
     * worker treats as cents. Any failure, whether network error, missing markers (empty section)
     * or non-numeric text, returns 0, so a displayed zero can also mean the lookup failed.
     */
    final int fetchStandValue() {
        int standValue = 0;
        try {
            String installKey = application.getDatabase().getInstallationStore().getInstallation().getInstallkey();
            // Name and value are URL-encoded separately; for example, a space in the install key
            // would go out as "+".
            String Url = serviceUrl() + "konto_rechnung_stand.php?" +
                URLEncoder.encode("installkey", "UTF-8") + "=" +
                URLEncoder.encode(installKey, "UTF-8") + "";

            // Send data
            URL url = new URL(Url);
            // The reply is read through an InputStreamReader without a charset, so it is decoded
            // with the platform default.
            URLConnection conn = url.openConnection();

            // Get the response
            BufferedReader rd =
                new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            String ret = "";
            // Every line is prefixed with the platform line separator, so ret starts with a
            // separator and line breaks stay inside any extracted section; lines "a" and "b" give
            // "\na\nb" on Unix.
            while ((line = rd.readLine()) != null) {
                ret += System.getProperty("line.separator") + line;
            }
            rd.close();
            {
                String stand = extractSection(ret, "STAND");
                // parseInt accepts only a bare signed integer, so whitespace or line breaks around
                // the value make it throw, and the catch below turns that into 0.
                standValue = Integer.parseInt(stand);
            }
        } catch (Exception ex) {
        }
        return standValue;
    }


    /**
     * Base URL of the letter service; the setting PostServiceUrl points it at another host.
     */
    private static String serviceUrl() throws AppException {
        // Endpoint names are appended directly to this value, so a configured URL must end with a
        // slash, as the default does.
        return SettingsStore.getSetting("PostServiceUrl", "https://billing.example/web-services/");
    }

    /**
     * Upper-cases the name, so "stand" and "STAND" both give ===STAND A===; endMarker differs only
     * by B.
     */
    private String startMarker(String sectionName) {
        return "===" + sectionName.toUpperCase() + " A===";
    }

    private String endMarker(String sectionName) {
        return "===" + sectionName.toUpperCase() + " B===";
    }

    /**
     * Returns the text between the first occurrence of the start marker and the first occurrence
     * of the end marker. It returns an empty string when either marker is missing or the end comes
     * first, and callers treat that as failure. Example: "x===STAND A===42===STAND B===" gives
     * posA 1 and posB 16; cutting at 16 leaves "x===STAND A===42", and skipping to index 14 (1
     * plus the 13-character marker) leaves "42".
     */
    private String extractSection(String ret, String sectionName) {
        String section = "";
        int posA = ret.indexOf(startMarker(sectionName));
        int posB = ret.indexOf(endMarker(sectionName));
        if (posA != -1 && posB != -1 && posB >= posA) {
            // Cutting at posB first and then dropping everything up to the end of the start marker
            // leaves only the enclosed text.
            section = ret.substring(0, posB);
            section = section.substring(posA + startMarker(sectionName).length());
        }
        return section;
    }

    /**
     * Creates and lays out every widget. It runs before the constructor assigns application and
     * invoice, so nothing here reads them; button actions go through small listener objects that
     * call this dialog's package-private handlers.
     */
    private void initComponents() {
        shippingGroup = new ButtonGroup();
        mainPanel = new JPanel();
        titleLabel = new JLabel();
        infoScrollPane = new JScrollPane();
        infoArea = new JTextArea();
        balancePanel = new JPanel();
        balanceField = new JTextField();
        currencyLabel = new JLabel();
        refreshButton = new JButton();
        topUpButton = new JButton();
        shippingPanel = new JPanel();
        standardLetterButton = new JRadioButton();
        cancelButton = new JButton();
        sendButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Style 1 is Font.BOLD.
        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setText("Versandt per Post");

        infoScrollPane.setBorder(null);

        infoArea.setEditable(false);
        // A read-only text area with the panel background and no border reads as a wrapped label;
        // success and error messages later replace its text.
        infoArea.setBackground(UIManager.getDefaults().getColor
            ("Panel.background"));
        infoArea.setColumns(20);
        infoArea.setFont(UIManager.getFont("TextField.font"));
        infoArea.setLineWrap(true);
        infoArea.setRows(2);
        infoArea.setText(
            "Durch die Nutzung dieser Funktion ersparen Sie den Weg zur Post. Ihre Rechnung wird automatisch gedruckt, frankiert und per Post versendet.");
        infoArea.setWrapStyleWord(true);
        infoArea.setBorder(null);
        infoScrollPane.setViewportView(infoArea);

        balancePanel.setBorder(BorderFactory.createTitledBorder("Guthaben"));

        balanceField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Placeholder only; refreshView clears it during construction.
        balanceField.setText("jTextField1");

        currencyLabel.setText("EUR");

        // Icons are loaded by absolute path from the classpath root.
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setText("Aktualisieren");
        // Each click starts another background balance load through onRefreshClicked.
        refreshButton.addActionListener(new RefreshListener2(this));

        topUpButton.setIcon(new ImageIcon(getClass().getResource("/pp24.png"))); // NOI18N
        topUpButton.setText("Guthaben aufladen");
        topUpButton.setToolTipText("Guthaben per Paypal aufladen");
        // Routes through onTopUpClicked, which opens the top-up URL in a browser.
        topUpButton.addActionListener(new TopUpListener(this));

        GroupLayout balancePanelLayout = new GroupLayout(balancePanel);
        balancePanel.setLayout(balancePanelLayout);
        // The field is fixed at 100 px, and the stretchable gap (preferred 84) pushes both buttons
        // to the right edge as the panel widens.
        balancePanelLayout.setHorizontalGroup(
            balancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(balancePanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addComponent(balanceField,
                                            GroupLayout.PREFERRED_SIZE, 100,
                                            GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(currencyLabel)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                    84, Short.MAX_VALUE)
                              .addComponent(refreshButton)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(topUpButton)
                              .addContainerGap()));
        // Buttons and field with label sit in two baseline-aligned subgroups; the trailing
        // container gap absorbs any extra height.
        balancePanelLayout.setVerticalGroup(
            balancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(balancePanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(balancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(balancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                          .addComponent(topUpButton)
                                                          .addComponent(refreshButton))
                                            .addGroup(balancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                          .addComponent(balanceField,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                          .addComponent(currencyLabel)))
                              .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                               Short.MAX_VALUE)));

        shippingPanel.setBorder(BorderFactory.createTitledBorder("Wählen Sie die gewünschte Versandart"));

        // It is the only option in the group and is preselected, so a selection always exists.
        shippingGroup.add(standardLetterButton);
        standardLetterButton.setSelected(true);
        standardLetterButton.setText("Standard-Brief (1,19 €)");

        GroupLayout shippingPanelLayout = new GroupLayout(shippingPanel);
        shippingPanel.setLayout(shippingPanelLayout);
        shippingPanelLayout.setHorizontalGroup(
            shippingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(shippingPanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addComponent(standardLetterButton)
                              .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                               Short.MAX_VALUE)));
        shippingPanelLayout.setVerticalGroup(
            shippingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(shippingPanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addComponent(standardLetterButton)
                              .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                               Short.MAX_VALUE)));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Routes through onCancelClicked, which only hides the dialog.
        cancelButton.addActionListener(new PostalCancelListener(this));

        sendButton.setIcon(new ImageIcon(getClass().getResource("/Post_24.png"))); // NOI18N
        sendButton.setText("Senden");
        // onSendClicked reads this button's label to decide between closing and sending, so every
        // later setText on it is part of the control flow.
        sendButton.addActionListener(new SendListener(this));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each panel spans the full width. The title sits left with a zero-minimum gap after it,
        // and send and cancel are pushed right by the flexible gap before them.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(shippingPanel,
                                                          GroupLayout.DEFAULT_SIZE,
                                                          GroupLayout.DEFAULT_SIZE,
                                                          Short.MAX_VALUE)
                                            .addComponent(balancePanel,
                                                          GroupLayout.DEFAULT_SIZE,
                                                          GroupLayout.DEFAULT_SIZE,
                                                          Short.MAX_VALUE)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                          .addComponent(titleLabel)
                                                          .addGap(0, 0,
                                    Short.MAX_VALUE))
                                            .addComponent(infoScrollPane)
                                            .addGroup(GroupLayout.Alignment.TRAILING
                                                , mainPanelLayout
                                                          .createSequentialGroup()
                                                          .addGap(0, 0,
                                    Short.MAX_VALUE)
                                                          .addComponent(sendButton)
                                                          .addPreferredGap(
                                    LayoutStyle.ComponentPlacement.RELATED)
                                                          .addComponent(cancelButton)))
                              .addContainerGap()));
        // -1 is GroupLayout.DEFAULT_SIZE; with PREFERRED_SIZE bounds on both sides, each block
        // keeps its preferred height, stacked as title, text, balance, shipping, buttons.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                              .addContainerGap()
                              .addComponent(titleLabel)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(infoScrollPane,
                                            GroupLayout.PREFERRED_SIZE, -1,
                                            GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(balancePanel,
                                            GroupLayout.PREFERRED_SIZE, -1,
                                            GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(shippingPanel, GroupLayout.PREFERRED_SIZE,
                                            -1, GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(sendButton)
                                            .addComponent(cancelButton))
                              .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                               Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              Short.MAX_VALUE));
        // The content pane holds mainPanel at its preferred height, and pack() then sizes the
        // dialog to fit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, -1,
                              GroupLayout.PREFERRED_SIZE));

        pack();
    }

    /**
     * Reloads the balance in the background, so the dialog stays responsive while the request
     * runs.
     */
    void onRefreshClicked(ActionEvent ae) {
        loadBalance();
    }

    /**
     * Builds the top-up URL from the service base and this installation's key, then hands it to
     * the browser. A settings or database AppException is reported through the shared error
     * display instead of propagating.
     */
    void onTopUpClicked(ActionEvent ae) {
        try {
            String url = serviceUrl() + "konto_einzahlung.php?installkey=" +
                application.getDatabase().getInstallationStore().getInstallation().getInstallkey() + "";
            AppContext.openUrlInBrowser(this.application, url);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Runs three ordered steps. put1 posts the invoice header and must return a non-empty
     * RECHNUNGKEY section. put2 posts each position with that key and must answer STATUS OK. put3
     * with the same key must also answer OK. The first failure reports through showError and
     * returns, so onSendSucceeded and the saved sent date are reached only when every step passes.
     */
    void onSendClicked(ActionEvent ae) {
        // onSendSucceeded sets this label after a successful send, so the same button then
        // disposes the dialog instead of sending again.
        if (sendButton.getText().equals("Schließen")) {
            dispose();
            return;
        }
        // Resending an invoice that already has a sent date needs an explicit Yes; No or closing
        // the prompt returns before any request.
        if (invoice.getSentOn() != null) {
            if (JOptionPane.showConfirmDialog(null, "Die Rechnung wurde bereits am " +
                DateHelper.formatDate(invoice.getSentOn()) +
                " versendet. Wollen Sie diese erneut senden?", this.application.getText(60),
                JOptionPane.YES_NO_OPTION) !=
                JOptionPane.YES_OPTION) {
                return;
            }
        }

        // Refreshes the main frame before the synchronous requests below start.
        this.application.refreshMainFrame();

        try {
            String installKey = application.getDatabase().getInstallationStore().getInstallation().getInstallkey();
            // Header request: every name and value is URL-encoded, dates go through
            // DateHelper.formatDate, and amounts are sent as the integers from toCents().
            // anz_positionen carries items.size(), which equals the number of put2 requests the
            // loop sends.
            String url = serviceUrl() + "konto_rechnung_put1.php?" +
                URLEncoder.encode("installkey", "UTF-8") + "=" +
                URLEncoder.encode(installKey, "UTF-8") + "&" +

                URLEncoder.encode("produktBez", "UTF-8") + "=" +
                URLEncoder.encode("S55", "UTF-8") + "&" +
                URLEncoder.encode("anz_positionen", "UTF-8") + "=" +
                URLEncoder.encode(Integer.toString(items.size()), "UTF-8") + "&" +

                URLEncoder.encode("rechnungsBezeichnung", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getInvoiceType(), "UTF-8") + "&" +
                URLEncoder.encode("rechnungsNummer", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getObjectNumber(), "UTF-8") + "&" +
                URLEncoder.encode("rechnungsDatum", "UTF-8") + "=" +
                URLEncoder.encode(DateHelper.formatDate(invoice.getInvoiceDate()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("rechnungsLeistungAb", "UTF-8") + "=" +
                URLEncoder.encode(DateHelper.formatDate(invoice.getServiceFrom()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("rechnungsLeistungBis", "UTF-8") + "=" +
                URLEncoder.encode(DateHelper.formatDate(invoice.getServiceTo()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("rechnungsZahlungsstatus", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getPaymentStatus(), "UTF-8") + "&" +
                URLEncoder.encode("rechnungsZahlenBis", "UTF-8") + "=" +
                URLEncoder.encode(DateHelper.formatDate(invoice.getStatusUntil()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("rechnungsBezahltam", "UTF-8") + "=" +
                URLEncoder.encode(DateHelper.formatDate(invoice.getPaidOn()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("logoName", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getLogoName(), "UTF-8") + "&" +
                URLEncoder.encode("logoPfad", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getLogoPath(), "UTF-8") + "&" +
                URLEncoder.encode("rechnungsInternenotiz", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getNote(), "UTF-8") + "&" +


                URLEncoder.encode("rh", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerLabel(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile0", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine1(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile1", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine2(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile2", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine3(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile3", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine4(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile4", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine5(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile5", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine6(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile6", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine7(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile7", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine8(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile8", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine9(), "UTF-8") + "&" +
                URLEncoder.encode("RHzeile9", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getOwnerAddressLine10(), "UTF-8") + "&" +


                URLEncoder.encode("kundennummer", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerNumber(), "UTF-8") + "&" +
                URLEncoder.encode("kundenName1", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress1(), "UTF-8") + "&" +
                URLEncoder.encode("kundenName2", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress2(), "UTF-8") + "&" +
                URLEncoder.encode("kundenStrasse", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress3(), "UTF-8") + "&" +
                URLEncoder.encode("kundenPlz", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress4(), "UTF-8") + "&" +
                URLEncoder.encode("kundenOrt", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress5(), "UTF-8") + "&" +
                URLEncoder.encode("kundenLand", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerAddress7(), "UTF-8") + "&" +
                URLEncoder.encode("kundenAnrede", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerSalutation(), "UTF-8") + "&" +
                URLEncoder.encode("kundenAnsprechpartner", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerName(), "UTF-8") + "&" +
                URLEncoder.encode("kundenMail", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerEmail(), "UTF-8") + "&" +
                URLEncoder.encode("kundenTelefon", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getCustomerPhone(), "UTF-8") + "&" +


                URLEncoder.encode("vorlage", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getTextTitle(), "UTF-8") + "&" +
                URLEncoder.encode("vorlageText1", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getTextBlock1(), "UTF-8") + "&" +
                URLEncoder.encode("vorlageText2", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getTextBlock2(), "UTF-8") + "&" +

                URLEncoder.encode("betragNetto", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getNetTotal().toCents() + "", "UTF-8") + "&" +
                URLEncoder.encode("betragMwstSatz", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getTaxRate() + "", "UTF-8") + "&" +
                URLEncoder.encode("betragMwst", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getTaxAmount().toCents() + "", "UTF-8") + "&" +
                URLEncoder.encode("betragBrutto", "UTF-8") + "=" +
                URLEncoder.encode(" " + invoice.getGrossTotal().toCents(), "UTF-8") + "&" +

                URLEncoder.encode("zahlungsmethode", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getPaymentMethod(), "UTF-8") + "&" +
                URLEncoder.encode("zahlungsmethodeMitBankdaten", "UTF-8") + "=" +
                URLEncoder.encode(String.valueOf(invoice.isPayWithBankDetails()),
                                  "UTF-8") + "&" +
                URLEncoder.encode("bankdaten", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getBankLabel(), "UTF-8") + "&" +
                URLEncoder.encode("bankdatenInhaber", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getBankLine1(), "UTF-8") + "&" +
                URLEncoder.encode("bankdatenKonto", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getBankLine2(), "UTF-8") + "&" +
                URLEncoder.encode("bankdatenBlz", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getBankLine3(), "UTF-8") + "&" +
                URLEncoder.encode("bankdatenBank", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getBankLine4(), "UTF-8") + "&" +
                URLEncoder.encode("verwendungszweck", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getUsagePurpose(), "UTF-8") + "&" +


                URLEncoder.encode("footer", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getFooterLabel(), "UTF-8") + "&" +
                URLEncoder.encode("footerCol1", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getFooterLine1(), "UTF-8") + "&" +
                URLEncoder.encode("footerCol2", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getFooterLine2(), "UTF-8") + "&" +
                URLEncoder.encode("footerCol3", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getFooterLine3(), "UTF-8") + "&" +
                URLEncoder.encode("footerCol4", "UTF-8") + "=" +
                URLEncoder.encode(invoice.getFooterLine4(), "UTF-8");


            // Send data
            URL url1 = new URL(url);
            URLConnection conn = url1.openConnection();

            // Get the response
            BufferedReader rd =
                new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            String ret = "";
            while ((line = rd.readLine()) != null) {
                ret += System.getProperty("line.separator") + line;
            }
            rd.close();
            // This key ties the position and closing requests to the header. An empty section
            // means the header was not accepted, and the full request URL is shown as detail.
            String invoiceKey = extractSection(ret, "RECHNUNGKEY");
            if (invoiceKey.length() == 0) {
                showError(url);
                return;
            }

            // The counter is incremented before each request, so numbering starts at 1; three
            // items go out as positionnr 1, 2 and 3 in list order.
            int positionNumber = 0;
            for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
                // An element that is not an InvoicePosition throws ClassCastException, which the
                // outer catch reports.
                InvoicePosition item = (InvoicePosition) iterator.next();
                positionNumber++;
                String url3 = serviceUrl() + "konto_rechnung_put2.php?" +
                    URLEncoder.encode("installkey", "UTF-8") + "=" +
                    URLEncoder.encode(installKey, "UTF-8") + "&" +
                    URLEncoder.encode("rechnungkey", "UTF-8") + "=" +
                    URLEncoder.encode(invoiceKey, "UTF-8") + "&" +
                    URLEncoder.encode("positionnr", "UTF-8") + "=" +
                    URLEncoder.encode(positionNumber + "", "UTF-8") + "&" +
                    URLEncoder.encode("name", "UTF-8") + "=" +
                    URLEncoder.encode(item.getDescription(), "UTF-8") + "&" +
                    URLEncoder.encode("preis", "UTF-8") + "=" +
                    URLEncoder.encode(item.getPrice().toCents() + "", "UTF-8") + "&" +
                    URLEncoder.encode("faktor", "UTF-8") + "=" +
                    URLEncoder.encode(item.getFactor().toCents() + "", "UTF-8") + "&" +
                    URLEncoder.encode("summe", "UTF-8") + "=" +
                    URLEncoder.encode(item.getTotal().toCents() + "", "UTF-8") + "";

                // Send data
                URL url4 = new URL(url3);
                URLConnection conn1 = url4.openConnection();

                // Get the response
                BufferedReader rd1 =
                    new BufferedReader(new InputStreamReader(conn1.getInputStream()));
                String line1 = "";
                String ret1 = "";
                while ((line1 = rd1.readLine()) != null) {
                    ret1 += System.getProperty("line.separator") + line1;
                }
                rd1.close();
                String status = extractSection(ret1, "STATUS");
                // STATUS is compared case-insensitively. A missing marker gives an empty string,
                // which counts as failure and stops the loop at that position.
                if (!status.equalsIgnoreCase("OK")) {
                    showError(url3);
                    return;
                }
            }
            {
                // The closing request is sent only after every position has succeeded and carries
                // the same install key and invoice key.
                String url2 = serviceUrl() + "konto_rechnung_put3.php?" +
                    URLEncoder.encode("installkey", "UTF-8") + "=" +
                    URLEncoder.encode(installKey, "UTF-8") + "&" +
                    URLEncoder.encode("rechnungkey", "UTF-8") + "=" +
                    URLEncoder.encode(invoiceKey, "UTF-8") + "";

                // Send data
                URL url2a = new URL(url2);
                URLConnection conn2 = url2a.openConnection();

                // Get the response
                BufferedReader rd2 =
                    new BufferedReader(new InputStreamReader(conn2.getInputStream()));
                String line2 = "";
                String ret2 = "";
                while ((line2 = rd2.readLine()) != null) {
                    ret2 += System.getProperty("line.separator") + line2;
                }
                rd2.close();
                String status2 = extractSection(ret2, "STATUS");
                if (!status2.equalsIgnoreCase("OK")) {
                    // This failure shows only the generic message, with no detail.
                    showError("");
                    sendButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png")));
                    return;
                }
            }
        } catch (Exception ex) {
            // Any exception from settings, database, URL building, connection, reading or casting
            // ends the send here, with the exception text as detail.
            showError(ex.toString());
            return;
        }

        // Reached only when all three request steps succeeded.
        application.refreshView();
        onSendSucceeded();
    }


    /**
     * Only hides the dialog; the "Schließen" path in onSendClicked disposes it instead.
     */
    final void onCancelClicked(ActionEvent ae) {
        this.setVisible(false);
    }

    /**
     * The sent date is set before InvoiceDao.update so the stored record carries it, and the
     * callback fires only after the update returns. If the save or the callback throws
     * AppException, the error is shown, but the label and the in-memory sent date have already
     * changed.
     */
    private void onSendSucceeded() {
        try {
            // Starts a fresh worker so the balance is read again after the send.
            loadBalance();
            infoArea.setText("Rechnung ist erfolgreich übertragen und wird in Kürze versendet.");
            this.sendButton.setText("Schließen");
            invoice.setSentOn(new Date());
            InvoiceDao.update(invoice);
            callback.accept(null);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Shows the generic message in the info area, adding the detail on its own lines when it is
     * non-empty, such as an exception text or request URL. The button is relabeled so the next
     * click repeats the whole send, asking first only if the invoice already had a sent date.
     */
    private void showError(String detailedMessage) {
        String message = "Es ist ein Fehler aufgetreten. Bitte überprüfen Sie Ihre Internetverbindung und Ihren Guthaben.";
        if (detailedMessage.length() > 0) {
            message += (System.getProperty("line.separator") + "Details: " +
                System.getProperty("line.separator") + detailedMessage);
        }
        this.infoArea.setText(message);
        sendButton.setText("Erneut versuchen");
        // Every failure path also refreshes the application view.
        this.application.refreshView();
    }

    private JButton refreshButton;
    private JButton topUpButton;

    /**
     * onSendClicked reads its label to choose between closing and sending.
     */
    private JButton sendButton;
    private JButton cancelButton;
    private JLabel titleLabel;
    private JLabel currencyLabel;
    private JPanel shippingPanel;
    private JPanel mainPanel;
    private JPanel balancePanel;
    private JRadioButton standardLetterButton;
    private JScrollPane infoScrollPane;
    private ButtonGroup shippingGroup;
    private JTextArea infoArea;
    /**
     * Package-private so BalanceLoadWorker can write the formatted balance into it directly.
     */
    JTextField balanceField;
}
