/*
 * Modal dialog that creates a new invoice or document record from an existing Invoice or
 * DocumentRecord. The constructor builds the widgets, then replaces their placeholder texts with
 * application texts and prefills numbers, dates and the note from the source, then fills the
 * status list of the chosen template. Radio and combo handlers change which controls are enabled,
 * visible or focused. On save, submit validates the input and takes one of four paths, chosen by
 * the target (invoice radio or document radio) and the source class. Each path fills a new record
 * from the source and the dialog, stores it, copies the positions under the new id and refreshes
 * the matching main-frame view.
 */
package melsazo.invoice.ui;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import melsazo.dto.config.DocumentKinds;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.DocumentPricing;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.ValidationErrors;
import melsazo.dict.DocumentPosition;
import melsazo.dict.DocumentRecord;
import melsazo.dict.DocumentText;
import melsazo.dict.DocumentType;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dictionary.DocumentDao;
import melsazo.dictionary.DocumentTextDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.DokumentenpositionDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dictionary.InvoicePositionDao;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.b.settings.NumberGenerator;
import melsazo.ui2.AppUtils;

/**
 * The user's choices are not tracked in fields as they change; the save path reads them straight
 * from the widgets when the user saves, so widget state is the single record of what was chosen.
 */
public class NewDocumentDialog extends javax.swing.JDialog {
    /**
     * Supplies the texts looked up by numeric id and the main frame for ownership and view
     * refresh; error display goes through the melsazo.ui.AppContext singleton instead.
     */
    private melsazo.AppContext application;
    /**
     * The source record. loadFields and submit act on Invoice and DocumentRecord; for any other
     * object the labels keep their placeholders, and submit stores nothing but still refreshes a
     * view and hides the dialog.
     */
    private Object document;
    private java.util.List choices;
    /**
     * Stays false while loadFields runs, so any updateSubtypes call made in that time returns at
     * once; the constructor sets it and then calls updateSubtypes itself.
     */
    private boolean initialized = false;

