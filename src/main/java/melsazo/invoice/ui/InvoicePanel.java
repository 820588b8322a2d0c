/*
 * Shows one invoice in a panel with view switches, toolbar buttons and an advert area on the left,
 * and a large content area on the right that holds either the editable fields or a rendered
 * document preview. The constructor loads the invoice's items, builds the editor and gets a record
 * handle from TransactionActions.loadRecord. That handle, the invoice, the item list and a lazily
 * created InvoicePdfGenerator are shared by all later actions. The save button's enabled state
 * serves as the unsaved-changes flag: isSaved reads it and a successful saveInvoice clears it.
 * Print, PDF export, e-mail, template and document actions each call saveInvoice(true) first and
 * stop when it fails.
 */
package melsazo.invoice.ui;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import melsazo.AppContext;
import melsazo.LzFlag;
import melsazo.ModuleDialog;
import melsazo.attachments.dialog.InvoiceMailDialog;
import melsazo.attachments.dialog.MailSettingsDialog;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DataRow;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TransactionActions;
import melsazo.ui.ValidationErrors;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.dict.Invoice;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.LockRecord;
import melsazo.dict.MailTemplate;
import melsazo.locale.Translator;
import melsazo.dto.MailkontoDto;
import melsazo.dto.TextUtils;
import melsazo.fromTemplate.DateUtil;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

/**
 * Hauptpanel für Rechnungen.
 */
public class InvoicePanel extends JPanel implements TabSource, ActionGuard {

    /**
     * Two different context singletons are kept. app (melsazo.AppContext) supplies texts,
     * settings, fonts and database access. session (melsazo.ui.AppContext) handles translations,
     * cursors, confirmations and error display.
     */
    AppContext app;
    private melsazo.ui.AppContext session;
    /**
     * Passed unchanged to the editor and to every TransactionActions call, where it identifies
     * this panel's record.
     */
    private String invoiceKey;
    /**
     * Receives label, message, update, selection and delete calls for the invoice; only the
     * setIndex(10) path checks it for null before use.
     */
    private RecordView listener;
    Invoice invoice;
    /**
     * Item list shared by reference with the editor, the PDF generator and the dialogs; it starts
     * empty for an invoice that is not yet stored.
     */
    private List items;
    private InvoiceEditPanel editor;
    /**
     * Created on first use by the preview, print, export or e-mail path and then reused, so it
     * keeps the invoice and item references it was built with; preview and print call build()
     * again before use.
     */
    private InvoicePdfGenerator pdfBuilder;
    /**
     * Handle from TransactionActions.loadRecord. It is replaced after each save with reload and
     * passed to saveRecord, refreshRecord and finishTransaction.
     */
    private LockRecord saveTask;
    /**
     * False while the panel is being constructed or is switching views; isClosable returns this
     * value.
     */
    private boolean ready = false;

    /**
     * Components must exist before texts are applied, and begin() must run before anything touches
     * the editor, because it is begin() that creates the editor. The record handle is obtained
     * last, and only then is ready set.
     */
    public InvoicePanel(String objectKey, RecordView listener, DataRow invoice) {
        initComponents();
        app = AppContext.getInstance();
        this.session = melsazo.ui.AppContext.getInstance();
        this.invoiceKey = objectKey;
        this.listener = listener;
        this.invoice = (Invoice) invoice;
        // A value of 0 marks an invoice that is not yet stored, so it gets an empty item list; a
        // stored invoice loads its items by that value.
        if (invoice.getValue() == 0) {
            items = new ArrayList();
        } else {
            items = InvoiceHelper.getInvoices(invoice.getValue());
        }
        applyTexts();
        begin();
        bindViewShortcuts();
        updatePostButton();
        loadAdvertText();
        saveTask = TransactionActions.loadRecord(this.session, this, invoice, objectKey, editButton);
        ready = true;
    }

    @Override
    public String getTitle() {
        return listener.getLabel(invoice);
    }

