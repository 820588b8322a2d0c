/*
 * A Swing tab panel that edits or previews one document record and its line items, with save,
 * edit, close, print, PDF export, mail and copy-as-template actions in a side bar. The constructor
 * builds the widgets, loads the items of a stored record, shows the input form through begin, and
 * gets a LockRecord from TransactionActions.loadRecord that later save, edit and close calls pass
 * back. The content area switches between an InvoiceEditPanel and a DocumentPreviewPanel that is
 * built on first use and then reused. Print, PDF export, mail and copy call saveDocument first and
 * skip their work if it fails, while the preview saves only when there are unsaved changes. The
 * save button's enabled state is the unsaved-changes flag that isSaved reads, and the initialized
 * flag is false while views are rebuilt, so isClosable reports false during that time.
 */
package melsazo.document.ui;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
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
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import melsazo.AppContext;
import melsazo.LzFlag;
import melsazo.ModuleDialog;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DataRow;
import melsazo.ui.DocumentPricing;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TransactionActions;
import melsazo.ui.ValidationErrors;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.dict.DocumentRecord;
import melsazo.dict.DocumentType;
import melsazo.dict.LockRecord;
import melsazo.dict.MailTemplate;
import melsazo.locale.Translator;
import melsazo.dto.MailkontoDto;
import melsazo.dto.TextUtils;
import melsazo.invoice.ui.NewDocumentDialog;
import melsazo.attachments.dialog.InvoiceMailDialog;
import melsazo.attachments.dialog.MailSettingsDialog;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

public class DocumentPanel extends JPanel implements TabSource, ActionGuard {

    /**
     * Application context used for texts, settings, fonts, the database and the main frame; a
     * different class from the errorHandler field's type despite the shared simple name.
     */
    AppContext appContext;
    /**
     * Context from the ui package, used here for wait cursors, translations, confirm dialogs and
     * error display, and passed to every TransactionActions call.
     */
    private melsazo.ui.AppContext errorHandler;
    private String documentName;
    private RecordView listener;
    /**
     * The record this panel shows. An id of 0 marks a record that has not been stored yet, which
     * enables the save button right away.
     */
    DocumentRecord invoice;
    /**
     * Line items of the document. The same list object goes to the form panel and to every
     * DocumentPreviewPanel built here.
     */
    private List items;
    /**
     * Input form, replaced each time reloadForm runs; showFormPanel puts whichever instance is
     * current into the content area.
     */
    private InvoiceEditPanel formPanel;
    /**
     * Preview and PDF renderer. It stays null until the first preview, print, PDF export or
     * external-mail action creates it, and it is then reused.
     */
    private DocumentPreviewPanel pdfBuilder;
    /**
     * Result of TransactionActions.loadRecord, handed back to saveRecord, refreshRecord and
     * finishTransaction; a forced save replaces it with a fresh one.
     */
    private LockRecord validation;
    /**
     * Set to false while the view is built or switched and back to true afterwards; isClosable
     * returns it, so the tab refuses to close mid-rebuild.
     */
    private boolean initialized = false;
    private javax.swing.ButtonGroup viewGroup;
    private javax.swing.JButton menuButton;
    private javax.swing.JButton emailButton;
    private javax.swing.JButton facebookButton;
    private javax.swing.JButton googleButton;
    private javax.swing.JButton xingButton;
    private javax.swing.JButton copyButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton zoomButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel viewLabel;
    private javax.swing.JLabel adLabel;
    private javax.swing.JPanel contentArea;    
    private javax.swing.JPanel viewPanel;
    private javax.swing.JPanel sidePanel;
    private javax.swing.JPanel adPanel;
    private javax.swing.JPanel likesPanel; 
    private javax.swing.JPanel buttonPanel; 
    private javax.swing.JRadioButton fieldsRadio;
    private javax.swing.JRadioButton documentRadio;
    private javax.swing.JScrollPane adScroll;
    private javax.swing.JTextArea adText;

    /**
     * The order matters: widgets must exist before texts, the form and shortcuts are set up, and
     * initialized is only set once the lock record has been loaded.
     */
    public DocumentPanel(String documentName, RecordView listener, DataRow entity) {
        initComponents();
        appContext = AppContext.getInstance();
        this.errorHandler = melsazo.ui.AppContext.getInstance();
        this.documentName = documentName;
        this.listener = listener;
        this.invoice = (DocumentRecord) entity;
        // A new record (id 0) starts with an empty item list; a stored one loads its items by id.
        if (entity.getId() == 0) {
            items = new ArrayList();
        } else {
            items = DocumentPricing.findByDocument(entity.getId());
        }
        applyTexts();
        begin();
        bindViewShortcuts();
        loadAdText();
        // Passes editButton so the transaction helper can set the edit control's state to match
        // the loaded record.
        validation = TransactionActions.loadRecord(errorHandler, this, entity, documentName, editButton);
        initialized = true;
    }
    
