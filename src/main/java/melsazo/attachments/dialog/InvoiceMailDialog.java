/*
 * Builds a modal mail dialog for an Invoice, a DocumentRecord or any other object. It fills
 * recipient, blind copy, subject and body from a mail template whose placeholders are replaced
 * from that object, and sends through the first configured mail account. The constructor lays out
 * the widgets, then populateFields chooses the template and fills the texts, and only then are the
 * combo bound and initialized set. Sending can render the object to a PDF and packs it, plus file
 * paths gathered by addAttachment, into a MIME multipart. A successful send increments the
 * installation's mail counter; template changes arrive through accept and onResult.
 */
package melsazo.attachments.dialog;

import com.lowagie.text.DocumentException;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DateHelper;
import melsazo.dict.DocumentRecord;
import melsazo.dict.Invoice;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.MailTemplate;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.dto.MailkontoDto;
import melsazo.dto.TextUtils;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.document.ui.DocumentPreviewPanel;
import melsazo.invoice.ui.InvoicePdfGenerator;
import melsazo.settings.EntryDialog;
import melsazo.settings.MailTemplatePanel;
import melsazo.ui2.AppUtils;
import melsazo.ui2.ComponentFocusGuard;
import melsazo.ui2.ConnectionTester;
import melsazo.ui2.MailAuthenticator;

/**
 * Besides being the dialog, it is passed as this to ListenerBinder and EntryDialog. isConfirmed
 * reports whether construction finished, accept takes a chosen template, and onResult reloads the
 * template named in the combo when given 0.
 */
public class InvoiceMailDialog extends JDialog implements Confirmable, EventSink {

    private AppContext app;
    private MailTemplate template;
    /**
     * Handed unchanged to the PDF generator when sendMail has to create one.
     */
    private List pdfParams;
    /**
     * The object being mailed; whether it is an Invoice, a DocumentRecord or neither decides
     * title, recipient, template choice, placeholders and PDF attachment across the class.
     */
    private Object invoice;
    /**
     * Null, an InvoicePdfGenerator or a DocumentPreviewPanel matching the type of invoice.
     * sendMail casts it by that type, so a generator of the other kind passed to the constructor
     * fails with ClassCastException; once created it is kept and reused by later send attempts.
     */
    private Object pdfGenerator;
    /**
     * Base name of the PDF attachment without extension, also used as the checkbox text; empty
     * when the object is neither type.
     */
    private String invoiceName = "";
    /**
     * Absolute file paths as Strings, in the order added; sendMail casts each element to String,
     * and a path added twice is attached twice.
     */
    private List attachments = new ArrayList();
    /**
     * Set true as the constructor's last step and returned by isConfirmed.
     */
    private boolean initialized = false;