    /**
     * Passing the main frame as owner with true makes the dialog modal, so the main window is
     * blocked while it is shown.
     */
    public NewDocumentDialog(melsazo.AppContext app, Object document, List choices) {
        super(app.getMainFrame(), true);
        // initComponents must come first because loadFields and registerEscapeKey work on the
        // widgets and root pane it creates.
        initComponents();
        registerEscapeKey();
        application = app;
        this.document = document;
        this.choices = choices;
        // If loadFields throws, the flag stays false and the error is shown, but the dialog still
        // exists, and from then on every updateSubtypes call returns without filling the status
        // box.
        try {
            loadFields();
            // Set before the next call so that updateSubtypes passes its guard and fills the
            // status box for the template selected during loading.
            initialized = true;
            updateSubtypes();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    private void loadFields() throws AppException {
        // Each visible text is fetched by numeric id from the application, replacing the German
        // design-time texts set in initComponents.
        this.setTitle(application.getText(162));
        templateLabel.setText(application.getText(385) + ":");
        customerLabel.setText(application.getText(54) + ":");
        invoiceRadio.setText(application.getText(243));
        paidRadio.setText(application.getText(176));
        dueLabel.setText(application.getText(201));
        // The two entries are added in a fixed order because onPaymentChanged reads the index:
        // entry 0 means a due date 14 days ahead, any other index means today.
        paymentTermBox.removeAllItems();
        paymentTermBox.addItem(application.getText(388));
        paymentTermBox.addItem(application.getText(389));
        documentRadio.setText(application.getText(162));
        statusLabel.setText(application.getText(3) + ":");
        ((javax.swing.border.TitledBorder) numberPanel.getBorder()).setTitle(application.getText(177) + " / " + application.getText(323));
        autoNumberRadio.setText(application.getText(390));
        manualNumberRadio.setText(application.getText(391));
        ((javax.swing.border.TitledBorder) datePanel.getBorder()).setTitle(application.getText(199) + " / " + application.getText(392));
        takeDateRadio.setText(application.getText(393));
        currentDateRadio.setText(application.getText(394));
        otherDateRadio.setText(application.getText(395));
        ((javax.swing.border.TitledBorder) notePanel.getBorder()).setTitle(application.getText(207));
        deleteNoteButton.setToolTipText(application.getText(1342));
        // One formatted value of today is reused for the note prefix, the paid date and the
        // current-date field, so all three match.
        String today = melsazo.ui.DateHelper.todayFormatted(AppContext.getInstance());
        // The order of these three entries is a contract: saveInvoiceFields maps the selected
        // index to a stored status word and updateStatusVisibility compares with text 168, the
        // first entry.
        statusBox.removeAllItems();
        statusBox.addItem(application.getText(168));
        statusBox.addItem(application.getText(169));
        statusBox.addItem(application.getText(170));
        saveButton.setText(application.getText(33));
        cancelButton.setText(application.getText(5));

        // For an Invoice source the invoice radio keeps the selection made in initComponents, so
        // the default target is again an invoice.
        if (document instanceof Invoice) {
            Invoice invoice = (Invoice) document;
            nameLabel.setText(application.getText(56) + " " + invoice.getObjectNumber());
            detailLabel.setText(invoice.getCustomerAddress1());

            // Shows the source's date, which is used when the user picks the take-date option; the
            // field itself stays disabled.
            takeDateField.setText(DateHelper.formatDate(invoice.getInvoiceDate()));
            // Example: today's date, text 386, ": ", text 56, then source number 4711 on the first
            // line, and the source's note on the next line.
            noteArea.setText(today + " " + application.getText(386)
                    + ": " + application.getText(56) + " "
                    + invoice.getObjectNumber() + "\n"
                    + invoice.getNote());
        } else if (document instanceof DocumentRecord) {
            DocumentRecord record = (DocumentRecord) document;
            nameLabel.setText(record.getDocumentKind() + " " + record.getObjectNumber());
            detailLabel.setText(record.getCustomerAddress1());
            // Sources whose kind equals INVOICE, CREDIT_NOTE or CANCELLATION preselect the invoice
            // target; every other kind preselects the document target, which updateEnabledState
            // reads further down.
            if (record.getDocumentKind().equals(DocumentKinds.INVOICE)
                    || record.getDocumentKind().equals(DocumentKinds.CREDIT_NOTE)
                    || record.getDocumentKind().equals(DocumentKinds.CANCELLATION)) {
                invoiceRadio.setSelected(true);
            } else {
                documentRadio.setSelected(true);
            }
            takeDateField.setText(DateHelper.formatDate(record.getDate()));
            // Same prefix layout as the invoice case, but the kind of the record replaces text 56
            // and the internal note follows.
            noteArea.setText(today + " " + application.getText(386)
                    + ": " + record.getDocumentKind() + " "
                    + record.getObjectNumber() + "\n"
                    + record.getInternalNote());
        }

        // Calendar.add rolls over month and year ends, so the default due date is exactly 14
        // calendar days after today, the same rule onPaymentChanged applies for entry 0.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 14);
        String due = melsazo.ui.DateHelper.formatDate(cal.getTime());
        dueDateField.setText(due);
        paidDateField.setText(today);
        templateBox.removeAllItems();
        // The box lists every document type by description; updateSubtypes and saveDocumentFields
        // later look a type up by this same text.
        List<DocumentType> types = DocumentTypeDao.getAll();
        for (DocumentType dt : types) {
            templateBox.addItem(dt.getDescription());
        }
        // For an Invoice source, text 387 is passed to AppUtils.selectOrAddItem for the template
        // box; if no document type has that description, updateSubtypes finds nothing and leaves
        // the status box empty.
        if (document instanceof Invoice) {
            AppUtils.selectOrAddItem(application.getText(387),
                    templateBox);
        }
        // Emptied here and filled by updateSubtypes once the constructor has set initialized.
        subtypeBox.removeAllItems();
        currentDateField.setText(today);
        // The design-time placeholders are cleared, so a manual number or other date must be typed
        // in; validateInput rejects an empty manual number and an unparsable other date.
        numberField.setText("");
        otherDateField.setText("");

        // Applies the enable rules to the radios preselected above, so the initial state matches
        // the source kind.
        updateEnabledState();

        saveButton.requestFocus();

        // Uses the size that pack() set at the end of initComponents. Example: screen 1920 by 1080
        // and dialog 600 by 400 give x 660 and y 340.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int defaultX = (dim.width - this.getWidth()) / 2;
        int y = (dim.height - this.getHeight()) / 2;

        if (AppContext.isWindows()) {
            // centering on the monitor instead of the screen
            final GraphicsEnvironment ge = GraphicsEnvironment
                    .getLocalGraphicsEnvironment();
            final GraphicsDevice[] gs = ge.getScreenDevices();

            // On Windows the x offset comes from the bounds of the first screen device in the list
            // while y still uses the toolkit size; with no devices no location is set and the
            // dialog keeps its default position.
            if (gs.length > 0) {
                this.setLocation(((gs[0]).getDefaultConfiguration().getBounds().width - this.getWidth()) / 2, y);
            }
        } else {
            // Other platforms center on the full toolkit screen size in both directions.
            this.setLocation(defaultX, y);
        }
    }

    /**
     * Applies three independent rules, each from one radio group, and is called at startup and
     * after every radio change.
     */
    private void updateEnabledState() {
        // The invoice target enables the payment controls and disables template and status
        // selection; the document target swaps both sets. Visibility of the due-date controls is
        // handled separately by updateStatusVisibility.
        if (invoiceRadio.isSelected()) {
            openRadio.setEnabled(true);
            dueDateField.setEnabled(true);
            paidDateField.setEnabled(true);
            paymentTermBox.setEnabled(true);
            statusBox.setEnabled(true);
            paidRadio.setEnabled(true);
            templateBox.setEnabled(false);
            subtypeBox.setEnabled(false);
        } else {
            openRadio.setEnabled(false);
            dueDateField.setEnabled(false);
            paidDateField.setEnabled(false);
            paymentTermBox.setEnabled(false);
            statusBox.setEnabled(false);
            paidRadio.setEnabled(false);
            templateBox.setEnabled(true);
            subtypeBox.setEnabled(true);
        }
        // A typed number is only editable with manual numbering; auto numbering draws a number at
        // save time.
        if (autoNumberRadio.isSelected()) {
            numberField.setEnabled(false);
        } else {
            numberField.setEnabled(true);
        }
        // The take-date and current-date fields are never touched here and stay disabled as
        // display-only values from initComponents.
        if (otherDateRadio.isSelected()) {
            otherDateField.setEnabled(true);
        } else {
            otherDateField.setEnabled(false);
        }
    }

    /**
     * Fills the status box from the document type whose description matches the selected template.
     */
    private void updateSubtypes() throws AppException {
        // Returns while the template box is empty, for example after removeAllItems, and while
        // loadFields is still running.
        if (templateBox.getSelectedItem() == null || !initialized) {
            return;
        }
        DocumentType dt = DocumentTypeDao.findByName(
                templateBox.getSelectedItem().toString());
        // When no type matches, the status box keeps its current items, which after loadFields
        // means it stays empty.
        if (dt == null) {
            return;
        }
        subtypeBox.removeAllItems();
        // The type's status list is '#'-separated: "A#B#C" gives the three entries A, B and C in
        // that order.
        String[] types = dt.getStatusList().split("#");
        for (int i = 0; i < types.length; i++) {
            subtypeBox.addItem(types[i]);
        }
        // The type's initial status is passed to AppUtils.selectOrAddItem for the status box after
        // the listed entries are added.
        AppUtils.selectOrAddItem(dt.getInitialStatus(), subtypeBox);
    }

    /**
     * Generated form code: creates the widgets with German design-time texts and placeholder
     * values that loadFields replaces, wires each control to a listener object built with this
     * dialog, lays the panels out and packs the window.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Four groups keep the radios exclusive within each choice: target type, numbering, date
        // source and payment state.
        typeGroup = new javax.swing.ButtonGroup();
        numberGroup = new javax.swing.ButtonGroup();
        dateGroup = new javax.swing.ButtonGroup();
        paymentGroup = new javax.swing.ButtonGroup();
        templateLabel = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        typePanel = new javax.swing.JPanel();
        invoiceRadio = new javax.swing.JRadioButton();
        documentRadio = new javax.swing.JRadioButton();
        templateBox = new javax.swing.JComboBox();
        paymentPanel = new javax.swing.JPanel();
        openRadio = new javax.swing.JRadioButton();
        dueDateField = new javax.swing.JTextField();
        paymentTermBox = new javax.swing.JComboBox();
        paidRadio = new javax.swing.JRadioButton();
        paidDateField = new javax.swing.JTextField();
        dueLabel = new javax.swing.JLabel();
        statusBox = new javax.swing.JComboBox();
        subtypeBox = new javax.swing.JComboBox();
        statusLabel = new javax.swing.JLabel();
        customerLabel = new javax.swing.JLabel();
        numberPanel = new javax.swing.JPanel();
        autoNumberRadio = new javax.swing.JRadioButton();
        manualNumberRadio = new javax.swing.JRadioButton();
        numberField = new javax.swing.JTextField();
        datePanel = new javax.swing.JPanel();
        takeDateRadio = new javax.swing.JRadioButton();
        currentDateRadio = new javax.swing.JRadioButton();
        otherDateRadio = new javax.swing.JRadioButton();
        takeDateField = new javax.swing.JTextField();
        currentDateField = new javax.swing.JTextField();
        otherDateField = new javax.swing.JTextField();
        notePanel = new javax.swing.JPanel();
        noteScroll = new javax.swing.JScrollPane();
        noteArea = new javax.swing.JTextArea();
        deleteNoteButton = new javax.swing.JButton();
        nameLabel = new javax.swing.JLabel();
        detailLabel = new javax.swing.JLabel();

        // Closing through the window frame disposes the dialog, while the cancel path only hides
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Neues Dokument");

        templateLabel.setText("Vorlage:");

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Anlegen");
        // Every listener receives this dialog. Static entry points near the end of the class
        // forward to private handlers, such as the cancel and radio handlers.
        saveButton.addActionListener(new SaveClickedListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new NewDocumentHideListener(this));

        typePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        typeGroup.add(invoiceRadio);
        // Design-time defaults: invoice target, open payment, automatic number and current date.
        // The first updateEnabledState call starts from these.
        invoiceRadio.setSelected(true);
        invoiceRadio.setText("Neue Rechnung");
        invoiceRadio.addActionListener(new InvoiceSelectedListener(this));

        typeGroup.add(documentRadio);
        documentRadio.setText("Neues Dokument");
        documentRadio.addActionListener(new DocumentRadioListener(this));

        templateBox.setMaximumRowCount(24);
        // Placeholder entries; loadFields replaces them with the document type descriptions.
        templateBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        templateBox.addActionListener(new TemplateBoxListener(this));

        paymentGroup.add(openRadio);
        openRadio.setSelected(true);
        openRadio.addActionListener(new OpenRadioListener(this));

        dueDateField.setText("jTextField5");

        // Placeholder entries; loadFields replaces them with texts 388 and 389.
        paymentTermBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "innerhalb 14 Tagen", "sofort", "" }));
        paymentTermBox.addActionListener(new PaymentChangedListener(this));

        paymentGroup.add(paidRadio);
        paidRadio.setText(" bezahlt am");
        paidRadio.addActionListener(new PaidRadioListener(this));

        paidDateField.setText("jTextField6");

        dueLabel.setText("fällig bis");

        // Placeholder entry; loadFields replaces it with the three status texts whose order
        // saveInvoiceFields depends on.
        statusBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Umtausch"}));
        statusBox.addActionListener(new RefreshStatusListener(this));

        javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
        paymentPanel.setLayout(paymentPanelLayout);
        paymentPanelLayout.setHorizontalGroup(
                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                .addComponent(openRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dueLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(paymentTermBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(paymentPanelLayout.createSequentialGroup()
                .addComponent(paidRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))).addContainerGap())
        );
        paymentPanelLayout.setVerticalGroup(
                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(openRadio)
                .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(paymentTermBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(dueLabel)
                .addComponent(statusBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(paidRadio)
                .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder entries; loadFields empties the box and updateSubtypes fills it.
        subtypeBox.setMaximumRowCount(24);
        subtypeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusLabel.setText("Status:");

        javax.swing.GroupLayout typePanelLayout = new javax.swing.GroupLayout(typePanel);
        typePanel.setLayout(typePanelLayout);
        typePanelLayout.setHorizontalGroup(
                typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(typePanelLayout.createSequentialGroup()
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(typePanelLayout.createSequentialGroup()
                .addComponent(invoiceRadio)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(typePanelLayout.createSequentialGroup()
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(statusLabel)
                .addComponent(documentRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(subtypeBox, javax.swing.GroupLayout.PREFERRED_SIZE, 195, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(templateBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                .addGroup(typePanelLayout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addComponent(paymentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        typePanelLayout.setVerticalGroup(
                typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(invoiceRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(paymentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(documentRadio)
                .addComponent(templateBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(typePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(subtypeBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(statusLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        customerLabel.setText("Kunde:");

        // The title set here is replaced in loadFields by texts 177 and 323.
        numberPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Rechnungsnummer / Dokumentennummer"));

        numberGroup.add(autoNumberRadio);
        autoNumberRadio.setSelected(true);
        autoNumberRadio.setText("automatisch vergeben");
        autoNumberRadio.addActionListener(new AutoNumberListener(this));

        numberGroup.add(manualNumberRadio);
        manualNumberRadio.setText("manuell vergeben");
        manualNumberRadio.addActionListener(new ManualNumberListener(this));

        numberField.setText("jTextField1");

        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
                numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(autoNumberRadio)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(manualNumberRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        numberPanelLayout.setVerticalGroup(
                numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(autoNumberRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(manualNumberRadio)
                .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        datePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Rechnungsdatum / Dokumentendatum"));

        dateGroup.add(takeDateRadio);
        takeDateRadio.setText("Datum übernehmen");
        takeDateRadio.addActionListener(new TakeDateListener(this));

        dateGroup.add(currentDateRadio);
        // Current date is the default date source, and loadFields fills its field with today.
        currentDateRadio.setSelected(true);
        currentDateRadio.setText("Aktueles Datum nehmen");
        currentDateRadio.addActionListener(new CurrentDateListener(this));

        dateGroup.add(otherDateRadio);
        otherDateRadio.setText("anderes Datum");
        otherDateRadio.addActionListener(new OtherDateListener(this));

        takeDateField.setText("jTextField2");
        // Disabled for good: updateEnabledState never enables it, so it only displays the source
        // date.
        takeDateField.setEnabled(false);

        currentDateField.setText("jTextField3");
        // Disabled for good as well; it displays today's date as filled by loadFields.
        currentDateField.setEnabled(false);

        otherDateField.setText("jTextField4");

        javax.swing.GroupLayout datePanelLayout = new javax.swing.GroupLayout(datePanel);
        datePanel.setLayout(datePanelLayout);
        datePanelLayout.setHorizontalGroup(
                datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(datePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(takeDateRadio)
                .addComponent(currentDateRadio)
                .addComponent(otherDateRadio))
                .addGap(13, 13, 13)
                .addGroup(datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(takeDateField)
                .addComponent(currentDateField)
                .addComponent(otherDateField))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        datePanelLayout.setVerticalGroup(
                datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(datePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(takeDateRadio)
                .addComponent(takeDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(currentDateRadio)
                .addComponent(currentDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(datePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(otherDateRadio)
                .addComponent(otherDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        notePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Interne Notiz"));

        noteArea.setColumns(20);
        // The text-field font keeps the note area consistent with the single-line fields.
        noteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(5);
        // Placeholder text; loadFields overwrites it with the prefixed note of the source.
        noteArea.setText("wuhiuhuw");
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        deleteNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteNoteButton.setToolTipText("Löschen");
        deleteNoteButton.addActionListener(new ClearNoteListener(this));

        javax.swing.GroupLayout notePanelLayout = new javax.swing.GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
                notePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteNoteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
                notePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(notePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(deleteNoteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(noteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
                .addContainerGap())
        );

        nameLabel.setText("jLabel4");

        detailLabel.setText("jLabel6");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(typePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(numberPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(datePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(notePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(customerLabel)
                .addComponent(templateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(nameLabel)
                .addComponent(detailLabel))
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(templateLabel)
                .addComponent(nameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(customerLabel)
                .addComponent(detailLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(typePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(datePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(notePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(saveButton)
                .addComponent(cancelButton))
                .addContainerGap())
        );

        // Sizes the window to its layout; loadFields relies on this size when it computes the
        // centered location.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Binds Escape to an EscapeKeyListener built with this dialog.
     */
    private void registerEscapeKey() {
        EscapeKeyListener escapeListener = new EscapeKeyListener(this);
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes the key work whichever child component has focus.
        this.getRootPane().registerKeyboardAction(escapeListener,
                escapeKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JRadioButton autoNumberRadio;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel customerLabel;
    private javax.swing.JRadioButton currentDateRadio;
    private javax.swing.JTextField currentDateField;
    private javax.swing.JLabel detailLabel;
    private javax.swing.JButton deleteNoteButton;
    private javax.swing.JTextField dueDateField;
    private javax.swing.JLabel dueLabel;
    private javax.swing.JPanel datePanel;
    private javax.swing.JRadioButton documentRadio;
    private javax.swing.ButtonGroup dateGroup;
    private javax.swing.JRadioButton invoiceRadio;
    private javax.swing.ButtonGroup typeGroup;
    /**
     * Lists document type descriptions; the selected text becomes the new document's kind.
     */
    private javax.swing.JComboBox templateBox;
    /**
     * Holds the selected type's status list; the selected text becomes the new document's status.
     */
    private javax.swing.JComboBox subtypeBox;
    private javax.swing.JRadioButton manualNumberRadio;
    /**
     * Holds the manual number; it is trimmed before validation and before being stored.
     */
    private javax.swing.JTextField numberField;
    private javax.swing.JPanel notePanel;
    private javax.swing.JScrollPane noteScroll;
    private javax.swing.JTextArea noteArea;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JRadioButton openRadio;
    private javax.swing.JPanel numberPanel;
    private javax.swing.ButtonGroup numberGroup;
    private javax.swing.JRadioButton otherDateRadio;
    private javax.swing.JTextField otherDateField;
    private javax.swing.JRadioButton paidRadio;
    private javax.swing.JTextField paidDateField;
    private javax.swing.ButtonGroup paymentGroup;
    private javax.swing.JPanel paymentPanel;
    private javax.swing.JComboBox paymentTermBox;
    private javax.swing.JButton saveButton;
    /**
     * Its selected index 0, 1 or 2 picks the stored payment status in saveInvoiceFields.
     */
    private javax.swing.JComboBox statusBox;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel templateLabel;
    private javax.swing.JRadioButton takeDateRadio;
    private javax.swing.JTextField takeDateField;
    private javax.swing.JPanel typePanel;
    // End of variables declaration//GEN-END:variables

    private void onCancel(ActionEvent e) {
        // Only hides the dialog, so the instance and its widget state remain.
        this.setVisible(false);
    }

    /**
     * Changing the target type only re-applies the enable rules.
     */
    private void onInvoiceSelected(ActionEvent e) {
        updateEnabledState();
    }

    private void onOpenSelected(ActionEvent e) {
        updateEnabledState();
    }

    private void onPaidSelected(ActionEvent e) {
        updateEnabledState();
    }

    /**
     * After enabling the template box, it takes focus and its popup opens so the user can pick a
     * template right away; a disabled box could not take focus.
     */
    final void onDocumentSelected(ActionEvent e) {
        updateEnabledState();
        templateBox.requestFocus();
        templateBox.getUI().setPopupVisible(templateBox, true);
    }

    /**
     * Switching to automatic numbering disables the number field again.
     */
    final void onAutoNumberSelected(ActionEvent e) {
        updateEnabledState();
    }

    final void onManualNumberSelected(ActionEvent e) {
        updateEnabledState();
        // Focus is requested after enabling, because a disabled field cannot take focus.
        numberField.requestFocus();
    }

    final void onTakeDateSelected(ActionEvent e) {
        updateEnabledState();
    }

    final void onCurrentDateSelected(ActionEvent e) {
        updateEnabledState();
    }

    /**
     * Enables the other-date field before focusing it, for the same reason as manual numbering.
     */
    final void onOtherDateSelected(ActionEvent e) {
        updateEnabledState();
        otherDateField.requestFocus();
    }

    /**
     * Errors from the type lookup are shown and stop here, so a failed lookup leaves the status
     * box unchanged.
     */
    final void onTemplateChanged(ActionEvent e) {
        try {
            updateSubtypes();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * All saving logic lives in submit; this handler adds nothing.
     */
    final void onSaveClicked(ActionEvent e) {
        submit();
    }

    /**
     * Sets the invoice's usage purpose from a pattern. It is static and reads only the invoice and
     * the application, so it can be applied to any invoice.
     */
    public static void applyNoteTemplate(melsazo.AppContext application, Invoice inv) {
        InvoiceSettings type
                = InvoiceTypeDao.findByNameOrNull(inv.getInvoiceType());
        // The application's reserved value is the fallback pattern when the invoice type is
        // unknown or has no settings.
        String pattern = application.getReservedValue();
        if (type != null) {
            pattern = type.getPurpose();
        }
        // Each "&1" becomes the object number and each "&2" the formatted invoice date. Example:
        // pattern "Nr &1 / &2" with number R-17 gives "Nr R-17 / " followed by the formatted date.
        // Callers set the number and date first.
        inv.setUsagePurpose(pattern.replaceAll("&1", inv.getObjectNumber())
                .replaceAll("&2", DateHelper.formatDate(inv.getInvoiceDate())));
    }

    /**
     * The first entry (text 388, within 14 days) sets the due date 14 days after today, as the
     * default in loadFields does; the second (text 389, at once) sets it to today.
     */
    final void onPaymentChanged(ActionEvent e) {
        Calendar cal = Calendar.getInstance();
        // Any index other than 0 leaves today's date, including the second entry and -1 when the
        // box is empty during loading.
        if (paymentTermBox.getSelectedIndex() == 0) {
            cal.add(Calendar.DATE, 14);
        }
        dueDateField.setText(melsazo.ui.DateHelper.formatDate(cal.getTime()));
    }

    /**
     * Reacts to a change of the status box by updating which due-date controls are shown.
     */
    final void onRefreshStatus(ActionEvent e) {
        updateStatusVisibility();
    }

    /**
     * Clears only the text area; saving then stores an empty note.
     */
    final void onClearNoteClicked(ActionEvent e) {
        noteArea.setText("");
    }

    /**
     * Shows the due label, due date and payment term only while the selected status is text 168,
     * the first entry; for the other two statuses they are hidden.
     */
    private void updateStatusVisibility() {
        // The selection is null while loadFields empties and refills the box, and nothing is
        // changed then.
        if (statusBox.getSelectedItem() == null) {
            return;
        }
        if (statusBox.getSelectedItem().toString().equals(application.getText(168))) {
            dueLabel.setVisible(true);
            dueDateField.setVisible(true);
            paymentTermBox.setVisible(true);
        } else {
            dueLabel.setVisible(false);
            dueDateField.setVisible(false);
            paymentTermBox.setVisible(false);
        }
    }

    /**
     * Fills a new invoice from the dialog. Id 0 and identical created/updated timestamps mark
     * it as freshly created by the current user. The status until-date is stored only when the
     * status text equals "offen". The text block comes from the invoice type's configured text if
     * one is found, otherwise from the configured default. If neither exists, the source's text
     * fields stay as they are.
     */
    private void saveInvoiceFields(Invoice inv) throws AppException {
        // Runs on a copy or a freshly mapped invoice, never on the source itself, so the source
        // record is not changed.
        inv.setValue(0);
        inv.setCreatedBy(AppContext.getInstance().getUser().getLoginName());
        inv.setUpdatedBy(AppContext.getInstance().getUser().getLoginName());
        Timestamp time = new Timestamp(System.currentTimeMillis());
        inv.setCreatedAt(time);
        inv.setUpdatedAt(time);

        // With the open radio the status comes from the status box; with the paid radio the status
        // is fixed and the paid date is stored instead of a due date.
        if (openRadio.isSelected()) {
            // The box shows texts 168, 169 and 170; the stored status is the German word that the
            // invoice editor, the journal and the PDF read, in the same order.
            String status = new String[] {"offen", "storniert", "Umtausch"}[statusBox.getSelectedIndex()];
            inv.setPaymentStatus(status);
            if (status.equals("offen")) {
                inv.setStatusUntil(DateHelper.parseDate(dueDateField.getText()));
            }
        } else {
            inv.setPaymentStatus("bezahlt");
            // validateInput has already checked that this field parses when paid is selected.
            inv.setPaidOn(DateHelper.parseDate(paidDateField.getText()));
        }

        // The automatic number is drawn under the "rechnung" key at save time; a manual number is
        // trimmed, so "  R-17 " is stored as "R-17".
        if (autoNumberRadio.isSelected()) {
            inv.setObjectNumber(NumberGenerator.nextNumber("rechnung"));
        } else {
            inv.setObjectNumber("" + numberField.getText().trim());
        }

        // The date group always has one radio selected, because current date is preselected and a
        // button group never clears its selection on user clicks.
        if (takeDateRadio.isSelected()) {
            inv.setInvoiceDate(DateHelper.parseDate(takeDateField.getText()));
        } else if (currentDateRadio.isSelected()) {
            inv.setInvoiceDate(DateHelper.parseDate(currentDateField.getText()));
        } else if (otherDateRadio.isSelected()) {
            inv.setInvoiceDate(DateHelper.parseDate(otherDateField.getText()));
        }

        InvoiceTextBlock block = ConfigLookup.findActiveInvoiceText();
        InvoiceSettings type
                = InvoiceTypeDao.findByNameOrNull(inv.getInvoiceType());
        if (type != null) {
            InvoiceTextBlock persisted = InvoiceTextDao.findByNameOrNull(
                    type.getInvoiceText());
            if (persisted != null) {
                block = persisted;
            }
        }
        if (block != null) {
            inv.setTextTitle(block.getName());
            inv.setTextBlock1(block.getTextBlock1());
            inv.setTextBlock2(block.getTextBlock2());
        }
        // Whatever the note area holds is stored: the prefixed source note from loadFields, an
        // edited text or an empty string after clearing.
        inv.setNote(noteArea.getText());
    }

    /**
     * Fills a new document from the dialog in the same way saveInvoiceFields fills an invoice:
     * value 0, the current user as creator and updater, and one shared timestamp for created and
     * updated.
     */
    private void saveDocumentFields(DocumentRecord doc) throws AppException {
        doc.setValue(0);
        doc.setCreatedBy(AppContext.getInstance().getUser().getLoginName());
        doc.setUpdatedBy(AppContext.getInstance().getUser().getLoginName());
        Timestamp time = new Timestamp(System.currentTimeMillis());
        doc.setCreatedAt(time);
        doc.setUpdatedAt(time);

        // Both combo boxes have a selection here, because validateInput rejects the document
        // target when either is empty.
        doc.setDocumentKind(templateBox.getSelectedItem().toString());
        doc.setStatus(subtypeBox.getSelectedItem().toString());
        if (autoNumberRadio.isSelected()) {
            // Documents draw from the "dokument" number key, separate from the "rechnung" key used
            // for invoices.
            doc.setObjectNumber(NumberGenerator.nextNumber("dokument"));
        } else {
            doc.setObjectNumber("" + numberField.getText().trim());
        }
        // Built after the number is set. Example: kind X and number 17 give the subject "X 17".
        doc.setSubject(doc.getDocumentKind() + " " + doc.getObjectNumber());

        // Same date-source rule as for invoices; one of the three radios is always selected.
        if (takeDateRadio.isSelected()) {
            doc.setDate(DateHelper.parseDate(takeDateField.getText()));
        } else if (currentDateRadio.isSelected()) {
            doc.setDate(DateHelper.parseDate(currentDateField.getText()));
        } else if (otherDateRadio.isSelected()) {
            doc.setDate(DateHelper.parseDate(otherDateField.getText()));
        }

        // Starts from the active default document text and replaces it with the type's initial
        // document text when both the type and that text are found; if neither exists, the text
        // fields are left as they were.
        DocumentText block = ConfigLookup.findActiveDocumentText();
        DocumentType type = DocumentTypeDao.tryFindByName(doc.getDocumentKind());
        if (type != null) {
            DocumentText persisted = DocumentTextDao.tryFindByName(type.getInitialDocumentText());
            if (persisted != null) {
                block = persisted;
            }
        }
        if (block != null) {
            doc.setTextName(block.getDescription());
            doc.setText1(block.getText1());
            doc.setText2(block.getText2());
        }
        // The note becomes the document's internal note.
        doc.setInternalNote(noteArea.getText());
    }

    /**
     * Collects every problem in one ValidationErrors object and shows them together, so the user
     * sees all errors at once; returns true only when none were added.
     */
    private boolean validateInput() {
        ValidationErrors errs = new ValidationErrors();
        if (invoiceRadio.isSelected()) {
            // Payment dates are checked only for the invoice target, and only the date that
            // belongs to the selected payment radio.
            if (openRadio.isSelected() && !isValidDate(dueDateField.getText())) {
                errs.addInvalidError(application.getText(175));
            }
            if (paidRadio.isSelected() && !isValidDate(paidDateField.getText())) {
                errs.addInvalidError(application.getText(175));
            }
        }
        // Manual numbers must be non-empty and not already taken; the duplicate check uses the
        // same key, "rechnung" or "dokument", that the save path numbers under.
        if (manualNumberRadio.isSelected()) {
            String number = numberField.getText().trim();
            if (invoiceRadio.isSelected()) {
                if (number.isEmpty()) {
                    errs.addRequiredError(application.getText(177));
                }
                try {
                    // The third argument 0 is passed as the id, matching the value 0 that the save
                    // methods set on the new record.
                    if (DbConnection.isNumberTaken("rechnung", number, 0)) {
                        errs.addDuplicateNumberError();
                    }
                } catch (AppException ex) {
                    // A lookup failure is shown immediately and validation continues without the
                    // duplicate check, so the save may still go ahead.
                    AppContext.getInstance().showError(ex);
                }
            } else if (documentRadio.isSelected()) {
                if (number.isEmpty()) {
                    errs.addRequiredError(application.getText(323));
                }
                try {
                    if (DbConnection.isNumberTaken("dokument", number, 0)) {
                        errs.addDuplicateNumberError();
                    }
                } catch (AppException ex) {
                    AppContext.getInstance().showError(ex);
                }
            }
        }
        // Only the other-date field needs checking, because the take-date and current-date fields
        // are filled by code.
        if (otherDateRadio.isSelected()
                && !isValidDate(otherDateField.getText())) {
            errs.addInvalidError(application.getText(175));
        }
        // The document target needs both a template and a status; saveDocumentFields reads both
        // without further checks.
        if (documentRadio.isSelected()) {
            if (templateBox.getSelectedItem() == null) {
                errs.addRequiredError(application.getText(385));
            }
            if (subtypeBox.getSelectedItem() == null) {
                errs.addRequiredError(application.getText(3));
            }
        }
        if (errs.hasErrors()) {
            errs.showErrors();
            return false;
        }
        return true;
    }

    /**
     * A date counts as valid when DateHelper.parseDate returns a non-null value for it; the same
     * parser is used at save time.
     */
    private boolean isValidDate(String content) {
        if (DateHelper.parseDate(content) == null) {
            return false;
        }
        return true;
    }

    /**
     * Maps the fields shared by both record kinds from a document onto a fresh invoice. Number,
     * date, status, texts, note and audit fields are overwritten afterwards by saveInvoiceFields.
     */
    private Invoice documentToInvoice(DocumentRecord doc) {
        Invoice inv = new Invoice();
        // The document's invoice kind becomes the invoice type, which saveInvoiceFields and
        // applyNoteTemplate use to look up the type's settings.
        inv.setInvoiceType(doc.getInvoiceKind());
        inv.setLogoName(doc.getLogoName());
        inv.setLogoPath(doc.getLogoPath());
        inv.setNote(doc.getInternalNote());

        inv.setCustomerNumber(doc.getCustomerNumber());
        inv.setCustomerAddress1(doc.getCustomerAddress1());
        inv.setCustomerAddress2(doc.getCustomerAddress2());
        inv.setCustomerAddress3(doc.getCustomerAddress3());
        inv.setCustomerAddress4(doc.getCustomerAddress4());
        inv.setCustomerAddress5(doc.getCustomerAddress5());
        inv.setCustomerAddress6(doc.getCustomerAddress6());
        inv.setCustomerAddress7(doc.getCustomerAddress7());
        inv.setCustomerSalutation(doc.getCustomerSalutation());
        inv.setCustomerName(doc.getCustomerName());
        inv.setCustomerEmail(doc.getCustomerMail());
        inv.setCustomerPhone(doc.getCustomerPhone());
        inv.setCustomerVatId(doc.getCustomerVatId());
        inv.setCustomerCategory(doc.getCustomerCategory());

        inv.setOwnerLabel(doc.getAccountName());
        inv.setOwnerLetterWindow(doc.getAccountLetter());
        inv.setOwnerAddressLine1(doc.getAccountField1());
        inv.setOwnerAddressLine2(doc.getAccountField2());
        inv.setOwnerAddressLine3(doc.getAccountField3());
        inv.setOwnerAddressLine4(doc.getAccountField4());
        inv.setOwnerAddressLine5(doc.getAccountField5());
        inv.setOwnerAddressLine6(doc.getAccountField6());
        inv.setOwnerAddressLine7(doc.getAccountField7());
        inv.setOwnerAddressLine8(doc.getAccountField8());
        inv.setOwnerAddressLine9(doc.getAccountField9());
        inv.setOwnerAddressLine10(doc.getAccountField10());
        // Amounts are passed through copy() instead of being assigned directly.
        inv.setNetTotal(
                doc.getNetAmount().copy());
        inv.setTaxRate(doc.getVatRate().copy());
        inv.setTaxAmount(
                doc.getVatAmount().copy());
        inv.setGrossTotal(
                doc.getGrossAmount().copy());
        inv.setFooterLabel(doc.getFooterLabel());
        inv.setColumnCount(doc.getColumnCount());
        inv.setFooterLine1(doc.getFooter1());
        inv.setFooterLine2(doc.getFooter2());
        inv.setFooterLine3(doc.getFooter3());
        inv.setFooterLine4(doc.getFooter4());

        return inv;
    }

    /**
     * Inverse of documentToInvoice: the same fields in the other direction, with invoice note to
     * internal note, email to mail and owner lines to account fields.
     */
    private DocumentRecord invoiceToDocument(Invoice inv) {
        DocumentRecord doc = new DocumentRecord();
        doc.setInvoiceKind(inv.getInvoiceType());
        doc.setLogoName(inv.getLogoName());
        doc.setLogoPath(inv.getLogoPath());
        doc.setInternalNote(inv.getNote());

        doc.setCustomerNumber(inv.getCustomerNumber());
        doc.setCustomerAddress1(inv.getCustomerAddress1());
        doc.setCustomerAddress2(inv.getCustomerAddress2());
        doc.setCustomerAddress3(inv.getCustomerAddress3());
        doc.setCustomerAddress4(inv.getCustomerAddress4());
        doc.setCustomerAddress5(inv.getCustomerAddress5());
        doc.setCustomerAddress6(inv.getCustomerAddress6());
        doc.setCustomerAddress7(inv.getCustomerAddress7());
        doc.setCustomerSalutation(inv.getCustomerSalutation());
        doc.setCustomerName(inv.getCustomerName());
        doc.setCustomerMail(inv.getCustomerEmail());
        doc.setCustomerPhone(inv.getCustomerPhone());
        doc.setCustomerVatId(inv.getCustomerVatId());
        doc.setCustomerCategory(inv.getCustomerCategory());

        doc.setAccountName(inv.getOwnerLabel());
        doc.setAccountLetter(inv.getOwnerLetterWindow());
        doc.setAccountField1(inv.getOwnerAddressLine1());
        doc.setAccountField2(inv.getOwnerAddressLine2());
        doc.setAccountField3(inv.getOwnerAddressLine3());
        doc.setAccountField4(inv.getOwnerAddressLine4());
        doc.setAccountField5(inv.getOwnerAddressLine5());
        doc.setAccountField6(inv.getOwnerAddressLine6());
        doc.setAccountField7(inv.getOwnerAddressLine7());
        doc.setAccountField8(inv.getOwnerAddressLine8());
        doc.setAccountField9(inv.getOwnerAddressLine9());
        doc.setAccountField10(inv.getOwnerAddressLine10());
        doc.setNetAmount(
                inv.getNetTotal().copy());
        doc.setVatRate(inv.getTaxRate().copy());
        doc.setVatAmount(
                inv.getTaxAmount().copy());
        doc.setGrossAmount(
                inv.getGrossTotal().copy());
        doc.setFooterLabel(inv.getFooterLabel());
        doc.setColumnCount(inv.getColumnCount());
        doc.setFooter1(inv.getFooterLine1());
        doc.setFooter2(inv.getFooterLine2());
        doc.setFooter3(inv.getFooterLine3());
        doc.setFooter4(inv.getFooterLine4());

        return doc;
    }

    /**
     * Runs validation, saves along one of four paths, refreshes the view of the target kind and
     * hides the dialog. Any AppException is shown and the dialog stays open with its inputs.
     */
    private void submit() {
        try {
            if (!validateInput()) {
                return;
            }
            // Paths: invoice source to invoice target duplicates the invoice, document to invoice
            // converts, invoice to document converts, and document to document duplicates the
            // document.
            if (invoiceRadio.isSelected()) {
                if (document instanceof Invoice) {
                    persistInvoice((Invoice) document);
                } else if (document instanceof DocumentRecord) {
                    persistDocument((DocumentRecord) document);
                }
                // Refreshes the invoice view even when the source matched neither class and
                // nothing was stored.
                application.getMainFrame().refreshInvoiceView();
            } else {
                if (document instanceof Invoice) {
                    convertInvoiceToDocument((Invoice) document);
                } else if (document instanceof DocumentRecord) {
                    saveDocumentRevision((DocumentRecord) document);
                }
                application.getMainFrame().refreshDocumentView();
            }
            // Reached only when every step succeeded, so a failed save leaves the dialog visible.
            this.setVisible(false);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Stores a new invoice as a copy of the source with the dialog's settings, then copies the
     * source's positions onto it.
     */
    private void persistInvoice(Invoice inv) throws AppException {
        // Works on a duplicate so that saveInvoiceFields leaves the source invoice untouched.
        Invoice newInv = (Invoice) inv.duplicate();
        saveInvoiceFields(newInv);
        // Must follow saveInvoiceFields, because the pattern uses the new number and date.
        applyNoteTemplate(application, newInv);
        InvoiceDao.insert(newInv);
        // Positions are read with the source id and saved with newInv.getId() read after the
        // insert, so the insert must have given the new invoice its id by then.
        List<InvoicePosition> positions
                = InvoiceHelper.getInvoices(inv.getId());
        for (InvoicePosition p : positions) {
            InvoicePosition copy = new InvoicePosition();
            copy.setInvoiceId(newInv.getId());
            // The position number is copied unchanged, so the order of the lines is kept.
            copy.setPosition(p.getPosition());
            copy.setCode(p.getCode());
            copy.setDescription(p.getDescription());
            copy.setUnit(p.getUnit());
            copy.setFactor(p.getFactor().copy());
            copy.setPrice(p.getPrice().copy());
            copy.setTotal(p.getTotal().copy());
            InvoicePositionDao.save(copy);
        }
    }

    /**
     * Converts a document into a new invoice: shared fields are mapped, the dialog's settings are
     * applied, the invoice is stored and each document position becomes an invoice position.
     */
    private void persistDocument(DocumentRecord doc) throws AppException {
        Invoice inv = documentToInvoice(doc);
        saveInvoiceFields(inv);
        // The usage-purpose pattern needs the number and date that saveInvoiceFields has just set.
        applyNoteTemplate(application, inv);
        InvoiceDao.insert(inv);
        // Positions come from the source document's id; the copies point to the new invoice's id,
        // which must be set by the insert.
        List<DocumentPosition> positions
                = DocumentPricing.findByDocument(doc.getId());
        for (DocumentPosition p : positions) {
            InvoicePosition copy = new InvoicePosition();
            copy.setInvoiceId(inv.getId());
            copy.setPosition(p.getPosition());
            copy.setCode(p.getCode());
            copy.setDescription(p.getDescription());
            copy.setUnit(p.getUnit());
            copy.setFactor(p.getFactor().copy());
            copy.setPrice(p.getPrice().copy());
            copy.setTotal(p.getTotal().copy());
            InvoicePositionDao.save(copy);
        }
    }

    /**
     * Stores a new document as a copy of the source with the dialog's settings and copies its
     * positions; no usage-purpose pattern is applied to documents.
     */
    private void saveDocumentRevision(DocumentRecord doc) throws AppException {
        // Duplicating keeps the source document unchanged while its copy gets the new values.
        DocumentRecord newDoc = (DocumentRecord) doc.duplicate();
        saveDocumentFields(newDoc);
        DocumentDao.save(newDoc);
        // Positions are read by the source id and saved under the id the new document has after
        // DocumentDao.save.
        List<DocumentPosition> positions
                = DocumentPricing.findByDocument(doc.getId());
        for (DocumentPosition p : positions) {
            DocumentPosition copy = new DocumentPosition();
            copy.setDocumentId(newDoc.getId());
            copy.setPosition(p.getPosition());
            copy.setCode(p.getCode());
            copy.setDescription(p.getDescription());
            copy.setUnit(p.getUnit());
            copy.setFactor(p.getFactor().copy());
            copy.setPrice(p.getPrice().copy());
            copy.setTotal(p.getTotal().copy());
            DokumentenpositionDao.save(copy);
        }
    }

    /**
     * Converts an invoice into a new document: shared fields are mapped, the dialog's document
     * settings are applied, the document is stored and each invoice position becomes a document
     * position.
     */
    private void convertInvoiceToDocument(Invoice inv) throws AppException {
        DocumentRecord doc = invoiceToDocument(inv);
        saveDocumentFields(doc);
        // Must run before the positions are copied, because each copy takes doc.getId() as its
        // document id.
        DocumentDao.save(doc);
        List<InvoicePosition> positions
                = InvoiceHelper.getInvoices(inv.getId());
        for (InvoicePosition p : positions) {
            DocumentPosition copy = new DocumentPosition();
            copy.setDocumentId(doc.getId());
            copy.setPosition(p.getPosition());
            copy.setCode(p.getCode());
            copy.setDescription(p.getDescription());
            copy.setUnit(p.getUnit());
            copy.setFactor(p.getFactor().copy());
            copy.setPrice(p.getPrice().copy());
            copy.setTotal(p.getTotal().copy());
            DokumentenpositionDao.save(copy);
        }
    }

    // Entry points for the listener classes, which cannot reach the private handlers
    static void handleCancel(NewDocumentDialog dialog, ActionEvent event) {
        // Cancel only hides the dialog; the instance and its widget values stay as they were.
        dialog.onCancel(event);
    }

    static void handleInvoiceSelected(NewDocumentDialog dialog, ActionEvent event) {
        // Forwards to the private handler, which re-applies the enable rules for the chosen
        // target.
        dialog.onInvoiceSelected(event);
    }

    static void handleOpenSelected(NewDocumentDialog dialog, ActionEvent event) {
        // Forwards the open-payment choice, which enables nothing new by itself but re-runs the
        // shared enable rules.
        dialog.onOpenSelected(event);
    }

    static void handlePaidSelected(NewDocumentDialog dialog, ActionEvent event) {
        // Forwards the paid-payment choice in the same way; the paid date field is read only when
        // this radio is selected at save time.
        dialog.onPaidSelected(event);
    }
}