    // ------------------------------------------------------------
    // Texts
    // ------------------------------------------------------------
    @Override
    public String getTitle() {
        // The tab title comes from the listener's label for this record rather than from
        // documentName.
        return listener.getLabel(invoice);
    }

    /**
     * Replaces the German default texts set in initComponents with texts looked up by number or
     * translation key, so the layout code's literals are only placeholders.
     */
    private void applyTexts() {
        viewLabel.setText(appContext.getText(186));
        fieldsRadio.setText(appContext.getText(187));
        documentRadio.setText(appContext.getText(58));        
        copyButton.setToolTipText(appContext.getText(521));
        zoomButton.setToolTipText(appContext.getText(189));
        printButton.setToolTipText(appContext.getText(190));
        pdfButton.setToolTipText(appContext.getText(523));
        saveButton.setToolTipText(appContext.getText(4));
        editButton.setToolTipText(errorHandler.translate("aendern"));
        closeButton.setToolTipText(errorHandler.translate("schliessen"));
        emailButton.setToolTipText(appContext.getText(400));
        menuButton.setToolTipText(Translator.translate("weitere"));
        adLabel.setText(appContext.getText(194));
        adText.setText(appContext.getText(195));
        // For Chinese, the label and radio fonts are switched to the context's small font,
        // replacing the sizes set in initComponents.
        if (appContext.isChinese()) {
            viewLabel.setFont(appContext.getSmallFont());
            adLabel.setFont(appContext.getSmallFont());
            fieldsRadio.setFont(appContext.getSmallFont());
            documentRadio.setFont(appContext.getSmallFont());
        }
        // The popup menu is attached here rather than in initComponents, so its item texts come
        // from the context too.
        attachPopupMenu(menuButton);
    }

    @Override
    public void begin() {
        // Builds the input form for the current record; called once by the constructor.
        reloadForm(invoice);
    }

    // ------------------------------------------------------------
    // Data
    // ------------------------------------------------------------
    public void reloadForm(DataRow entity) {
        // initialized is cleared for the whole rebuild, so a close request during it is refused by
        // isClosable.
        initialized = false;
        // A new record counts as unsaved from the start, because isSaved reads the save button's
        // state.
        if (invoice.getId() == 0) {
            saveButton.setEnabled(true);
        }
        // The form is rebuilt from the invoice and items fields; the entity argument does not
        // reach it.
        formPanel = new InvoiceEditPanel(documentName, this, invoice, items);
        formPanel.repaint();
        showFormPanel();
        // Stored records open straight in the preview unless the setting asks for the input form
        // first. New records always stay on the form, since they have nothing to render yet.
        if (invoice.getId() != 0 && !appContext.getSettings().isShowRechnungEingabeOnOpen()) {
            documentRadio.setSelected(true);
            showPreview();
        }
        initialized = true;
        repaint();
    }

    @Override
    public void commit() {
        // Copies the form's values into the record via updateFormData; it writes nothing to
        // storage itself.
        updateFormData(invoice);
    }

    public void updateFormData(DataRow entity) {
        // The form panel writes its field values into the given row.
        formPanel.saveToDocument(entity);
    }

    /**
     * Returns false as soon as the form's own field check fails; only then does it build a
     * ValidationErrors from the error handler and show its messages if it reports any.
     */
    @Override
    public boolean isAllowed() {
        // Felder prüfen
        if (! formPanel.validateInput()) {
            return false;
        }

        ValidationErrors errors = new ValidationErrors(errorHandler);
        if (errors.hasErrors()) {
            errors.showErrors();
            return false;
        }

        // Prüfung ok.
        return true;
    }

    /**
     * The numbers 1 and 2 match the setIndex branches that show the input form and the preview.
     */
    private void bindViewShortcuts() {
        ComponentBinder.bindRadioButton(this, fieldsRadio, 1);
        ComponentBinder.bindRadioButton(this, documentRadio, 2);
    }

    /**
     * Index 0 marks the document as changed by enabling save, 1 shows the form, 2 shows the
     * preview (saving first when needed), and 10 sends the record label to the listener if there
     * is one; other values do nothing.
     */
    @Override
    public void setIndex(int i) {
        if (i == 0) {
            saveButton.setEnabled(true);
        } else if (i == 1) {
            showFormPanel();
        } else if (i == 2) {
            showPreview();
        } else if (i == 10 && listener != null) {
            listener.showMessage(getPanel(), listener.getLabel(invoice));
        }
    }

    /**
     * Enables or disables the view switches, the output actions and the form together. Save, close
     * and edit buttons are not touched and keep their state.
     */
    @Override
    public void setActive(boolean willBeActive) {
        fieldsRadio.setEnabled(willBeActive);
        documentRadio.setEnabled(willBeActive);
        copyButton.setEnabled(willBeActive);
        printButton.setEnabled(willBeActive);
        pdfButton.setEnabled(willBeActive);
        emailButton.setEnabled(willBeActive);
        menuButton.setEnabled(willBeActive);
        zoomButton.setEnabled(willBeActive);        
        formPanel.setFormEnabled(willBeActive);
    }