    public InvoiceMailDialog(Frame parent, Object invoice, List params, AppContext app, Object pdfGenerator) {
        // Modal, so the caller's setVisible(true) blocks until the dialog is hidden.
        super(parent, true);
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        // Two thirds of the screen width, but at least 1100 pixels: a 1920 wide screen gives 1280,
        // while a 1366 wide one gives 911, which is raised to 1100.
        int width = (int) Math.round(s.width / 1.5);
        if (width < 1100) width = 1100;
        // The height is the screen height less the app's dialog spacing; the parameter app is used
        // because the field is not assigned yet. The size must be set before initComponents, whose
        // pack() sizes the window from it.
        setPreferredSize(new Dimension(width, s.height - app.getDialogSpacing()));
        // Creates every widget; populateFields writes into them, so this has to run before it.
        initComponents();
        this.invoice = invoice;
        this.pdfParams = params;
        this.app = app;
        this.pdfGenerator = pdfGenerator;
        // Positioning reads getWidth, which only has its final value after pack() inside
        // initComponents.
        centerDialog();
        registerEscapeKey();
        // A failure while filling fields is shown to the user but does not stop construction, so
        // the dialog still opens with whatever was filled so far.
        try {
            populateFields();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // The combo is bound only after populateFields has cleared and refilled it, so those
        // changes happen before the binding exists.
        bindTemplateCombo();
        // Any file batch passed to this FileDropHandler becomes extra attachments through
        // addAttachment.
        new ComponentFocusGuard(this, new FileDropHandler(this));
        initialized = true;
    }

    /**
     * Fills every visible text from the app's localized texts and the mailed object, picks the
     * template and sets up the PDF checkbox; called once from the constructor.
     */
    private void populateFields() throws AppException {
        // Recipient address and title depend on the object's type; any other object gets an empty
        // recipient.
        if (invoice instanceof Invoice) {
            Invoice inv = (Invoice) invoice;
            toField.setText(inv.getCustomerEmail());
            this.setTitle(app.getText(1356));
        } else if (invoice instanceof DocumentRecord) {
            DocumentRecord doc = (DocumentRecord) invoice;
            toField.setText(doc.getCustomerMail());
            this.setTitle(app.getText(1357));
        } else {
            toField.setText("");
            this.setTitle(app.getText(1358));
        }
        recipientLabel.setText(app.getText(208) + ":");
        copyLabel.setText(app.getText(1359) + ":");
        blindCopyLabel.setText(app.getText(1360) + ":");
        subjectLabel.setText(app.getText(535) + ":");
        templateLabel.setText(app.getText(1361) + ":");
        chooseFileButton.setText(app.getText(30));
        attachmentsLabel.setText(app.getText(1362) + ":");
        // The attachment list is still empty here, so the count label starts at 0.
        updateAttachmentCount();
        addAttachmentButton.setToolTipText(app.getText(1364));
        sendButton.setText(app.getText(1365));
        cancelButton.setText(app.getText(5));

        // Clears the sample text left by initComponents so the copy field starts empty.
        ccField.setText("");
        // Takes the blind copy address from the first mail account. If the account list is empty,
        // the field stays blank.
        List accounts = app.getDatabase().getMailAccountStore().getAccounts();
        bccField.setText(accounts.isEmpty() ? "" : ((MailkontoDto) accounts.get(0)).getBcc());

        // Drops the sample items before the chosen template's name is added.
        templateComboBox.removeAllItems();
        // Starts from the globally active template; the object's own type replaces it below, but
        // only when its named template is found.
        template = ConfigLookup.findActiveMailTemplate();

        if (invoice instanceof Invoice) {
            Invoice inv = (Invoice) invoice;
            // An invoice type with no record, or whose template name finds nothing, keeps the
            // active template.
            InvoiceSettings curInv = InvoiceTypeDao.findByNameOrNull(inv.getInvoiceType());
            if (curInv != null) {
                MailTemplate mt = MailTemplateRepository.findByNameOrNull(curInv.getMailTemplate());
                if (mt != null) {
                    template = mt;
                }
            }

        } else if (invoice instanceof DocumentRecord) {
            DocumentRecord doc = (DocumentRecord) invoice;
            // For documents, the template named as the document kind's initial email replaces the
            // active one when found.
            MailTemplate mt = MailTemplateRepository.findByNameOrNull(DocumentTypeDao.tryFindByName(doc.getDocumentKind()).getInitialEmail());
            if (mt != null) {
                template = mt;
            }
        }

        // Selects the template's name in the combo, adding it if missing, then fills subject and
        // body; template must be non-null here because getName is called directly.
        AppUtils.selectOrAddItem(template.getName(), templateComboBox);
        fillTemplateTexts();
        // For an invoice the base name is localized text 56, a space and the file-safe number, so
        // a label L and number 1001 give 'L 1001'; for a document it is the file-safe number
        // alone.
        if (invoice instanceof Invoice) {
            invoiceName = app.getText(56) + " ";
            invoiceName += TextUtils.toFileSafeName(((Invoice) invoice).getObjectNumber());
        } else if (invoice instanceof DocumentRecord) {
            DocumentRecord doc = (DocumentRecord) invoice;
            invoiceName = TextUtils.toFileSafeName(doc.getObjectNumber());
        } else {
            // Other objects have nothing to render, so the checkbox is disabled, unticked and
            // hidden; unticking matters because sendMail reads isSelected to decide on a PDF.
            invoiceName = "";
            attachInvoiceCheckBox.setEnabled(false);
            attachInvoiceCheckBox.setSelected(false);
            attachInvoiceCheckBox.setVisible(false);
            attachmentsLabel.setVisible(false);
        }

        // Runs for every type; for other objects it gives the hidden checkbox the empty name.
        attachInvoiceCheckBox.setText(invoiceName);
    }

    private void bindTemplateCombo() {
        ListenerBinder.bindComboBox(this, templateComboBox, 0);
    }

    /**
     * Overwrites subject and body with the template's texts after placeholder replacement,
     * discarding edits in those fields; with no template both fields stay as they are.
     */
    private void fillTemplateTexts() {
        if (template == null) {
            return;
        }

        String mailSubject = template.getSubject();
        mailSubject = applyPlaceholders(mailSubject);
        subjectField.setText(mailSubject);

        String mailText = template.getText();
        mailText = applyPlaceholders(mailText);
        bodyTextArea.setText(mailText);
    }

    /**
     * Dispatches on the object's type; for any other object the text comes back unchanged,
     * placeholders included.
     */
    private String applyPlaceholders(String value) {
        if (invoice instanceof Invoice) {
            return replaceInvoicePlaceholders((Invoice) invoice, value);
        } else if (invoice instanceof DocumentRecord) {
            return replaceDocumentPlaceholders((DocumentRecord) invoice, value);
        }
        return value;
    }

    /**
     * Swaps each !token! for a value from the invoice with String.replace, which replaces every
     * occurrence literally; tokens absent from the text are skipped and unknown ones stay as
     * written. A getter returning null makes String.replace throw NullPointerException, so every
     * field used must be non-null. Being public and static, it needs no dialog instance.
     */
    public static String replaceInvoicePlaceholders(Invoice doc, String mailText) {
        // The greeting is gendered only when the salutation equals Frau or Herr ignoring case and
        // the name is not blank: 'frau' gives 'Sehr geehrte Frau ' plus the name through
        // TextUtils.toHtml, while 'Herr' with a blank name falls back to 'Sehr geehrte Damen und
        // Herren'.
        if (mailText.contains("!anrede!")) {
            if (doc.getCustomerSalutation().equalsIgnoreCase("Frau") && !doc.getCustomerName().trim().isEmpty()) {
                mailText = mailText.replace("!anrede!", "Sehr geehrte Frau " + TextUtils.toHtml(doc.getCustomerName()));
            } else if (doc.getCustomerSalutation().equalsIgnoreCase("Herr") && !doc.getCustomerName().trim().isEmpty()) {
                mailText = mailText.replace("!anrede!", "Sehr geehrter Herr " + TextUtils.toHtml(doc.getCustomerName()));
            } else {
                mailText = mailText.replace("!anrede!", "Sehr geehrte Damen und Herren");
            }
        }

        mailText = mailText.replace("!zahlungsmethode!", doc.getPaymentMethod());
        // Bank lines serve two tokens each: getBankLine2 fills both IBAN (through toHtml) and
        // account number (unconverted), getBankLine3 both BIC and bank code, so either naming
        // works in a template.
        mailText = mailText.replace("!bankdaten.inhaber!", doc.getBankLine1());
        mailText = mailText.replace("!bankdaten.iban!", TextUtils.toHtml(doc.getBankLine2()));
        mailText = mailText.replace("!bankdaten.konto!", doc.getBankLine2());
        mailText = mailText.replace("!bankdaten.bic!", doc.getBankLine3());
        mailText = mailText.replace("!bankdaten.blz!", doc.getBankLine3());
        mailText = mailText.replace("!bankdaten.bank!", doc.getBankLine4());
        mailText = mailText.replace("!verwendungszweck!", TextUtils.toHtml(doc.getUsagePurpose()));

        // '!betrag.ust!' is not a substring of '!betrag.ustsatz!' because of its closing '!', so
        // the order of these two replacements does not matter.
        mailText = mailText.replace("!betrag.brutto!", doc.getGrossTotal().toDisplayString());
        mailText = mailText.replace("!betrag.netto!", doc.getNetTotal().toDisplayString());
        mailText = mailText.replace("!betrag.ustsatz!", doc.getTaxRate().toDisplayString());
        mailText = mailText.replace("!betrag.ust!", doc.getTaxAmount().toDisplayString());

        // !nummer!, !datum! and !status! are the tokens replaceDocumentPlaceholders also handles,
        // letting one template text work for both kinds of object.
        mailText = mailText.replace("!zahlungsfrist!", DateHelper.formatDate(doc.getStatusUntil()));
        mailText = mailText.replace("!rechnungsNummer!", doc.getObjectNumber());
        mailText = mailText.replace("!nummer!", doc.getObjectNumber());
        mailText = mailText.replace("!rechnungsDatum!", DateHelper.formatDate(doc.getInvoiceDate()));
        mailText = mailText.replace("!datum!", DateHelper.formatDate(doc.getInvoiceDate()));
        mailText = mailText.replace("!rechnungsLeistungAb!", DateHelper.formatDate(doc.getServiceFrom()));
        mailText = mailText.replace("!rechnungsLeistungBis!", DateHelper.formatDate(doc.getServiceTo()));
        mailText = mailText.replace("!rechnungsZahlungsstatus!", doc.getPaymentStatus());
        mailText = mailText.replace("!status!", doc.getPaymentStatus());
        mailText = mailText.replace("!rechnungsBezahltam!", DateHelper.formatDate(doc.getPaidOn()));
        mailText = mailText.replace("!kunden_nr!", doc.getCustomerNumber());

        return mailText;
    }

    /**
     * Document counterpart with the same greeting rule and the same non-null requirement, but only
     * amount, number, date, status, subject and customer number tokens; invoice-only tokens such
     * as bank data stay in the text as written.
     */
    public static String replaceDocumentPlaceholders(DocumentRecord doc, String mailText) {
        if (mailText.contains("!anrede!")) {
            if (doc.getCustomerSalutation().equalsIgnoreCase("Frau") && !doc.getCustomerName().trim().isEmpty()) {
                mailText = mailText.replace("!anrede!", "Sehr geehrte Frau " + TextUtils.toHtml(doc.getCustomerName()));
            } else if (doc.getCustomerSalutation().equalsIgnoreCase("Herr") && !doc.getCustomerName().trim().isEmpty()) {
                mailText = mailText.replace("!anrede!", "Sehr geehrter Herr " + TextUtils.toHtml(doc.getCustomerName()));
            } else {
                mailText = mailText.replace("!anrede!", "Sehr geehrte Damen und Herren");
            }
        }

        mailText = mailText.replace("!betrag.brutto!", doc.getGrossAmount().toDisplayString());
        mailText = mailText.replace("!betrag.netto!", doc.getNetAmount().toDisplayString());
        mailText = mailText.replace("!betrag.ustsatz!", doc.getVatRate().toDisplayString());
        mailText = mailText.replace("!betrag.ust!", doc.getVatAmount().toDisplayString());
        mailText = mailText.replace("!nummer!", doc.getObjectNumber());
        mailText = mailText.replace("!datum!", DateHelper.formatDate(doc.getDate()));
        mailText = mailText.replace("!status!", doc.getStatus());
        mailText = mailText.replace("!betreff!", doc.getSubject());
        mailText = mailText.replace("!kunden_nr!", doc.getCustomerNumber());

        return mailText;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panel = new JPanel();
        recipientLabel = new JLabel();
        toField = new JTextField();
        copyLabel = new JLabel();
        blindCopyLabel = new JLabel();
        ccField = new JTextField();
        bccField = new JTextField();
        subjectField = new JTextField();
        subjectLabel = new JLabel();
        templateLabel = new JLabel();
        templateComboBox = new JComboBox<>();
        scrollPane = new JScrollPane();
        bodyTextArea = new JTextArea();
        attachmentsLabel = new JLabel();
        attachInvoiceCheckBox = new JCheckBox();
        sendButton = new JButton();
        chooseFileButton = new JButton();
        attachmentCountLabel = new JLabel();
        addAttachmentButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnung per E-Mail versenden");

        panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        recipientLabel.setText("Rechnungsempfänger:");

        // Sample texts like this are replaced by populateFields before the dialog is shown.
        toField.setText("jTextField1");

        copyLabel.setText("Kopie an:");

        blindCopyLabel.setText("Versteckte Kopie an:");

        ccField.setText("jTextField2");

        bccField.setText("jTextField3");

        subjectField.setText("jTextField4");

        subjectLabel.setText("Betreff:");

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(copyLabel)
                    .addComponent(blindCopyLabel)
                    .addComponent(recipientLabel)
                    .addComponent(subjectLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(subjectField)
                    .addComponent(toField, GroupLayout.Alignment.TRAILING)
                    .addComponent(ccField, GroupLayout.Alignment.TRAILING)
                    .addComponent(bccField))
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recipientLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ccField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(blindCopyLabel)
                    .addComponent(bccField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(subjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subjectLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        templateLabel.setText("Vorlage für E-Mail Text:");

        templateComboBox.setMaximumRowCount(20);
        templateComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Every action event of the combo goes to onTemplateSelected through
        // TemplateSelectionListener.
        templateComboBox.addActionListener(new TemplateSelectionListener(this));

        bodyTextArea.setColumns(20);
        // Uses the text field font so the body matches the header fields; lines wrap at word
        // boundaries inside the scroll pane.
        bodyTextArea.setFont(UIManager.getFont("TextField.font"));
        bodyTextArea.setLineWrap(true);
        bodyTextArea.setRows(5);
        bodyTextArea.setWrapStyleWord(true);
        scrollPane.setViewportView(bodyTextArea);

        attachmentsLabel.setText("Angehängte Dateien:");

        // Ticked by default, so a PDF is attached unless the user unticks it or populateFields
        // hides the box.
        attachInvoiceCheckBox.setSelected(true);
        attachInvoiceCheckBox.setText("Rechnung 1001.pdf");

        // Icons load from the classpath root; getResource returns null when an image is not
        // bundled.
        sendButton.setIcon(new ImageIcon(getClass().getResource("/Email_24.png"))); // NOI18N
        sendButton.setText("Senden");
        sendButton.addActionListener(new AccessActionListener(this));

        chooseFileButton.setText("auswählen...");
        chooseFileButton.addActionListener(new ValidateActionListener(this));

        attachmentCountLabel.setText("(0 weitere Anhänge)");

        addAttachmentButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addAttachmentButton.addActionListener(new AddAttachmentListener(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(templateLabel)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(templateComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(chooseFileButton))
                    .addComponent(scrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(attachmentsLabel)
                        .addGap(18, 18, 18)
                        .addComponent(attachInvoiceCheckBox)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(attachmentCountLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(addAttachmentButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 141, Short.MAX_VALUE)
                        .addComponent(sendButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(templateLabel)
                    .addComponent(templateComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseFileButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sendButton)
                    .addComponent(attachmentsLabel)
                    .addComponent(attachInvoiceCheckBox)
                    .addComponent(attachmentCountLabel)
                    .addComponent(addAttachmentButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // Sizes the window from the preferred size the constructor set before this call.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sends with the first mail account: checks for an account, optionally renders the PDF, builds
     * a session and a multipart message, sends it, then updates the mail counter and hides the
     * dialog. Every failure path restores the cursor, shows an error and returns with the dialog
     * still open for another try.
     */
    void sendMail(ActionEvent evt) {//GEN-FIRST:event_sendMail
        // Checked before the wait cursor is set, so this early return has no cursor to restore.
        if (app.getDatabase().getMailAccountStore().getAccounts().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Kein gültiges Mailkonto vorhanden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        MailkontoDto mail_record = (MailkontoDto)app.getDatabase().getMailAccountStore().getAccounts().get(0);
        
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(hourglassCursor);
                
        String pdf_file = null;
        // For an object of neither type pdf_file stays null even if ticked, and no PDF part is
        // added.
        if (attachInvoiceCheckBox.isSelected()) {
            try {
                if (invoice instanceof Invoice) {
                    // Created only when none was supplied, then kept in the field, so a retry
                    // after a failed send reuses it.
                    if (this.pdfGenerator == null) {
                        this.pdfGenerator = new InvoicePdfGenerator(app, (Invoice) invoice, pdfParams);
                    }
                    pdf_file = ((InvoicePdfGenerator) (this.pdfGenerator)).generatePdf();
                } else if (invoice instanceof DocumentRecord) {
                    if (this.pdfGenerator == null) {
                        this.pdfGenerator = new DocumentPreviewPanel(app, (DocumentRecord) invoice, pdfParams);
                    }
                    pdf_file = ((DocumentPreviewPanel) (this.pdfGenerator)).exportPdf();
                }
            } catch (IOException ex) {
                // Each PDF failure is logged, reported and followed by a view refresh and cursor
                // reset; the AppException branch below skips logging and refresh.
                Logger.getLogger(InvoiceMailDialog.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "PDF-Datei konnte nicht erzeugt werden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
                app.refreshView();
                setCursor(normalCursor);
                return;
            } catch (DocumentException ex) {
                Logger.getLogger(InvoiceMailDialog.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "PDF-Datei konnte nicht erzeugt werden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
                app.refreshView();
                setCursor(normalCursor);
                return;
            } catch (URISyntaxException ex) {
                Logger.getLogger(InvoiceMailDialog.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "PDF-Datei konnte nicht erzeugt werden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
                app.refreshView();
                setCursor(normalCursor);
                return;
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
                setCursor(normalCursor);
                return;
            }
        }

     
        final String mail_name = mail_record.getName();
        final String mail_login = mail_record.getMail_name();
        final String mail_passw = mail_record.getMail_passw();
        final String host_name = mail_record.getHost();
        final String port_nr = mail_record.getPort();
        String protokoll = mail_record.getProtokoll();
        // A blank protocol setting falls back to TLS before the session properties are built.
        if (protokoll.isEmpty()) {
            protokoll = "TLS";
        }

        Authenticator authenticator = new MailAuthenticator(mail_login, mail_passw);
        // Session.getInstance builds a new session per send from protocol, host and port, with the
        // account login and password as credentials.
        Session session = Session.getInstance(ConnectionTester.buildProperties(protokoll, host_name, port_nr), authenticator);

        try {
            String email_text = bodyTextArea.getText();
            // The body is sent as HTML, so plain newlines become <br /> to keep the line breaks.
            email_text = email_text.replace("\n", "<br />");
            Message message = new MimeMessage(session);

            message.setFrom(new InternetAddress(mail_login));
            // Semicolons become commas because InternetAddress.parse separates addresses by
            // commas, so a list written as 'A;B' is parsed as two addresses.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toField.getText().replaceAll(";", ",")));
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(ccField.getText().replaceAll(";", ",")));
            message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(bccField.getText().replaceAll(";", ",")));
            // The reply-to is the login address, shown with the account name (a person's name).
            message.setReplyTo(new Address[]{new InternetAddress(mail_login, mail_name, "UTF-8")});
            // Base64 with UTF-8 keeps non-ASCII subject characters such as umlauts intact.
            message.setSubject(MimeUtility.encodeText(subjectField.getText(), "utf-8", "B"));

            // Registers content handlers for HTML, XML, plain text, multipart and message parts on
            // the process-wide default command map, which DataHandler consults when writing parts;
            // this global change is repeated on every send.
            MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
            CommandMap.setDefaultCommandMap(mc);

            // Create the message body part
            MimeBodyPart messageBodyPart = new MimeBodyPart();

            // Fill the message
            messageBodyPart.setContent(email_text,"text/html; charset=UTF-8");

            // Create a multipart message for attachment
            Multipart multipart = new MimeMultipart();

            // Set text message part
            multipart.addBodyPart(messageBodyPart);            
            
            if(null != pdf_file) {
              // Second part is attachment
                MimeBodyPart attachmentPart = new MimeBodyPart();
                DataSource source = new FileDataSource(pdf_file);
                attachmentPart.setDataHandler(new DataHandler(source));
                // The PDF takes invoiceName plus '.pdf', so base name 'L 1001' gives 'L 1001.pdf'
                // whatever the generated file is called on disk.
                attachmentPart.setFileName(invoiceName + ".pdf");
                multipart.addBodyPart(attachmentPart);         }

            
            // Extra files follow the PDF in the order they were added; each part is named by
            // FileDataSource.getName, the last component of its path.
            for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
                String filePath = (String) iterator.next();
                MimeBodyPart filePart = new MimeBodyPart();
                DataSource fileSource = new FileDataSource(filePath);
                filePart.setDataHandler(new DataHandler(fileSource));
                filePart.setFileName(fileSource.getName());
                multipart.addBodyPart(filePart);
            }

            // Set multipart message's content
            message.setContent(multipart, "text/html;charset=\"UTF-8\"");

            // Set Header field
            message.setHeader("Content-Transfert-Encoding", "base64");

            // Send message
            Transport.send(message);
        } catch (MessagingException e) {
            // A send failure leaves fields and attachments intact, so the user can correct
            // addresses and press send again.
            app.refreshView();
            setCursor(normalCursor);
            JOptionPane.showMessageDialog(this, "E-Mail konnte nicht verschickt werden. Überprüfen Sie bitte Ihre Internet-Verbindung.\n" + e.toString(), app.getText(29), JOptionPane.ERROR_MESSAGE);
              return;
            } catch (UnsupportedEncodingException e) {
        // UnsupportedEncodingException can come from the reply-to name or the subject encoding
        // above.
        app.refreshView();
        setCursor(normalCursor);
        JOptionPane.showMessageDialog(this, "E-Mail konnte nicht verschickt werden. Überprüfen Sie bitte Ihre Codierung.\n" + e.toString(), app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
            }
        // The counter is only incremented after Transport.send has returned successfully.
        int anzMails = app.getDatabase().getInstallationStore().getInstallation().getAnzMails() + 1;
        // The incremented value is written back to the installation record and saved before the
        // dialog hides.
        app.getDatabase().getInstallationStore().getInstallation().setAnzMails(anzMails);
        app.getDatabase().getInstallationStore().save();
        // Hides rather than disposes; the opener's modal setVisible(true) call returns at this
        // point.
        this.setVisible(false);
        app.refreshView();
        setCursor(normalCursor);
    }//GEN-LAST:event_sendMail

    final void onTemplateSelected(ActionEvent evt) {

    }

    /**
     * Opens the template editor for the name selected in the combo, passing this dialog as the
     * third argument; with no selection, toString throws NullPointerException.
     */
    final void showTemplateDialog(ActionEvent evt) {
        EntryDialog templateDialog = new EntryDialog(app, new MailTemplatePanel(app, templateComboBox.getSelectedItem().toString()), this);
        templateDialog.setVisible(true);
    }

    /**
     * Only hides, keeping fields and attachments; DISPOSE_ON_CLOSE applies to closing through the
     * window frame, not to this.
     */
    final void closeDialog(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Builds the attachment dialog with the path list and a CallbackHandler for this dialog, but
     * shows it only when at least one file has been added.
     */
    final void chooseAttachments(ActionEvent evt) {
        AttachmentDialog attDialog = new AttachmentDialog(app, attachments, new CallbackHandler(this));
        if (!attachments.isEmpty()) {
            attDialog.setVisible(true);
        }

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addAttachmentButton;
    private JCheckBox attachInvoiceCheckBox;
    private JLabel attachmentCountLabel;
    private JLabel attachmentsLabel;
    private JTextField bccField;
    private JLabel blindCopyLabel;
    private JButton cancelButton;
    private JTextArea bodyTextArea;
    private JButton chooseFileButton;
    private JTextField ccField;
    private JLabel copyLabel;
    private JLabel recipientLabel;
    private JPanel panel;
    private JScrollPane scrollPane;
    private JButton sendButton;
    private JTextField subjectField;
    private JLabel subjectLabel;
    /**
     * Raw type; its items are template names as Strings, which onResult casts back.
     */
    private JComboBox templateComboBox;
    private JLabel templateLabel;
    private JTextField toField;
    // End of variables declaration//GEN-END:variables

    private void centerDialog() {
        // Centers horizontally at the top edge: a 1920 wide screen and a 1280 wide dialog give x =
        // 320, y = 0. On Linux the first screen device's width is used instead of the toolkit
        // size, and with no devices the location stays unset.
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension dim;
        dim = tk.getScreenSize();

        int ulkX, ulkY;
        ulkX = (tk.getScreenSize().width - this.getWidth()) / 2;
        ulkY = 0;

        if (AppContext.isLinux()) {
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] gs = env.getScreenDevices();
            if (gs.length > 0) {
                GraphicsDevice gd = gs[0];
                Rectangle bounds = gd.getDefaultConfiguration().getBounds();
                ulkX = (bounds.width - this.getWidth()) / 2;
                ulkY = 0;
                setLocation(ulkX, ulkY);
            }
        } else {
            setLocation(ulkX, ulkY);
        }
    }

    /**
     * Escape anywhere in the focused window fires a CancelListener, the same listener type the
     * cancel button uses.
     */
    private void registerEscapeKey() {
        CancelListener escapeAction = new CancelListener(this);
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(escapeAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Context that is not a MailTemplate is ignored; a template replaces the current one and its
     * name is selected, or added and selected, in the combo.
     */
    @Override
    public void accept(Object context) {
        if (context instanceof MailTemplate) {
            this.template = (MailTemplate) context;
            AppUtils.selectOrAddItem(template.getName(), templateComboBox);
            onTemplateSelected(null);
        }
    }

    /**
     * True only after the constructor has finished, including field population and combo binding.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    @Override
    public void onResult(int result) {
        // Result 0 reloads the template by the name selected in the combo and refills subject and
        // body, overwriting edits; other results change nothing. A failed lookup is shown and
        // leaves the previous template in place.
        if (result == 0) {
            try {
                this.template = MailTemplateRepository.findByName((String) templateComboBox.getSelectedItem());
                this.fillTemplateTexts();
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
    }

    final void updateAttachmentCount() {
        // Fills the count into localized text 1363 by replacing every literal '10' with the size,
        // so a text 'X 10 Y' with two attachments becomes '(X 2 Y)'.
        String text = app.getText(1363);
        int anzAnhaenge = attachments.size();
        text = text.replaceAll("10", anzAnhaenge + "");
        attachmentCountLabel.setText("(" + text + ")");
    }

    /**
     * Stores the absolute path, so a later change of working directory does not affect it, then
     * refreshes the count; existence and duplicates are not checked.
     */
    public void addAttachment(File file) {
        attachments.add(file.getAbsolutePath());
        updateAttachmentCount();

    }
}