    /**
     * Replaces the designer texts with entries from the app's text table and with session
     * translations, then attaches the popup menu. Every call adds another mouse listener to the
     * more button, so this runs once, from the constructor.
     */
    private void applyTexts() {
        viewLabel.setText(app.getText(186));
        fieldsRadio.setText(app.getText(187));
        documentRadio.setText(app.getText(58));
        copyButton.setToolTipText(app.getText(383));
        zoomButton.setToolTipText(app.getText(189));
        printButton.setToolTipText(app.getText(190));
        pdfButton.setToolTipText(app.getText(191));
        saveButton.setToolTipText(app.getText(4));
        editButton.setToolTipText(this.session.translate("aendern"));
        closeButton.setToolTipText(this.session.translate("schliessen"));
        emailButton.setToolTipText(app.getText(400));
        moreButton.setToolTipText(Translator.translate("weitere"));
        // The post button is hidden for every interface language other than "de".
        if (!app.getLanguage().equals("de")) {
            postButton.setVisible(false);
        }
        advertLabel.setText(app.getText(194));
        advertText.setText(app.getText(195));
        // Chinese text uses the app's small font for the two labels and the two radio buttons.
        if (app.isChinese()) {
            viewLabel.setFont(app.getSmallFont());
            advertLabel.setFont(app.getSmallFont());
            fieldsRadio.setFont(app.getSmallFont());
            documentRadio.setFont(app.getSmallFont());
        }
        attachMenu(moreButton);
    }

    /**
     * Called from the constructor; it builds the editor and picks the first view for this panel.
     */
    @Override
    public void begin() {
        refreshInvoice(invoice);
    }

    /**
     * Rebuilds the editor from the panel's own invoice and items fields and shows it. For a stored
     * invoice it may then switch to the preview. Both the work and the view switch happen with
     * ready cleared.
     */
    public void refreshInvoice(DataRow invoice) {
        ready = false;
        // For a new invoice the save button is enabled at once, so isSaved is false and the first
        // save stores it even if nothing was edited.
        if (this.invoice.getValue() == 0) {
            saveButton.setEnabled(true);
        }
        // A fresh editor replaces any previous one on each call. showFieldsView then places it in
        // the content area, so the fields view is the fallback if the preview below fails.
        editor = new InvoiceEditPanel(invoiceKey, this, this.invoice, items);
        editor.repaint();
        showFieldsView();
        // A stored invoice opens in the preview unless the setting asks for the input form on
        // open. The preview saves first when the save button is enabled.
        if (this.invoice.getValue() != 0 && !app.getSettings().isShowRechnungEingabeOnOpen()) {
            documentRadio.setSelected(true);
            showDocumentPreview();
        }
        ready = true;
        this.repaint();
    }

    /**
     * Copies the editor's field values into the invoice object through updateContent.
     */
    @Override
    public void commit() {
        updateContent(invoice);
    }

    public void updateContent(DataRow invoice) {
        editor.writeToInvoice(invoice);
    }