    /**
     * Builds and lays out all widgets with fixed German texts and fonts, most of which applyTexts
     * later replaces. It must run before any other setup because the other methods use these
     * fields.
     */
    private void initComponents() {

        // Putting both view radios in one group keeps exactly one of them selected, which
        // toggleView relies on when it reads fieldsRadio.
        viewGroup = new javax.swing.ButtonGroup();
        sidePanel = new javax.swing.JPanel();
        viewPanel = new javax.swing.JPanel();
        documentRadio = new javax.swing.JRadioButton();
        fieldsRadio = new javax.swing.JRadioButton();
        viewLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        printButton = new javax.swing.JButton();
        zoomButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        emailButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();
        menuButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        adPanel = new javax.swing.JPanel();
        likesPanel = new javax.swing.JPanel();
        facebookButton = new javax.swing.JButton();
        googleButton = new javax.swing.JButton();
        xingButton = new javax.swing.JButton();
        adLabel = new javax.swing.JLabel();
        adScroll = new javax.swing.JScrollPane();
        adText = new javax.swing.JTextArea();
        contentArea = new javax.swing.JPanel();

        sidePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        documentRadio.setBackground(java.awt.SystemColor.controlHighlight);
        // Each control gets its own small listener object holding this panel, so clicks reach the
        // panel's package-private handlers.
        viewGroup.add(documentRadio);
        documentRadio.setFont(new java.awt.Font("Tahoma", 0, 18));
        documentRadio.setText("Dokument");
        documentRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        documentRadio.setFocusPainted(false);
        documentRadio.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        documentRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        documentRadio.addActionListener(new ForwardOneListener(this));

        fieldsRadio.setBackground(java.awt.SystemColor.controlHighlight);
        viewGroup.add(fieldsRadio);
        fieldsRadio.setFont(new java.awt.Font("Tahoma", 0, 18));
        // The form view is the initial selection, matching reloadForm, which always shows the form
        // first.
        fieldsRadio.setSelected(true);
        fieldsRadio.setText("Eingabefelder");
        fieldsRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        fieldsRadio.setFocusPainted(false);
        fieldsRadio.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fieldsRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        fieldsRadio.addActionListener(new ForwardSevenListener(this));

        viewLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        viewLabel.setText("Ansicht");

        javax.swing.GroupLayout viewLayout = new javax.swing.GroupLayout(viewPanel);
        viewPanel.setLayout(viewLayout);
        viewLayout.setHorizontalGroup(
                viewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, viewLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(viewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(fieldsRadio, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
                                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, viewLayout.createSequentialGroup()
                                                                .addComponent(viewLabel)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(documentRadio, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        viewLayout.setVerticalGroup(
                viewLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(viewLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(viewLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(fieldsRadio)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(documentRadio)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        buttonPanel.setToolTipText("Neues Dokument");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.addActionListener(new ForwardEightListener(this));

        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        zoomButton.setToolTipText("Dokumentenansicht wechseln");
        zoomButton.setFocusPainted(false);
        zoomButton.addActionListener(new ForwardNineListener(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new ForwardTenListener(this));

        emailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Email_24.png"))); // NOI18N
        emailButton.setToolTipText("per E-Mail verschicken");
        emailButton.setFocusPainted(false);
        emailButton.addActionListener(new ForwardElevenListener(this));

        copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Dokument als Vorlage benutzen");
        copyButton.addActionListener(new ForwardTwelveListener(this));

        menuButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
        menuButton.addActionListener(new ForwardThirteenListener(this));

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        closeButton.setToolTipText("Schließen");
        closeButton.addActionListener(new ForwardFourteenListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setToolTipText("Speichern");
        // Save starts disabled, so a freshly loaded stored record counts as saved until something
        // enables it.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new ForwardTwoListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Ändern");
        editButton.addActionListener(new ForwardThreeListener(this));

        // The buttons sit in two rows of fixed 33-pixel cells: copy, print, PDF, close and save on
        // top; mail, menu and zoom below, with edit pushed to the right edge by a stretching gap.
        javax.swing.GroupLayout buttonLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        buttonLayout.setHorizontalGroup(
                buttonLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout.createSequentialGroup()
                                .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(menuButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(buttonLayout.createSequentialGroup()
                                .addComponent(copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );
        buttonLayout.setVerticalGroup(
                buttonLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout.createSequentialGroup()
                                .addGroup(buttonLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(buttonLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(menuButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three like buttons sit side by side, drawn as bare icons that switch to a second
        // image on rollover.
        likesPanel.setLayout(new javax.swing.BoxLayout(likesPanel, javax.swing.BoxLayout.LINE_AXIS));

        facebookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/facebook_(1).png"))); // NOI18N
        facebookButton.setBorder(null);
        facebookButton.setBorderPainted(false);
        facebookButton.setContentAreaFilled(false);
        facebookButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        facebookButton.setFocusPainted(false);
        facebookButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/facebook_(2).png"))); // NOI18N
        facebookButton.addActionListener(new ForwardFourListener(this));
        likesPanel.add(facebookButton);

        googleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/google_(1).png"))); // NOI18N
        googleButton.setBorder(null);
        googleButton.setBorderPainted(false);
        googleButton.setContentAreaFilled(false);
        googleButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        googleButton.setFocusPainted(false);
        googleButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/google_(2).png"))); // NOI18N
        googleButton.addActionListener(new ForwardFiveListener(this));
        likesPanel.add(googleButton);

        xingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/xing_(1).png"))); // NOI18N
        xingButton.setBorder(null);
        xingButton.setBorderPainted(false);
        xingButton.setContentAreaFilled(false);
        xingButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        xingButton.setFocusPainted(false);
        xingButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/likes/xing_(2).png"))); // NOI18N
        xingButton.addActionListener(new ForwardSixListener(this));
        likesPanel.add(xingButton);

        adLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        adLabel.setText("Werbung");

        adScroll.setBorder(null);

        // The ad text is read-only and painted with the panel background so it reads as a label;
        // word wrapping keeps long texts inside the scroll pane.
        adText.setEditable(false);
        adText.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        adText.setColumns(20);
        adText.setFont(new java.awt.Font("Arial Unicode MS", 0, 13));
        adText.setLineWrap(true);
        adText.setRows(2);
        adText.setText("Hier könnte Ihre Werbung stehen..");
        adText.setWrapStyleWord(true);
        adText.setBorder(null);
        adScroll.setViewportView(adText);

        javax.swing.GroupLayout likesLayout = new javax.swing.GroupLayout(adPanel);
        adPanel.setLayout(likesLayout);
        likesLayout.setHorizontalGroup(
                likesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(likesLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(likesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(likesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(likesLayout.createSequentialGroup()
                                                                .addComponent(adLabel)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(adScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addContainerGap())
        );
        likesLayout.setVerticalGroup(
                likesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(likesLayout.createSequentialGroup()
                                .addComponent(likesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(adLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(adScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 20, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout sideLayout = new javax.swing.GroupLayout(sidePanel);
        sidePanel.setLayout(sideLayout);
        sideLayout.setHorizontalGroup(
                sideLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(adPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, sideLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(viewPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(sideLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addContainerGap())
        );
        sideLayout.setVerticalGroup(
                sideLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(sideLayout.createSequentialGroup()
                                .addComponent(viewPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 577, Short.MAX_VALUE)
                                .addComponent(adPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Minimum, maximum and preferred sizes are all set to the same value; the enclosing layout
        // sets the width it actually uses.
        contentArea.setBackground(new java.awt.Color(255, 255, 204));
        contentArea.setMaximumSize(new java.awt.Dimension(1100, 890));
        contentArea.setMinimumSize(new java.awt.Dimension(1100, 890));
        contentArea.setPreferredSize(new java.awt.Dimension(1100, 890));

        javax.swing.GroupLayout contentLayout = new javax.swing.GroupLayout(contentArea);
        contentArea.setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 1350, Short.MAX_VALUE)
        );
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        // Side bar on the left at its preferred width, content area to its right; both fill the
        // panel's height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                                .addComponent(sidePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(contentArea, javax.swing.GroupLayout.PREFERRED_SIZE, 1350, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(85, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(sidePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(contentArea, javax.swing.GroupLayout.DEFAULT_SIZE, 987, Short.MAX_VALUE)
        );
    }

    /**
     * Receives an event and does nothing.
     */
    void handleEvent(ActionEvent evt) {                                         
    }                                        

    /**
     * Receives an event and does nothing.
     */
    void handleSecondary(ActionEvent evt) {                                         
    }                                        

    /**
     * Shows the rendered document in the content area, wrapped in wait and default cursors.
     */
    private void showPreview() {
        errorHandler.showWaitCursor();

        // Eingabedaten vorher speichern
        if (saveButton.isEnabled() && !saveDocument(true)) {
            // Unsaved changes are saved first; if that save fails the radio goes back to the form
            // view and the form stays on screen, so the preview never shows data that differs from
            // what is stored.
            fieldsRadio.setSelected(true);
        } else {
            // The renderer is created once and reused; display() is called on every switch so the
            // preview reflects the current record and items.
            if (pdfBuilder == null) {
                pdfBuilder = new DocumentPreviewPanel(appContext, invoice, items);
            }
            pdfBuilder.display();

            // removeAll and add swap the child; updateUI and paintAll on the panel's graphics
            // repaint it at once instead of waiting for the normal repaint queue.
            contentArea.setLayout(new BorderLayout());
            contentArea.removeAll();
            contentArea.add(pdfBuilder);
            contentArea.repaint();      
            contentArea.updateUI();
            contentArea.paintAll(contentArea.getGraphics());
        }

        errorHandler.showDefaultCursor();
    }                                        

    /**
     * Puts the current form panel into the content area with the same swap-and-repaint sequence as
     * showPreview, without saving.
     */
    private void showFormPanel() {                                         
        contentArea.setLayout(new BorderLayout());
        contentArea.removeAll();
        contentArea.add(formPanel);
        contentArea.repaint();
        contentArea.updateUI();
        contentArea.paintAll(contentArea.getGraphics());
    }                                        

    /**
     * Saves through TransactionActions and returns its result. On success the listener is told,
     * the save button is disabled so isSaved becomes true, and with force the lock record is
     * loaded again for further editing.
     */
    public boolean saveDocument(boolean force) {
        errorHandler.showWaitCursor();
        boolean saved = TransactionActions.saveRecord(errorHandler, this, validation,  invoice, documentName, editButton);
        if(saved) {
            // The listener is notified with null and then given this panel and the record label
            // for its message.
            listener.updateRecord(null);
            listener.showMessage(this, listener.getLabel(invoice));
            saveButton.setEnabled(false);
            // Without force (the close path through isReadOnly) no new lock record is loaded after
            // the save.
            if (force) {
                validation = TransactionActions.loadRecord(errorHandler, this, invoice, documentName, editButton);
            }
        }
        errorHandler.showDefaultCursor();
        return saved;
    }                                                                 

    /**
     * Package-private entry point that only delegates to toggleView.
     */
    final void onToggleView(java.awt.event.ActionEvent evt) {                                         
        toggleView();
    }                                        

    @Override
    public javax.swing.JPanel getPanel() {
        return this;
    }

    /**
     * True when the save button is disabled, so every path that enables it (new record, setIndex
     * 0) marks pending changes and only a successful save clears them.
     */
    @Override
    public boolean isSaved() {
        return !saveButton.isEnabled();
    }

    /**
     * The translated confirmation title used by onClose's save-before-close question.
     */
    @Override
    public String getKey() {
        return errorHandler.translate("bestaetigung");
    }

    @Override
    public String getDescription() {
        return errorHandler.translate("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    /**
     * Runs a non-forced save and returns whether it succeeded; onClose treats a false result after
     * a yes answer as a reason to stay open.
     */
    @Override
    public boolean isReadOnly() {
        return saveDocument(false);
    }

    /**
     * Closing is refused while initialized is false, that is during construction, reloadForm and
     * toggleView.
     */
    @Override
    public boolean isClosable() {
        return initialized;
    }

    /**
     * Passes the index to the listener's selectRow.
     */
    @Override
    public void closeAt(int i) {
        listener.selectRow(i);
    }

    @Override
    public DataRow getSection() {
        return invoice;
    }

    /**
     * Flips between the two views based on which radio is currently selected, clearing initialized
     * during the switch like reloadForm does.
     */
    public void toggleView() {
        initialized = false;
        // If the form is showing, the preview is selected and shown; showPreview may select the
        // form again if its save fails.
        if (fieldsRadio.isSelected()) {
            documentRadio.setSelected(true);
            showPreview();
        } else {
            fieldsRadio.setSelected(true);
            showFormPanel();
        }
        initialized = true;
    }

    // <editor-fold defaultstate="collapsed" desc="Menübutton-EventHandling">                          
    final void onPrint(java.awt.event.ActionEvent evt) {                                        
        // Eingabedaten vorher speichern
        if (saveDocument(true)) {
            // Printing starts only after a forced save succeeds; the renderer is created on first
            // use.
            if (pdfBuilder == null) {
                pdfBuilder = new DocumentPreviewPanel(appContext, invoice, items);
            }
            // display() renders the current record before print() sends it to the printer.
            pdfBuilder.display();
            
                // The four checked exception types are logged and shown with the same error text;
                // AppException goes to the error handler's own display.
                try {
                    pdfBuilder.print();
                } catch (IOException ex) {
                    Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                } catch (DocumentException ex) {
                    Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                } catch (PrinterException ex) {
                    Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                } catch (URISyntaxException ex) {
                    Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                } catch (AppException h) {
                    errorHandler.showError(h);
                }
        }
    }                                             
    
    /**
     * Saves, asks for a target file, remembers its folder in the settings, then copies the
     * renderer's exported PDF to that file; the wait cursor is reset on every path that does not
     * throw an unchecked exception.
     */
    final void onSavePdf(java.awt.event.ActionEvent evt) {                                         
        errorHandler.showWaitCursor();
        // Eingabedaten vorher speichern
        if (saveDocument(true)) {
            if (pdfBuilder == null) {
                pdfBuilder = new DocumentPreviewPanel(appContext, invoice, items);
            }
            try {
                // Dateiname anfordern
                String fileName = TextUtils.toFileSafeName(invoice.getSubject().trim());
                String settingsDir = appContext.getSettings().getVerzRechnungAlsPdf();
                // A null result means the dialog was cancelled, and nothing is written.
                File inputFile = FileDialogs.showFileDialog(appContext, 1, JFileChooser.FILES_ONLY, settingsDir, fileName, true, false, false);
                if (inputFile != null) {
                    
                    // Verzeichnis speichern
                    String dir = inputFile.getParent();
                    // getParent is null for a bare file name; the stored folder is kept unchanged
                    // then.
                    if (dir != null) {
                        appContext.getSettings().setVerzRechnungAlsPdf(dir);
                        appContext.refreshSettings();
                    }

                    // Endung ergänzen
                    String outputFile = inputFile.toString();
                    // Outside macOS, ".pdf" is appended unless the path already ends with it in
                    // any case. Example: "/home/u/offer" becomes "/home/u/offer.pdf",
                    // "/home/u/a.PDF" stays as is, and a path of 4 or fewer characters such as
                    // "a.pd" always gets the suffix, giving "a.pd.pdf".
                    if (!AppContext.isMac()) {
                        if (outputFile.length() > 4) {
                            if (!outputFile.substring(outputFile.length() - 4).equalsIgnoreCase(".pdf")) {
                                outputFile += ".pdf"; 
                            }
                        } else {
                            outputFile += ".pdf";
                        }
                    }

                    // Ausgeben
                    String inputPdf = pdfBuilder.exportPdf();
                    // exportPdf returns the path of a rendered file, which is copied byte for byte
                    // to the chosen path; an existing file there is overwritten.
                    FileChannel source = new FileInputStream(new File(inputPdf)).getChannel();
                    FileChannel destination = new FileOutputStream(new File(outputFile)).getChannel();
                    // A single transferTo call moves the whole source size starting at offset 0.
                    source.transferTo(0, source.size(), destination);
                    if (source != null) {
                        source.close();
                    }
                    if (destination != null) {
                        destination.close();
                    }
                }
                
            } catch (IOException ex) {
                Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            } catch (DocumentException ex) {
                Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            } catch (URISyntaxException ex) {
                Logger.getLogger(DocumentPanel.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, appContext.getText(403) + "\n\n" + ex, appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            } catch (AppException h) {
                errorHandler.showError(h);
            }
        }
        errorHandler.showDefaultCursor();
    }                                             

    /**
     * Mail flow: save first, then take the first configured mail account. An external account runs
     * its command template with placeholders filled in; an account with an empty status opens the
     * settings dialog; any other account opens the send dialog.
     */
    final void onSendEmail(java.awt.event.ActionEvent evt) {                                        

        // When LzFlag is set for this context, the module list opens instead and nothing is
        // mailed.
        if (LzFlag.isLzEnabled(appContext)) {
            ModuleDialog.openModuleList(appContext);
            return;
        }
        
        try{ 
        
            // Speichern nicht möglich, oder erzeugtes Dokument passt evtl. nicht mehr
            if (!saveDocument(true)) {
                return;

            // Kein Email-Konto verfügbar
            }
            // With no mail accounts the method returns without a message; with several, only the
            // first one is used.
            List list = appContext.getDatabase().getMailAccountStore().getAccounts();
            if (list.isEmpty()) {
                return;

            // Erstes Email-Konto verwenden.
            }
            MailkontoDto emailAccount = (MailkontoDto) list.get(0);

            // Externes Email-Programm starten?
            if (emailAccount.isExtern()) {
                // The external command template is split into arguments below and its placeholders
                // are replaced per argument.
                String commandTemplate = emailAccount.getExternCmd();

                // Vorlage einlesen
                MailTemplate temp2=findTemplate();
                // Subject and body templates both pass through
                // InvoiceMailDialog.replaceDocumentPlaceholders with this record.
                String subjectTemplate = temp2.getSubject();
                String emailSubject = InvoiceMailDialog.replaceDocumentPlaceholders(invoice, subjectTemplate);
                String bodyTemplate = temp2.getText();
                String emailBody = InvoiceMailDialog.replaceDocumentPlaceholders(invoice, bodyTemplate);
                // Line breaks in the body become "<br />" before it is placed in the command.
                emailBody = emailBody.replaceAll("\n", "<br />");

                // PDF sichern
                String pdfPath = null;
                try {
                    if (pdfBuilder == null) {
                        pdfBuilder = new DocumentPreviewPanel(appContext, invoice, items);
                    }
                    // Backslashes in the path are doubled because the path later serves as a
                    // replaceAll replacement string, where a backslash escapes the next character.
                    // Example: "C:\tmp\a.pdf" becomes "C:\\tmp\\a.pdf", which replaceAll writes
                    // back as "C:\tmp\a.pdf".
                    pdfPath = pdfBuilder.exportPdf();
                    // Backslashes für die Ersetzung unten verdoppeln
                    pdfPath = pdfPath.replaceAll("\\\\", "\\\\\\\\");
                    
                } catch (Exception ex) {
                    // Any failure while building or exporting the PDF ends the mail action with a
                    // fixed German message.
                    JOptionPane.showMessageDialog(this, "PDF-Datei konnte nicht erzeugt werden.", appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                    errorHandler.showDefaultCursor();
                    return;
                }

                // Argumente ersetzen
                StringTokenizer tokens = new StringTokenizer(commandTemplate);
                // The template is split on whitespace before substitution, so a subject or body
                // containing spaces still ends up inside a single argument. Example: "mailer -s
                // <subject> <attachment>" gives 4 tokens and a 4-element command array.
                String[] command = new String[tokens.countTokens()];
                StringBuilder commandLine = new StringBuilder();
                for (int i = 0; i < command.length; i++) {
                    // Each token is checked for all four placeholders in turn: recipient, subject,
                    // attachment and body.
                    String arg = tokens.nextToken().replace("<to>", invoice.getCustomerMail());
                    arg = arg.replace("<subject>", emailSubject);
                    // Only the attachment uses replaceAll; its pattern contains no regex
                    // metacharacters, so it matches literally, and the doubled backslashes
                    // prepared above keep the path intact.
                    arg = arg.replaceAll("<attachment>", pdfPath);
                    arg = arg.replace("<body>", emailBody);
                    command[i] = arg;
                    // commandLine joins the arguments with single spaces for the printed log line
                    // only; the array itself is what gets executed.
                    if (i > 0) {
                        commandLine.append(' ');
                    }
                    commandLine.append(arg);
                }

                // Befehl ausführen
                errorHandler.showWaitCursor();
                // exec with a String array starts the program directly with these arguments,
                // without a shell. The program is not waited for, so this only reports start
                // failures.
                try {
                    System.out.println("Exec: " + commandLine);
                    // An IOException from starting the program resets the cursor and shows its
                    // message; the cursor is reset again after the try either way.
                    Runtime.getRuntime().exec(command);
                } catch (IOException ex) {
                    errorHandler.showDefaultCursor();
                    errorHandler.showErrorMessage(ex.getMessage());
                }
                errorHandler.showDefaultCursor();
                
            } else if (emailAccount.getStatus().isEmpty()) {
                // An account with an empty status gets the settings dialog, which also receives
                // the record, its items and the current renderer.
                new MailSettingsDialog(appContext, emailAccount, invoice, items, pdfBuilder).setVisible(true);
                
            // Verschicken-Dialog anzeigen
            } else {
                // Any other internal account opens the send dialog over the main frame.
                new InvoiceMailDialog(appContext.getMainFrame(), invoice, items, appContext, pdfBuilder).setVisible(true);

            }
            
        } catch (AppException h) {
            errorHandler.showError(h);
        }
                
    }                                        
    /**
     * Picks the mail template for this record's document kind. The template named by the document
     * type's initial-email field wins; if the type or that template is not found, the active
     * template is returned.
     */
    private MailTemplate findTemplate() throws AppException {        
        // The active template is always looked up first, even when the type-specific one replaces
        // it.
        MailTemplate temp1 = ConfigLookup.findActiveMailTemplate();
        DocumentType tempType = DocumentTypeDao.tryFindByName(invoice.getDocumentKind());
        if (tempType != null) {
            MailTemplate temp2 = MailTemplateRepository.findByNameOrNull(tempType.getInitialEmail());
            if (temp2 != null) {
                return temp2;
            }
        }
        return temp1;
    }
    /**
     * Saves the record and, if that succeeds, opens NewDocumentDialog with it as the source for a
     * new document.
     */
    final void onUseAsTemplate(java.awt.event.ActionEvent evt) {                                       

        // Same LzFlag check as the mail action: the module list opens instead.
        if (LzFlag.isLzEnabled(appContext)) {
            ModuleDialog.openModuleList(appContext);
            return;
        }
        
        // The main frame is refreshed before the save, and the view is refreshed again before and
        // after the dialog.
        appContext.refreshMainFrame();
        
        // Speichern nicht möglich, oder erzeugtes Dokument passt evtl. nicht mehr
        if (!saveDocument(true)) {
        } else {

            // Gewünschte Dokumentenart erfragen
            NewDocumentDialog inputDialog = new NewDocumentDialog(appContext, invoice, null);
            // The view refresh happens before setVisible, so the main view is updated before the
            // dialog is shown.
            appContext.refreshView();
            inputDialog.setVisible(true);
        }
        // Runs whether or not the save succeeded.
        appContext.refreshView();
    }                                      

    /**
     * All three like buttons call the same openLikePage, so they open the same address.
     */
    final void onLikeFacebook(java.awt.event.ActionEvent evt) {                                      
        openLikePage();
    }                                     

    final void onLikeGoogle(java.awt.event.ActionEvent evt) {                                    
        openLikePage();
    }                                   

    final void onLikeXing(java.awt.event.ActionEvent evt) {                                  
        openLikePage();
    }                                 

    /**
     * Receives an event and does nothing.
     */
    final void onEmptyClick(java.awt.event.ActionEvent evt) {  
    }                                       

    /**
     * The save button performs a forced save, so the lock record is loaded again afterwards.
     */
    final void onSave(java.awt.event.ActionEvent evt) {
        saveDocument(true);
    }                                        

    /**
     * Hands the current lock record and the edit button to TransactionActions.refreshRecord.
     */
    final void onEdit(java.awt.event.ActionEvent evt) {                                      
        TransactionActions.refreshRecord(errorHandler, this, validation, invoice, documentName, editButton);
    }                                     

    /**
     * Unsaved changes trigger a yes/no question; a yes answer that ends in a failed save keeps the
     * tab open, while a no answer closes without saving. A saved record closes only if
     * finishTransaction allows it.
     */
    final void onClose(java.awt.event.ActionEvent evt) {                                       
        if (!isSaved()) {
            // A result of 0 is the first (yes) option; isReadOnly, and with it the save, runs only
            // in that case because of short-circuit evaluation.
            if (errorHandler.showConfirm(null, getDescription(), getKey(), JOptionPane.YES_NO_OPTION) == 0 && !isReadOnly()) {
                return;
            }
            // After a no answer, or a successful save following a yes, the record is passed to
            // listener.deleteRecord.
            listener.deleteRecord(invoice);
        } else {
            // For a record without pending changes, finishTransaction decides whether the tab may
            // be handed to the listener.
            if (TransactionActions.finishTransaction(errorHandler, this, validation, invoice)) {
                listener.deleteRecord(invoice);
            }
        }
    }                                      
    
    // </editor-fold> 

    private void openLikePage() {
        // The host part of the address comes from text number 10, followed by a fixed page name.
        String url = "http://" + appContext.getText(10) + "/like.html";
        AppContext.openUrlInBrowser(appContext, url);
    }

    // ------------------------------------------------------------
    // Werbetext
    // ------------------------------------------------------------
    public String getPlaceholder() {
        // Returns the fixed marker "???".
        return "???";
    }

    /**
     * Fills the side text from the context's placeholder text. When the "md_supp" module is
     * enabled, the text is cleared and the heading and all three like buttons are hidden; the text
     * area itself stays in the layout.
     */
    private void loadAdText() {
        adText.setText(appContext.getPlaceholderText());
        if (appContext.getDatabase().getModules().isEnabled("md_supp")) {
            adText.setText("");
                adLabel.setVisible(false);
                facebookButton.setVisible(false);
                googleButton.setVisible(false);
                xingButton.setVisible(false);
        } else if (appContext.getPlaceholderText().contains("könnte Ihre Werbung")) {
        }
    }

    // ------------------------------------------------------------
    // Menüknopf
    // ------------------------------------------------------------
    private void attachPopupMenu(JButton button) {
        // The popup holds two entries: one built on PrintAction with text 1295 and one built on
        // DocumentAction with the translated "historie" label.
        JPopupMenu popup = new JPopupMenu();
        popup.add(createLabelItem());
        popup.add(createHistoryItem());
        popup.setAlignmentX(0);

        // The popup is shown through a mouse listener on the button that receives this panel and
        // the popup.
        button.addMouseListener(new PopupMenuMouseAdapter(DocumentPanel.this, popup));
    }

    /**
     * The action gets this panel so that it can read panel state when chosen.
     */
    private JMenuItem createLabelItem() {
        DocumentPanel panel= this;
        PrintAction action = new PrintAction(panel, appContext.getText(1295));
        JMenuItem item = new JMenuItem(action);
        item.setIcon(AppUtils.loadIcon("16_16/label16.png"));
        return item;
    }

    /**
     * Builds the second popup entry, whose DocumentAction also receives this panel.
     */
    private JMenuItem createHistoryItem() {
        
        DocumentPanel panel= this;
        
        DocumentAction action = new DocumentAction(panel, Translator.translate("historie"));
        JMenuItem item = new JMenuItem(action);
        item.setIcon(AppUtils.loadIcon("16_16/status2_16.png")); 
        
        
        return item;
    }
    
    /**
     * Package-private so that classes in this package can see whether there are unsaved changes.
     */
    boolean isSaveEnabled() {
        return saveButton.isEnabled();
    }

    /**
     * Returns the form panel's getNumber value, read from the form instance currently held in the
     * field.
     */
    String getFormText() {
        return formPanel.getNumber();
    } 
}