    /**
     * Editor validation runs first, and its failure returns false without the second check.
     * Otherwise a ValidationErrors built from the session decides, and its messages are shown
     * before false is returned.
     */
    @Override
    public boolean isAllowed() {
        if (!editor.validateInput()) {
            return false;
        }
        ValidationErrors errs = new ValidationErrors(session);
        if (errs.hasErrors()) {
            errs.showErrors();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Binds the two view radio buttons with indices 1 and 2. These are the same values that
     * setIndex maps to the fields view and to the preview.
     */
    private void bindViewShortcuts() {
        ComponentBinder.bindRadioButton(this, fieldsRadio, 1);
        ComponentBinder.bindRadioButton(this, documentRadio, 2);
    }

    /**
     * Index 0 marks the invoice as changed by enabling save, 1 shows the fields and 2 the preview,
     * and 10 posts the invoice label as a message through the listener. Any other value does
     * nothing.
     */
    @Override
    public void setIndex(int i) {
        if (i == 0) {
            saveButton.setEnabled(true);
        } else if (i == 1) {
            showFieldsView();
        } else if (i == 2) {
            showDocumentPreview();
        } else if (i == 10) {
            if (listener != null) {
                listener.showMessage(getPanel(), listener.getLabel(invoice));
            }
        }
    }

    /**
     * Enables or disables the view switches, the output buttons and the editor form together;
     * save, edit and close keep their state.
     */
    @Override
    public void setActive(boolean active) {
        fieldsRadio.setEnabled(active);
        documentRadio.setEnabled(active);
        copyButton.setEnabled(active);
        printButton.setEnabled(active);
        pdfButton.setEnabled(active);
        emailButton.setEnabled(active);
        postButton.setEnabled(active);
        moreButton.setEnabled(active);
        zoomButton.setEnabled(active);
        editor.setFormEnabled(active);
    }

    /**
     * Builds the form components and their layouts.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every Swing component first, then configures each one and builds the nested
        // group layouts. The view switches, toolbar and advert area go into mainPanel on the left,
        // and contentPanel goes on the right.
        viewGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        viewPanel = new javax.swing.JPanel();
        documentRadio = new javax.swing.JRadioButton();
        fieldsRadio = new javax.swing.JRadioButton();
        viewLabel = new javax.swing.JLabel();
        toolbarPanel = new javax.swing.JPanel();
        printButton = new javax.swing.JButton();
        zoomButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        postButton = new javax.swing.JButton();
        emailButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();
        moreButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        advertPanel = new javax.swing.JPanel();
        likesPanel = new javax.swing.JPanel();
        facebookButton = new javax.swing.JButton();
        googleButton = new javax.swing.JButton();
        xingButton = new javax.swing.JButton();
        advertLabel = new javax.swing.JLabel();
        advertScroll = new javax.swing.JScrollPane();
        advertText = new javax.swing.JTextArea();
        contentPanel = new javax.swing.JPanel();

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        documentRadio.setBackground(java.awt.SystemColor.controlHighlight);
        // Both radio buttons join viewGroup, so selecting one deselects the other; toggleView
        // relies on exactly one of them being selected.
        viewGroup.add(documentRadio);
        documentRadio.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        documentRadio.setText("Dokument");
        documentRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        documentRadio.setFocusPainted(false);
        documentRadio.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        documentRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        // Each control gets its own action object built with this panel as its argument.
        documentRadio.addActionListener(new melsazo.invoice.ui.DocumentToggleAction(this));

        fieldsRadio.setBackground(java.awt.SystemColor.controlHighlight);
        viewGroup.add(fieldsRadio);
        fieldsRadio.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        // The fields view starts selected, which matches the editor that refreshInvoice places in
        // the content area first.
        fieldsRadio.setSelected(true);
        fieldsRadio.setText("Eingabefelder");
        fieldsRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        fieldsRadio.setFocusPainted(false);
        fieldsRadio.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fieldsRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        fieldsRadio.addActionListener(new melsazo.invoice.ui.FieldsToggleAction(this));

        viewLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        viewLabel.setText("Ansicht");

        javax.swing.GroupLayout viewPanelLayout = new javax.swing.GroupLayout(viewPanel);
        viewPanel.setLayout(viewPanelLayout);
        viewPanelLayout.setHorizontalGroup(
                viewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(viewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(viewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(fieldsRadio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(viewPanelLayout.createSequentialGroup()
                                .addComponent(viewLabel)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addComponent(documentRadio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        viewPanelLayout.setVerticalGroup(
                viewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(viewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(viewLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fieldsRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(documentRadio)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new melsazo.invoice.ui.PrintAction(this));

        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        zoomButton.setToolTipText("Dokumentenansicht wechseln");
        zoomButton.setFocusPainted(false);
        zoomButton.addActionListener(new melsazo.invoice.ui.ZoomAction(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setToolTipText("Speichern");
        // Save starts disabled, so a stored invoice counts as saved until something enables it, as
        // setIndex(0) or refreshInvoice for a new invoice do.
        saveButton.setEnabled(false);
        saveButton.setFocusPainted(false);
        saveButton.addActionListener(new melsazo.invoice.ui.SaveAction(this));

        postButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/email_notsent.png"))); // NOI18N
        postButton.setToolTipText("per Post verschicken");
        postButton.setFocusPainted(false);
        postButton.addActionListener(new melsazo.invoice.ui.PostAction(this));

        emailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Email_24.png"))); // NOI18N
        emailButton.setToolTipText("per E-Mail verschicken");
        emailButton.setFocusPainted(false);
        emailButton.addActionListener(new melsazo.invoice.ui.EmailAction(this));

        copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Rechnung als Vorlage benutzen");
        copyButton.addActionListener(new melsazo.invoice.ui.TemplateAction(this));

        moreButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
        moreButton.addActionListener(new melsazo.invoice.ui.MoreAction(this));

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        closeButton.setToolTipText("Schließen");
        closeButton.addActionListener(new melsazo.invoice.ui.CloseAction(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new melsazo.invoice.ui.PdfAction(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Ändern");
        editButton.addActionListener(new melsazo.invoice.ui.EditAction(this));

        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        // The toolbar is two rows of five 33-pixel buttons. The first row holds copy, print, pdf,
        // close and save; the second holds e-mail, post, more, zoom and edit.
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(postButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addComponent(copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        toolbarPanelLayout.setVerticalGroup(
                toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(postButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three like buttons sit side by side, have no border or fill, and swap to a second
        // icon on rollover.
        likesPanel.setLayout(new javax.swing.BoxLayout(likesPanel, javax.swing.BoxLayout.LINE_AXIS));

        facebookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/facebook_(1).png"))); // NOI18N
        facebookButton.setBorder(null);
        facebookButton.setBorderPainted(false);
        facebookButton.setContentAreaFilled(false);
        facebookButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        facebookButton.setFocusPainted(false);
        facebookButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/facebook_(2).png"))); // NOI18N
        facebookButton.addActionListener(new melsazo.invoice.ui.FacebookAction(this));
        likesPanel.add(facebookButton);

        googleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/google_(1).png"))); // NOI18N
        googleButton.setBorder(null);
        googleButton.setBorderPainted(false);
        googleButton.setContentAreaFilled(false);
        googleButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        googleButton.setFocusPainted(false);
        googleButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/google_(2).png"))); // NOI18N
        googleButton.addActionListener(new melsazo.invoice.ui.GoogleAction(this));
        likesPanel.add(googleButton);

        xingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/xing_(1).png"))); // NOI18N
        xingButton.setBorder(null);
        xingButton.setBorderPainted(false);
        xingButton.setContentAreaFilled(false);
        xingButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        xingButton.setFocusPainted(false);
        xingButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/xing_(2).png"))); // NOI18N
        xingButton.addActionListener(new melsazo.invoice.ui.XingAction(this));
        likesPanel.add(xingButton);

        advertLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        advertLabel.setText("Werbung");

        advertScroll.setBorder(null);

        // A read-only, word-wrapping text area painted with the panel background; loadAdvertText
        // overwrites the text set here.
        advertText.setEditable(false);
        advertText.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        advertText.setColumns(20);
        advertText.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        advertText.setLineWrap(true);
        advertText.setRows(2);
        advertText.setText("Hier könnte Ihre Werbung stehen..");
        advertText.setWrapStyleWord(true);
        advertText.setBorder(null);
        advertScroll.setViewportView(advertText);

        javax.swing.GroupLayout advertPanelLayout = new javax.swing.GroupLayout(advertPanel);
        advertPanel.setLayout(advertPanelLayout);
        advertPanelLayout.setHorizontalGroup(
                advertPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(advertPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(advertPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(likesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(advertPanelLayout.createSequentialGroup()
                                .addComponent(advertLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(advertScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        advertPanelLayout.setVerticalGroup(
                advertPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(advertPanelLayout.createSequentialGroup()
                .addComponent(likesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(advertLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(advertScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(advertPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(viewPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(viewPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(advertPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The content area has fixed minimum, preferred and maximum sizes. Its GroupLayout is
        // replaced by a BorderLayout whenever a view is shown.
        contentPanel.setBackground(new java.awt.Color(255, 255, 204));
        contentPanel.setMaximumSize(new java.awt.Dimension(1100, 890));
        contentPanel.setMinimumSize(new java.awt.Dimension(1100, 890));
        contentPanel.setPreferredSize(new java.awt.Dimension(1100, 890));

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 1350, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 987, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 1350, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(81, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 987, Short.MAX_VALUE)
        );
    }

    void ignoreAction(java.awt.event.ActionEvent evt) {
// Ignored
    }

    /**
     * Unsaved changes are stored first. If that save fails, the fields radio is reselected and the
     * method returns, leaving the content area unchanged. Otherwise the generator is created if
     * needed, rebuilt from the current data and placed as the only child of the content area.
     */
    private void showDocumentPreview() {
        app.refreshMainFrame();
        if (saveButton.isEnabled()) {
            if (!saveInvoice(true)) {
                fieldsRadio.setSelected(true);
                app.refreshView();
                return;
            }
        }
        if (pdfBuilder == null) {
            pdfBuilder = new InvoicePdfGenerator(app, invoice, items);
        }
        pdfBuilder.build();
        // BorderLayout lets the single child fill the area. repaint, updateUI and paintAll
        // together draw the new child at once instead of on a later paint cycle.
        contentPanel.setLayout(new BorderLayout());

        contentPanel.removeAll();
        contentPanel.add(pdfBuilder);
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
        app.refreshView();
    }

    void ignoreSecondAction(java.awt.event.ActionEvent evt) {
// Ignored
    }

    /**
     * Same swap as the preview but with the editor, and with no save and no main-frame refresh;
     * switching back to the fields never fails.
     */
    private void showFieldsView() {
        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(editor);
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    /**
     * Shows the wait cursor around TransactionActions.saveRecord. On success the listener updates
     * and shows the invoice label, and save is disabled so isSaved becomes true. With reload the
     * record is loaded again and saveTask is replaced. On failure the button stays enabled and
     * false is returned.
     */
    public boolean saveInvoice(boolean reload) {
        session.showWaitCursor();
        boolean ok = TransactionActions.saveRecord(session, this, saveTask, invoice, invoiceKey, editButton);
        if (ok) {
            listener.updateRecord(null);
            listener.showMessage(this, listener.getLabel(invoice));
            if (reload) {
                saveButton.setEnabled(false);
                saveTask = TransactionActions.loadRecord(session, this, invoice, invoiceKey, editButton);
            } else {
                saveButton.setEnabled(false);
            }
        }
        // Reached on both success and failure, but not when an exception leaves the method.
        session.showDefaultCursor();
        return ok;
    }

    final void onToggle(java.awt.event.ActionEvent evt) {
        toggleView();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Saved means the save button is disabled.
     */
    @Override
    public boolean isSaved() {
        return saveButton.isEnabled() == false;
    }

    /**
     * getKey and getDescription supply the two translated texts that onClose passes to
     * session.showConfirm.
     */
    @Override
    public String getKey() {
        return session.translate("bestaetigung");
    }

    @Override
    public String getDescription() {
        return session.translate("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    /**
     * Saves the invoice without reloading the record and returns whether the save succeeded.
     * onClose calls it to store changes before closing.
     */
    @Override
    public boolean isReadOnly() {
        return saveInvoice(false);
    }

    @Override
    public boolean isClosable() {
        return ready;
    }

    /**
     * Delegates to listener.selectRow with the same index.
     */
    @Override
    public void closeAt(int index) {
        listener.selectRow(index);
    }

    @Override
    public DataRow getSection() {
        return invoice;
    }

    /**
     * Selects the other radio button and shows its view, with ready false during the switch.
     * Example: with fields selected, the preview is requested and may save first. If that save
     * fails, the preview selects the fields radio again and the fields stay visible.
     */
    public void toggleView() {
        ready = false;
        if (fieldsRadio.isSelected()) {
            documentRadio.setSelected(true);
            showDocumentPreview();
        } else {
            fieldsRadio.setSelected(true);
            showFieldsView();
        }
        ready = true;
    }

    /**
     * Prints only after a successful save with reload, and rebuilds the generator before printing.
     * I/O, document, printer and URI failures are logged at SEVERE and shown with text 403
     * followed by the exception. AppException goes to session.showError.
     */
    final void onPrint(java.awt.event.ActionEvent evt) {
        // Dokument drucken
        if (saveInvoice(true)) {
            if (pdfBuilder == null) {
                pdfBuilder = new InvoicePdfGenerator(app, this.invoice, items);
            }
            pdfBuilder.build();
            try {
                pdfBuilder.print();
            } catch (IOException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (DocumentException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (PrinterException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (URISyntaxException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (AppException ex) {
                session.showError(ex);
            }
        }
    }

    final void onExportPdf(java.awt.event.ActionEvent evt) {
        // When LzFlag is enabled the module list opens instead and nothing is exported; export,
        // e-mail and the document dialog all share this check.
        if (LzFlag.isLzEnabled(app)) {
            ModuleDialog.openModuleList(app);
            return;
        }
        // Export to PDF
        app.refreshMainFrame();
        if (saveInvoice(true)) {
            if (pdfBuilder == null) {
                pdfBuilder = new InvoicePdfGenerator(app, this.invoice, items);
            }
            try {
                // The suggested name is text 56, a space, and the trimmed object number made
                // file-safe. The last export directory from the settings is the starting folder.
                String filename = app.getText(56) + " " + TextUtils.toFileSafeName(this.invoice.getObjectNumber().trim());
                String verzeichnis = app.getSettings().getVerzRechnungAlsPdf();
                File file = FileDialogs.showFileDialog(app, 1, 0, verzeichnis, filename, true, false, false);
                // With a null result from the dialog nothing is written.
                if (file != null) {
                    String dir = file.getParent();
                    // The chosen folder is stored in the settings and the settings refreshed, so
                    // the next export starts there.
                    if (dir != null) {
                        app.getSettings().setVerzRechnungAlsPdf(dir);
                        app.refreshSettings();
                    }
                    String newFilename = file.toString();
                    // Outside macOS, .pdf is appended unless the path already ends with it in any
                    // letter case. For /home/u/rechnung the last four characters are "nung", so
                    // the path becomes /home/u/rechnung.pdf; /home/u/A.PDF stays as it is. A path
                    // of four characters or fewer always gets the extension.
                    if (!AppContext.isMac()) {
                        if (newFilename.length() > 4) {
                            if (!newFilename.substring(newFilename.length() - 4).equalsIgnoreCase(".pdf")) {
                                newFilename += ".pdf";
                            }
                        } else {
                            newFilename += ".pdf";
                        }
                    }
                    // The generator writes its own file and returns its path. That file is then
                    // copied in full to the chosen location through two file channels.
                    String oldFilename = pdfBuilder.generatePdf();
                    FileChannel srcChannel = new FileInputStream(new File(oldFilename)).getChannel();
                    FileChannel dstChannel = new FileOutputStream(new File(newFilename)).getChannel();
                    srcChannel.transferTo(0, srcChannel.size(), dstChannel);
                    if (srcChannel != null) {
                        srcChannel.close();
                    }
                    if (dstChannel != null) {
                        dstChannel.close();
                    }
                }
            } catch (IOException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (DocumentException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (URISyntaxException ex) {
                Logger.getLogger(InvoicePanel.class.getName()).log(Level.SEVERE, null, ex);
                app.showErrorMessage(app.getText(403) + "\n\n" + ex);
            } catch (AppException ex) {
                session.showError(ex);
            }
        }
        // The view is refreshed whether or not the save and export succeeded.
        app.refreshView();
    }

    final void onSave(java.awt.event.ActionEvent evt) {
        saveInvoice(true);
    }

    /**
     * After a successful save, the postal dialog opens with the invoice, its items and a
     * TemplateCallback bound to this panel.
     */
    final void onTemplate(java.awt.event.ActionEvent evt) {
        if (saveInvoice(true)) {
            PostalInvoiceDialog dialog = new PostalInvoiceDialog(app, invoice, items, new melsazo.invoice.ui.TemplateCallback(this));
            dialog.setVisible(true);
        }
    }

    /**
     * Only the first configured mail account is used, and with no accounts the method returns
     * without a message. An external account runs its command line. An account with an empty
     * status opens the mail settings dialog, and any other account opens the invoice mail dialog.
     */
    final void onSendEmail(java.awt.event.ActionEvent evt) {
        if (LzFlag.isLzEnabled(app)) {
            ModuleDialog.openModuleList(app);
            return;
        }
        try {
            if (saveInvoice(true)) {
                List list = app.getDatabase().getMailAccountStore().getAccounts();
                if (list.isEmpty()) {
                    return;
                } else {
                    MailkontoDto dto = (MailkontoDto) list.get(0);
                    if (dto.isExtern()) {
                        // Externes Email-Programm für das Verschicken nutzen
                        String externMail = dto.getExternCmd();

                        // Subject and body come from the resolved template with invoice
                        // placeholders filled in; line breaks in the body become HTML breaks.
                        MailTemplate mailTemplate = resolveMailTemplate();
                        String subject = mailTemplate.getSubject();
                        subject = InvoiceMailDialog.replaceInvoicePlaceholders(invoice, subject);
                        String body = mailTemplate.getText();
                        body = InvoiceMailDialog.replaceInvoicePlaceholders(invoice, body);
                        body = body.replaceAll("\n", "<br />");
                        Object reader = null;
                        String attachmentFile = "";
                        try {
                            if (pdfBuilder == null) {
                                pdfBuilder = new InvoicePdfGenerator(app, invoice, items);
                            }
                            // Every backslash in the PDF path is doubled because the path is later
                            // used as a replaceAll replacement string, where a backslash escapes
                            // the next character. C:\tmp\a.pdf becomes C:\\tmp\\a.pdf here, and
                            // replaceAll turns it back into C:\tmp\a.pdf inside the argument.
                            String path = pdfBuilder.generatePdf();
                            path = path.replaceAll("\\\\", "\\\\\\\\");
                            attachmentFile = path;
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(this, "PDF-Datei konnte nicht erzeugt werden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
                            app.refreshView();
                            return;
                        }
                        // The command is split on whitespace before the placeholders are replaced,
                        // so a value containing spaces stays one argument. For the command mailer
                        // -s <subject> -a <attachment> there are five tokens, and the subject
                        // Rechnung 42 becomes the whole third argument.
                        StringTokenizer tokens = new StringTokenizer(externMail);
                        String[] cmd = new String[tokens.countTokens()];
                        for (int i = 0; i < cmd.length; i++) {
                            String token = tokens.nextToken();
                            // The recipient, subject and body are inserted literally with replace;
                            // only the attachment uses the regex form, which is why the path was
                            // escaped above.
                            token = token.replace("<to>", invoice.getCustomerEmail());
                            token = token.replace("<subject>", subject);
                            token = token.replaceAll("<attachment>", attachmentFile);
                            token = token.replace("<body>", body);
                            cmd[i] = token;
                        }

                        app.refreshMainFrame();
                        try {
                            // The full command is echoed to standard output. Runtime.exec starts
                            // the process without waiting for it, and a start failure is shown as
                            // an error message.
                            System.out.println("Exec: " + String.join(" ", cmd));
                            Runtime.getRuntime().exec(cmd);
                        } catch (IOException e) {
                            app.refreshView();
                            app.showErrorMessage(e.getMessage());
                        }
                        app.refreshView();
                    } else if (dto.getStatus().isEmpty()) {
                        // The settings dialog receives the current generator, which is still null
                        // if no PDF action has run in this panel.
                        MailSettingsDialog dialog = new MailSettingsDialog(app, dto, invoice, items, pdfBuilder);
                        dialog.setVisible(true);
                    } else {
                        InvoiceMailDialog mailDialog = new InvoiceMailDialog(app.getMainFrame(), invoice, items, app, pdfBuilder);
                        mailDialog.setVisible(true);
                    }
                }
            }
        } catch (AppException ex) {
            session.showError(ex);
        }
    }

    /**
     * Returns the active default template when the invoice type has no settings or when its named
     * template cannot be found. Example: a type whose settings name a template missing from the
     * repository still gets the default.
     */
    private MailTemplate resolveMailTemplate() throws AppException {
        MailTemplate mailTemplate = ConfigLookup.findActiveMailTemplate();
        InvoiceSettings invoiceSettings = InvoiceTypeDao.findByNameOrNull(invoice.getInvoiceType());
        if (invoiceSettings != null) {
            // the invoice type's own template wins over the default one
            MailTemplate typeTemplate = MailTemplateRepository.findByNameOrNull(invoiceSettings.getMailTemplate());
            if (typeTemplate != null) {
                return typeTemplate;
            }
        }
        return mailTemplate;
    }

    /**
     * Uses the same module check and save gate as export. The document dialog gets the invoice and
     * null, and the view is refreshed before it is shown and again afterwards.
     */
    final void onShowDialog(java.awt.event.ActionEvent evt) {
        if (LzFlag.isLzEnabled(app)) {
            ModuleDialog.openModuleList(app);
            return;
        }
        app.refreshMainFrame();
        if (saveInvoice(true)) {
            NewDocumentDialog settings = new NewDocumentDialog(app, invoice, null);
            app.refreshView();
            settings.setVisible(true);
        }
        app.refreshView();
    }

    /**
     * All three like buttons open the same page, whose host is text entry 10 of the app's text
     * table.
     */
    private void openLikePage() {
        String url = "http://" + app.getText(10) + "/like.html";
        AppContext.openUrlInBrowser(app, url);
    }

    final void onFacebookLike(java.awt.event.ActionEvent evt) {
        openLikePage();
    }

    final void onGoogleLike(java.awt.event.ActionEvent evt) {
        openLikePage();
    }

    final void onXingLike(java.awt.event.ActionEvent evt) {
        openLikePage();
    }

    final void onPlaceholder(java.awt.event.ActionEvent evt) {
        // placeholder
    }

    /**
     * Passes the current record handle and the edit button to TransactionActions.refreshRecord.
     */
    final void onEditInvoice(java.awt.event.ActionEvent evt) {
        TransactionActions.refreshRecord(session, this, saveTask, invoice, invoiceKey, editButton);
    }

    /**
     * With unsaved changes a confirmation is shown. Answer 0 triggers a save through isReadOnly,
     * and a failed save returns without closing. Any other answer, or a successful save, hands the
     * invoice to listener.deleteRecord. Without changes, deleteRecord is called only when
     * finishTransaction reports success.
     */
    final void onClose(java.awt.event.ActionEvent evt) {
        if (!isSaved()) {
            // unsaved changes: on confirmation they are saved, otherwise discarded
            if (session.showConfirm(null, getDescription(), getKey(), 0) == 0 && !isReadOnly()) {
                return;
            }
            listener.deleteRecord(invoice);
        } else if (TransactionActions.finishTransaction(session, this, saveTask, invoice)) {
            listener.deleteRecord(invoice);
        }
    }

    /**
     * Returns the invoice number as the editor currently shows it, which may differ from the
     * stored invoice until commit runs.
     */
    public String getDocumentText() {
        return editor.getInvoiceNumber();
    }

    /**
     * An invoice with no send date only gets tooltip text 401. Once getSentOn is set, the sent
     * icon and a two-line HTML tooltip ending with the formatted date are used instead.
     */
    public void updatePostButton() {
        if (invoice.getSentOn() == null) {
            postButton.setToolTipText(app.getText(401));
        } else {
            postButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/email_sent.png")));
            String txt = "<html>" + app.getText(1354);
            txt += "<br>";
            txt += app.getText(175);
            txt += ": ";
            txt += DateUtil.formatDate(app, invoice.getSentOn());
            txt += "</html>";
            postButton.setToolTipText(txt);
        }
    }

    /**
     * The advert text is first set from the app's placeholder text. When the module md_supp is
     * enabled, the text is cleared and the advert label and like buttons are hidden.
     */
    private void loadAdvertText() {
        advertText.setText(app.getPlaceholderText());
        if (app.getDatabase().getModules().isEnabled("md_supp")) {
            advertText.setText("");
            advertLabel.setVisible(false);
            facebookButton.setVisible(false);
            googleButton.setVisible(false);
            xingButton.setVisible(false);
        } else if (app.getPlaceholderText().contains("könnte Ihre Werbung")) {
        }
    }

    /**
     * The popup holds the label and history items, left-aligned, and opens through a
     * MenuPopupListener on mouse events of the given button.
     */
    private void attachMenu(JButton moreButton) {
        final JPopupMenu menu = new JPopupMenu();
        menu.add(createLabelMenuItem());
        menu.add(createHistoryMenuItem());
        menu.setAlignmentX(0);
        moreButton.addMouseListener(new MenuPopupListener(this, menu));
    }

    /**
     * The label item's action receives this panel and text 1295 as its name, with a 16-pixel icon.
     */
    private JMenuItem createLabelMenuItem() {
        JMenuItem item = new JMenuItem(new LabelMenuAction(this, app.getText(1295)));
        item.setIcon(AppUtils.loadIcon("16_16/label16.png"));
        return item;
    }

    private javax.swing.JMenuItem createHistoryMenuItem() {
        JMenuItem item = new JMenuItem(new HistoryMenuAction(this, Translator.translate("historie")));
        item.setIcon(AppUtils.loadIcon("16_16/status2_16.png"));
        return item;
    }

    /**
     * Package-level read of the unsaved-changes state for other classes in this package.
     */
    boolean isSaveEnabled() {
        return saveButton.isEnabled();
    }

    /**
     * Components created by initComponents, which the constructor calls before anything else, so
     * they are set before any other method runs.
     */
    private javax.swing.JLabel advertLabel;
    private javax.swing.JPanel advertPanel;
    private javax.swing.JScrollPane advertScroll;
    private javax.swing.JTextArea advertText;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton copyButton;
    private javax.swing.JRadioButton documentRadio;
    private javax.swing.JButton editButton;
    private javax.swing.JButton emailButton;
    private javax.swing.JButton facebookButton;
    private javax.swing.JRadioButton fieldsRadio;
    private javax.swing.JButton googleButton;
    private javax.swing.JPanel likesPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton moreButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton postButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel toolbarPanel;
    private javax.swing.JLabel viewLabel;
    private javax.swing.ButtonGroup viewGroup;
    private javax.swing.JPanel viewPanel;
    private javax.swing.JButton xingButton;
    private javax.swing.JButton zoomButton;

}
