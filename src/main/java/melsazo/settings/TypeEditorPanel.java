/*
 * Edits document types in a Swing panel split into two rows: the top row lists each type from
 * DocumentTypeDao.getAll in a table, and the bottom row shows the selected type's name, its
 * allowed statuses and templates as checkbox lists, and its initial status, template, invoice type
 * and mail template as combo boxes. The field selectedType carries the shown type between table
 * clicks, showSelectedDetails (which rebuilds the detail widgets from it) and getCount (which
 * writes the widgets back and stores it). setEditMode switches between browsing and editing, and
 * the enabled state of saveButton serves as the edit-mode flag that getCount and onTableClicked
 * test. Lists of names are stored on a type as one string joined with '#'. After each write the
 * DAO cache is cleared and the table is reloaded.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;
import melsazo.invoice.ui.ItemCheckBox;
import melsazo.invoice.ui.ItemList;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DuplicateChecker;
import melsazo.dict.DocumentStatus;
import melsazo.dict.DocumentText;
import melsazo.dict.DocumentType;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.MailTemplate;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dictionary.DocumentTextDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.MailTemplateRepository;

/**
 * Through ValueSource, getData exposes the selected type, getLabel the localized title, getCount
 * the save step with a 0 or 1 result, and execute takes the EntryDialog that Enter and
 * double-click notify.
 */
public class TypeEditorPanel extends JPanel implements ValueSource {

    /**
     * Static, so the text updateTexts reads from key 303 replaces this German default for every
     * instance, and getLabel returns whatever the last constructed panel set.
     */
    private static String title = "Arten";
    /**
     * Supplies localized texts and the main frame; it is melsazo.AppContext, while errors go
     * through the separately imported melsazo.ui.AppContext singleton.
     */
    private melsazo.AppContext strings;
    /**
     * Type whose details are shown, or null when none is. reloadTable resets it to null before
     * refilling the table, and onTableClicked compares it by reference, so setting it to null or
     * to another instance forces the details to be reloaded.
     */
    private DocumentType selectedType;
    /** The type that addType stored empty; cancelling its first edit deletes it again. */
    private DocumentType addedType;
    /**
     * Set only by execute; while it is null, Enter and double-click do nothing.
     */
    private EntryDialog listener;
    /**
     * Replaced by a new ItemList on every showSelectedDetails call, so getCount reads the checked
     * statuses of the type currently shown; setEditMode skips it while it is still null.
     */
    private ItemList statusList = null;
    /**
     * Replaced on every showSelectedDetails call like statusList; getCount reads the checked
     * templates from it.
     */
    private ItemList templateList = null;
    private ItemList extraList = null;
    /**
     * Model behind the statusList on screen, assigned only when a type is shown; addStatus appends
     * new statuses to it.
     */
    private DefaultListModel statusModel;
    /**
     * Model behind templateList, assigned only when a type is shown.
     */
    private DefaultListModel templateModel;
    private JButton addButton;
    private JButton editButton;
    private JButton saveButton;
    private JButton deleteButton;
    private JButton newStatusButton;
    private JButton cancelButton;
    private JComboBox initialStatusBox;
    private JComboBox initialTemplateBox;
    private JComboBox mailTemplateBox;
    private JComboBox invoiceTypeBox;
    private JLabel allowedStatusLabel;
    private JLabel nameLabel;
    private JLabel initialStatusLabel;
    private JLabel initialTemplateLabel;
    private JLabel allowedTemplatesLabel;
    private JLabel mailTemplateLabel;
    private JLabel invoiceTypeLabel;
    private JPanel buttonPanel;
    private JPanel mainPanel;
    private JPanel headerPanel;
    private JPanel contentPanel;
    private JPanel statusPanelHolder;
    private JPanel toolbar;
    private JPanel templatePanelHolder;
    private JPanel centerPanel;
    private JPanel nameAndMailPanel;
    private JPanel statusPanel;
    private JPanel templatePanel;
    private JScrollPane tableScroll;
    private JTable typeTable;
    private JTextField nameField;

    /**
     * Creates new form TypeEditorPanel
     */
    public TypeEditorPanel(melsazo.AppContext strings, String name) {
        // Must run first, because setEditMode and reloadTable below use the widget fields it
        // creates.
        initComponents();
        this.strings = strings;
        setEditMode(false);
        try {
            reloadTable();
            // An optional name preselects the matching type. The loop counter equals the table row
            // because reloadTable adds one row per element of getAll in list order, so this relies
            // on both getAll calls returning the same order.
            if (name != null) {
                int index = -1;
                for (DocumentType type : (List<DocumentType>) DocumentTypeDao.getAll()) {
                    index++;
                    // The first exact, case-sensitive description match wins; with no match the
                    // selection made by reloadTable stays.
                    if (type.getDescription().equals(name)) {
                        selectedType = type;
                        typeTable.getSelectionModel().setSelectionInterval(index, index);
                        // Scrolls the chosen row into view, since the table can be longer than its
                        // viewport.
                        typeTable.scrollRectToVisible(typeTable.getCellRect(index, 0, true));
                        try {
                            showSelectedDetails();
                        } catch (AppException ex) {
                            AppContext.getInstance().showError(ex);
                        }
                        break;
                    }
                }
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        // Registered only after the initial selection, so the programmatic selections made above
        // do not reach CategorySelectionHandler; selections made by later reloads do.
        typeTable.getSelectionModel().addListSelectionListener(new CategorySelectionHandler(this));
        // Runs last and overwrites the German defaults from initComponents with localized texts,
        // including the column headers.
        updateTexts();
    }

    /**
     * Each text key is a number looked up in strings, and a colon is appended to every label text.
     * TableStyler is applied only after the headers have their final values.
     */
    private void updateTexts() {
        title = strings.getText(303);
        addButton.setText(strings.getText(6));
        deleteButton.setText(strings.getText(7));
        typeTable.getColumnModel().getColumn(0).setHeaderValue(strings.getText(8));
        typeTable.getColumnModel().getColumn(1).setHeaderValue(strings.getText(116));
        typeTable.getColumnModel().getColumn(2).setHeaderValue(strings.getText(3));
        editButton.setText(strings.getText(34));
        cancelButton.setText(strings.getText(5));
        saveButton.setText(strings.getText(4));
        newStatusButton.setText(strings.getText(356));
        nameLabel.setText(strings.getText(8) + ":");
        initialStatusLabel.setText(strings.getText(690) + ":");
        initialTemplateLabel.setText(strings.getText(691) + ":");
        invoiceTypeLabel.setText(strings.getText(692) + ":");
        mailTemplateLabel.setText(strings.getText(626) + ":");
        allowedStatusLabel.setText(strings.getText(693) + ":");
        allowedTemplatesLabel.setText(strings.getText(694) + ":");
        newStatusButton.setText(strings.getText(356));

        TableStyler.styleTable(strings, typeTable);
    }

    /**
     * Rebuilds the table from DocumentTypeDao.getAll and then shows the details for the resulting
     * selection. It throws AppException when the DAO fails, but reports a failure inside
     * showSelectedDetails itself.
     */
    public void reloadTable() throws AppException {
        DefaultTableModel model = (DefaultTableModel) typeTable.getModel();
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged; this also drops the design-time placeholder rows.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
        // Cleared because the previous selection no longer refers to a row.
        selectedType = null;
        for (DocumentType type : (List<DocumentType>) DocumentTypeDao.getAll()) {
            Object[] dataArr = new Object[3];
            dataArr[0] = type.getDescription();
            // The second column shows one of two localized texts depending on isDefault;
            // showSelectedDetails also keeps the delete button disabled for such types.
            if (type.isDefault()) {
                dataArr[1] = strings.getText(679);
            } else {
                dataArr[1] = strings.getText(680);
            }

            // The stored '#'-joined status list is shown with commas, so "A#B" becomes "A, B".
            dataArr[2] = type.getStatusList().replace("#", ", ");;
            model.addRow(dataArr);
        }
        // With exactly one type, that type is selected automatically; with more, selectedType
        // stays null and the detail area is emptied.
        if (typeTable.getRowCount() == 1) {
            // the first column holds the description, not the type itself
            selectedType = DocumentTypeDao.findByName((String) typeTable.getValueAt(0, 0));
            typeTable.getSelectionModel().setSelectionInterval(0, 0);
            typeTable.scrollRectToVisible(typeTable.getCellRect(0, 0, true));
        }
        // Browse mode is set before showSelectedDetails, because setEditMode enables the edit and
        // delete buttons whatever is selected, and showSelectedDetails then corrects them for the
        // selection.
        setEditMode(false);
        try {
            showSelectedDetails();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Rebuilds the detail widgets from selectedType. The checkbox lists are replaced by new
     * ItemList instances on each call rather than updated, so a reference to an earlier list or
     * model no longer reaches the screen. A DAO failure throws AppException and can leave the
     * widgets partly rebuilt.
     */
    private void showSelectedDetails() throws AppException {
        // Without a type every widget is emptied, and the edit and delete buttons are disabled so
        // neither acts on a missing type.
        if (selectedType == null) {
            nameField.setText("");

            DefaultListModel model = new DefaultListModel();
            statusList = new ItemList();
            statusList.setModel(model);
            statusPanelHolder.removeAll();
            // The holder's design-time GroupLayout is replaced by BorderLayout so the list fills
            // the holder.
            statusPanelHolder.setLayout(new BorderLayout());
            statusPanelHolder.add(statusList);
            statusPanelHolder.revalidate();
            statusPanelHolder.repaint();

            initialStatusBox.removeAllItems();

            DefaultListModel modelD = new DefaultListModel();
            templateList = new ItemList();
            templateList.setModel(modelD);
            templatePanelHolder.removeAll();
            templatePanelHolder.setLayout(new BorderLayout());
            templatePanelHolder.add(templateList);
            templatePanelHolder.revalidate();
            templatePanelHolder.repaint();

            initialTemplateBox.removeAllItems();

            invoiceTypeBox.removeAllItems();

            mailTemplateBox.removeAllItems();

            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
        } else {
            nameField.setText(selectedType.getDescription());

            // Kept in a field so addStatus can append to the list shown now.
            statusModel = new DefaultListModel();
            statusList = new ItemList();
            statusList.setModel(statusModel);
            List<DocumentStatus> statusArr = DocumentStatusDao.getAll();
            for (DocumentStatus status : statusArr) {
                ItemCheckBox tb = new ItemCheckBox(status.getDescription());
                // The '#'-joined list is split and compared entry by entry, so only a status whose
                // whole name is stored is shown as checked.
                tb.setSelected(containsEntry(selectedType.getStatusList(), status.getDescription()));
                // Checkboxes are created disabled; the model holds one per status, in the order
                // DocumentStatusDao.getAll returns them.
                tb.setEnabled(false);
                statusModel.addElement(tb);
            }

            // Emptied first, since an earlier call already filled it.
            initialStatusBox.removeAllItems();
            // The leading empty entry lets a type have no initial status; getCount stores that
            // choice as an empty string.
            initialStatusBox.addItem("");
            statusArr = DocumentStatusDao.getAll();
            for (DocumentStatus status : statusArr) {
                initialStatusBox.addItem(status.getDescription());
            }
            AppUtils.selectOrAddItem(selectedType.getInitialStatus(), initialStatusBox);

            // The list sits in an inner panel inside a scroll pane, so a long status list scrolls
            // within the holder; 24 pixels is the scroll step per unit.
            JPanel statuspanel = new JPanel();
            JScrollPane scroll = new JScrollPane(statuspanel, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scroll.getVerticalScrollBar().setUnitIncrement(24);
            statuspanel.setLayout(new BorderLayout());
            statuspanel.add(statusList);
            statusPanelHolder.removeAll();
            statusPanelHolder.setLayout(new BorderLayout());
            statusPanelHolder.add(scroll);
            statusPanelHolder.revalidate();
            statusPanelHolder.repaint();

            // Vorlagen
            templateModel = new DefaultListModel();
            templateList = new ItemList();
            templateList.setModel(templateModel);
            List<DocumentText> documents = DocumentTextDao.getAll();
            for (DocumentText document : documents) {
                // Same whole-name matching as for statuses, here against the type's '#'-joined
                // document text list.
                ItemCheckBox tb = new ItemCheckBox(document.getDescription());
                tb.setSelected(containsEntry(selectedType.getDocumentTextList(), document.getDescription()));
                tb.setEnabled(false);
                templateModel.addElement(tb);
            }

            JPanel templatePanel = new JPanel();
            JScrollPane templateScroll = new JScrollPane(templatePanel, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            templateScroll.getVerticalScrollBar().setUnitIncrement(24);
            templatePanel.setLayout(new BorderLayout());
            templatePanel.add(templateList);
            templatePanelHolder.removeAll();
            templatePanelHolder.setLayout(new BorderLayout());
            templatePanelHolder.add(templateScroll);
            templatePanelHolder.revalidate();
            templatePanelHolder.repaint();

            initialTemplateBox.removeAllItems();
            // Empty first entry again, so a type can have no initial template.
            initialTemplateBox.addItem("");
            documents = DocumentTextDao.getAll();
            for (DocumentText document : documents) {
                initialTemplateBox.addItem(document.getDescription());
            }
            AppUtils.selectOrAddItem(selectedType.getInitialDocumentText(), initialTemplateBox);

            // Invoice types and mail templates are listed by getName, while statuses and templates
            // use getDescription.
            invoiceTypeBox.removeAllItems();
            invoiceTypeBox.addItem("");
            List<InvoiceSettings> dictList = InvoiceTypeDao.getAll();
            for (InvoiceSettings dict : dictList) {
                invoiceTypeBox.addItem(dict.getName());
            }
            AppUtils.selectOrAddItem(selectedType.getInvoiceType(), invoiceTypeBox);

            mailTemplateBox.removeAllItems();
            mailTemplateBox.addItem("");
            List<MailTemplate> mailList = MailTemplateRepository.getAll();
            for (MailTemplate dict : mailList) {
                mailTemplateBox.addItem(dict.getName());
            }
            AppUtils.selectOrAddItem(selectedType.getInitialEmail(), mailTemplateBox);
            editButton.setEnabled(true);
            // The delete button stays disabled for a type flagged as default, while the edit
            // button stays enabled.
            if (selectedType.isDefault()) {
                deleteButton.setEnabled(false);
            } else {
                deleteButton.setEnabled(true);
            }
        }
    }

    /**
     * Builds the widget tree once. mainPanel splits the panel into two equal rows, the toolbar and
     * table on top and the detail editor below, and centerPanel divides the editor into three
     * equal columns for the name and combos, the statuses and the templates. The placeholder rows,
     * combo items and German texts set here are replaced later by reloadTable, showSelectedDetails
     * and updateTexts.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        headerPanel = new JPanel();
        toolbar = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        tableScroll = new JScrollPane();
        typeTable = new JTable();
        contentPanel = new JPanel();
        buttonPanel = new JPanel();
        editButton = new JButton();
        saveButton = new JButton();
        centerPanel = new JPanel();
        nameAndMailPanel = new JPanel();
        mailTemplateLabel = new JLabel();
        mailTemplateBox = new JComboBox<>();
        invoiceTypeLabel = new JLabel();
        invoiceTypeBox = new JComboBox<>();
        nameLabel = new JLabel();
        nameField = new JTextField();
        statusPanel = new JPanel();
        initialStatusLabel = new JLabel();
        initialStatusBox = new JComboBox<>();
        allowedStatusLabel = new JLabel();
        statusPanelHolder = new JPanel();
        newStatusButton = new JButton();
        templatePanel = new JPanel();
        initialTemplateLabel = new JLabel();
        initialTemplateBox = new JComboBox<>();
        allowedTemplatesLabel = new JLabel();
        templatePanelHolder = new JPanel();
        cancelButton = new JButton();

        mainPanel.setLayout(new java.awt.GridLayout(2, 1));

        // Icons are read from the classpath root; if a resource is absent, getResource returns
        // null and building the icon fails, so construction of the panel fails too.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzuf\u00fcgen");
        // Each listener object is given this panel.
        addButton.addActionListener(new CategoryAddAction(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("L\u00f6schen");
        deleteButton.addActionListener(new CategoryDeleteAction(this));

        GroupLayout toolbarLayout = new GroupLayout(toolbar);
        toolbar.setLayout(toolbarLayout);
        toolbarLayout.setHorizontalGroup(
                toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(addButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deleteButton)
                                .addContainerGap(-1, Short.MAX_VALUE))
        );
        toolbarLayout.setVerticalGroup(
                toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarLayout.createSequentialGroup()
                                .addContainerGap(-1, Short.MAX_VALUE)
                                .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        )
        );

        // Design-time rows and headers only; reloadTable removes the rows and updateTexts replaces
        // the headers. Column 0 must hold the description, because every lookup from a row goes
        // through findByName with that value.
        typeTable.setModel(new CategoryTableModel2(this,
                new Object[][]{
                        {null, null, "Adresse1"},
                        {null, "Default", "Adresse2"},
                        {null, null, "Adresse3"},
                        {null, null, "Adresse4"}
                },
                new String[]{
                        "Bezeichnung", "Standard", "Status"
                }
        ));
        // With auto-resize off, the preferred widths below (270, 80 and 420 pixels) stay fixed,
        // and the scroll pane scrolls sideways when the table is wider than the view.
        typeTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        typeTable.setRowHeight(20);
        // With single selection, getSelectedRows yields at most one index, so deleteSelected and
        // onTableClicked act on one row.
        typeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        typeTable.setSurrendersFocusOnKeystroke(true);
        // Column order is fixed because the code addresses columns by index 0 to 2.
        typeTable.getTableHeader().setReorderingAllowed(false);
        typeTable.addMouseListener(new CategoryMouseAdapter(this));
        typeTable.addKeyListener(new CategoryKeyAdapter(this));
        tableScroll.setViewportView(typeTable);
        if (typeTable.getColumnModel().getColumnCount() > 0) {
            typeTable.getColumnModel().getColumn(0).setPreferredWidth(270);
            typeTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            typeTable.getColumnModel().getColumn(2).setPreferredWidth(420);
        }

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(headerPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1067, Short.MAX_VALUE)
                                .addContainerGap())
        );
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(headerPanelLayout.createSequentialGroup()
                                .addComponent(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE))
        );

        mainPanel.add(headerPanel);

        buttonPanel.setBorder(BorderFactory.createEtchedBorder());

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addActionListener(new ForwardingListenerD(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new ForwardingListenerC(this));

        // Three equal-width columns, filled by the three add calls below in the order name and
        // combos, statuses, templates.
        centerPanel.setLayout(new GridLayout(1, 3));

        mailTemplateLabel.setText("Initialvorlage E-Mail:");

        mailTemplateBox.setMaximumRowCount(24);
        mailTemplateBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        invoiceTypeLabel.setText("Initiale Rechnungsart:");

        invoiceTypeBox.setMaximumRowCount(24);
        invoiceTypeBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        nameLabel.setText("Bezeichnung:");

        // Starts read-only; setEditMode makes it editable only in edit mode, and never for a
        // default type.
        nameField.setEditable(false);

        GroupLayout nameAndMailPanelLayout = new GroupLayout(nameAndMailPanel);
        nameAndMailPanel.setLayout(nameAndMailPanelLayout);
        nameAndMailPanelLayout.setHorizontalGroup(
                nameAndMailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(nameAndMailPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(nameAndMailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(invoiceTypeBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(nameField)
                                        .addComponent(mailTemplateBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(nameAndMailPanelLayout.createSequentialGroup()
                                                .addGroup(nameAndMailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(invoiceTypeLabel)
                                                        .addComponent(nameLabel)
                                                        .addComponent(mailTemplateLabel))
                                                .addGap(0, 197, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        nameAndMailPanelLayout.setVerticalGroup(
                nameAndMailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(nameAndMailPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(nameLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(invoiceTypeLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(invoiceTypeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(mailTemplateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mailTemplateBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(147, Short.MAX_VALUE))
        );

        centerPanel.add(nameAndMailPanel);

        initialStatusLabel.setText("Initialstatus:");

        initialStatusBox.setMaximumRowCount(24);
        initialStatusBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        allowedStatusLabel.setText("Zul\u00e4ssige Status:");

        statusPanelHolder.setBorder(BorderFactory.createEtchedBorder());

        // Placeholder layout with only a flexible gap; showSelectedDetails replaces it with a
        // BorderLayout holding the real list.
        GroupLayout statusPanelHolderLayout = new GroupLayout(statusPanelHolder);
        statusPanelHolder.setLayout(statusPanelHolderLayout);
        statusPanelHolderLayout.setHorizontalGroup(
                statusPanelHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        statusPanelHolderLayout.setVerticalGroup(
                statusPanelHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 191, Short.MAX_VALUE)
        );

        newStatusButton.setText("Neuen Status anlegen");
        newStatusButton.addActionListener(new ActionForwarder(this));

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(statusPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(initialStatusBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(initialStatusLabel)
                                        .addComponent(allowedStatusLabel)
                                        .addComponent(statusPanelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(newStatusButton))
                                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(statusPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(initialStatusLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(initialStatusBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(allowedStatusLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusPanelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(newStatusButton))
        );

        centerPanel.add(statusPanel);

        initialTemplateLabel.setText("Initialvorlage:");

        initialTemplateBox.setMaximumRowCount(24);
        initialTemplateBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        allowedTemplatesLabel.setText("Zul\u00e4ssige Vorlagen:");

        templatePanelHolder.setBorder(BorderFactory.createEtchedBorder());

        // Placeholder layout like the status holder's, replaced when templates are shown.
        GroupLayout templatePanelHolderLayout = new GroupLayout(templatePanelHolder);
        templatePanelHolder.setLayout(templatePanelHolderLayout);
        templatePanelHolderLayout.setHorizontalGroup(
                templatePanelHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        templatePanelHolderLayout.setVerticalGroup(
                templatePanelHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 223, Short.MAX_VALUE)
        );

        GroupLayout templatePanelLayout = new GroupLayout(templatePanel);
        templatePanel.setLayout(templatePanelLayout);
        templatePanelLayout.setHorizontalGroup(
                templatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(templatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(templatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(initialTemplateBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(templatePanelLayout.createSequentialGroup()
                                                .addGroup(templatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(initialTemplateLabel)
                                                        .addComponent(allowedTemplatesLabel))
                                                .addGap(0, 209, Short.MAX_VALUE))
                                        .addComponent(templatePanelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        templatePanelLayout.setVerticalGroup(
                templatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(templatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(initialTemplateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(initialTemplateBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(allowedTemplatesLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(templatePanelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The template column goes last, on the right.
        centerPanel.add(templatePanel);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_chb24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CategoryEditAction(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 1039, Short.MAX_VALUE)
                                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                                .addComponent(editButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(saveButton)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // The detail editor becomes the lower half of mainPanel's two-row grid.
        mainPanel.add(contentPanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 835, Short.MAX_VALUE)
        );
    }

    /**
     * Switches between browse mode (false: add, delete, edit and the table enabled) and edit mode
     * (true: cancel, save, new-status and the detail inputs enabled). It ignores the selection, so
     * after leaving edit mode, callers run showSelectedDetails to disable edit and delete when no
     * deletable type is selected.
     */
    private void setEditMode(boolean on) {
        addButton.setEnabled(!on);
        deleteButton.setEnabled(!on);
        // Disabling the table in edit mode stops the user from moving the selection away from the
        // type being edited.
        typeTable.setEnabled(!on);
        editButton.setEnabled(!on);
        cancelButton.setEnabled(on);
        saveButton.setEnabled(on);
        newStatusButton.setEnabled(on);
        initialStatusBox.setEnabled(on);
        initialTemplateBox.setEnabled(on);
        invoiceTypeBox.setEnabled(on);
        mailTemplateBox.setEnabled(on);
        nameField.setEditable(on);
        // A default type's name stays fixed even in edit mode, overriding the line above.
        if (selectedType != null && selectedType.isDefault()) {
            nameField.setEditable(false);
        }
        if (statusList != null) {
            statusList.setEnabled(on);
        }
        if (templateList != null) {
            templateList.setEnabled(on);
        }
        if (extraList != null) {
            extraList.setEnabled(on);
        }
        // Focus moves to the name field only when editing starts.
        if (on) {
            nameField.requestFocus();
        }
    }

    /**
     * Stores a new, empty DocumentType first so it gets a table row, then selects it and opens
     * edit mode. addedType remembers it so onCancelClicked can delete it again if its first edit
     * is cancelled.
     */
    void addType(ActionEvent evt) {
        try {
            DocumentType type = new DocumentType();
            DocumentTypeDao.save(type);
            DocumentTypeDao.clearCache();
            reloadTable();
            // Set after reloadTable, which clears selectedType; the stored object itself becomes
            // the edit target.
            selectedType = type;
            addedType = type;
            // Details are shown before setEditMode(true), so the new lists already exist when
            // setEditMode enables them.
            showSelectedDetails();
            setEditMode(true);
            // Selects the last table row to go with the new type; the table is already disabled
            // here, which does not block a programmatic selection.
            typeTable.getSelectionModel().setSelectionInterval(typeTable.getRowCount() - 1, typeTable.getRowCount() - 1);
            typeTable.scrollRectToVisible(typeTable.getCellRect(typeTable.getRowCount() - 1, 0, true));

        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Deletes the selected types after a yes/no confirmation that lists their names. Each row is
     * mapped back to its type through the description in column 0. Nothing is deleted when no row
     * is selected or when the answer is not yes.
     */
    final void deleteSelected(ActionEvent evt) {
        try {
            int[] indexes = typeTable.getSelectedRows();
            if (indexes.length == 0) {
                return;
            }
            List<DocumentType> deleteList = new ArrayList<>();
            // Each name is prefixed with a line break, so the dialog shows one name per line below
            // the question.
            String list = "";
            for (int i = 0; i < indexes.length; i++) {
                DocumentType type = DocumentTypeDao.findByName((String) typeTable.getValueAt(indexes[i], 0));
                deleteList.add(type);
                list += "\n" + type.getDescription();
            }
            int n = JOptionPane.showConfirmDialog(
                    null,
                    strings.getText(686) + "\n" + list,
                    strings.getText(60),
                    JOptionPane.YES_NO_OPTION);
            // 0 is JOptionPane.YES_OPTION; choosing No or closing the dialog (-1) both end here.
            if (n != 0) {
                return;
            }
            // All types are resolved before the dialog, so exactly the confirmed list is deleted;
            // an AppException partway through keeps the earlier deletions and skips the reload.
            for (DocumentType type : deleteList) {
                DocumentTypeDao.delete(type);
            }
            // Cleared before reloadTable reads the types again, as after every write in this
            // class.
            DocumentTypeDao.clearCache();

            reloadTable();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Delegates to getCount and ignores its result; getCount shows its own messages.
     */
    final void onSaveClicked(ActionEvent evt) {
        getCount();
    }

    final void onEditClicked(ActionEvent evt) {
        setEditMode(true);
    }

    /**
     * Opens AddValueDialog on the main frame and hands it this panel.
     */
    final void onNewStatusClicked(ActionEvent evt) {
        new AddValueDialog(strings.getMainFrame(), this, "status;").setVisible(true);
    }

    @Override
    public Object getData() {
        // Null when no type is selected.
        return selectedType;
    }

    @Override
    public String getLabel() {
        return title;
    }

    /**
     * Writes the form into selectedType and stores it. Returns 0 when the type was saved or when
     * not in edit mode, and 1 for a duplicate name or an AppException. The duplicate check runs
     * before setEditMode(false), so after a rejected name the user is still in edit mode to
     * correct it.
     */
    @Override
    public int getCount() {
        try {
            // A disabled save button means browse mode: there is nothing to save, and that counts
            // as success.
            if (!saveButton.isEnabled()) {
                return 0;
            }
            String categoryName = nameField.getText();
            // Checked before any field of selectedType changes, so a rejected name leaves the type
            // untouched.
            if (DuplicateChecker.isDuplicate(selectedType, categoryName)) {
                JOptionPane.showMessageDialog(this, strings.getText(687), strings.getText(29), JOptionPane.ERROR_MESSAGE);
                return 1;
            }

            setEditMode(false);
            selectedType.setDescription(nameField.getText());
            // Checked items are joined with '#': with A and C checked the result is "A#C", with
            // none it is an empty string. containsEntry splits this format again when the details
            // are shown.
            List<String> list = statusList.getSelectedItems();
            String toSets = "";
            for (String val : list) {
                if (toSets.isEmpty()) {
                    toSets = val;
                } else {
                    toSets += "#" + val;
                }
            }
            selectedType.setStatusList(toSets);
            selectedType.setInitialStatus("");
            // The empty first entry of the box is saved as an empty initial status.
            String text = "" + initialStatusBox.getSelectedItem();
            selectedType.setInitialStatus(text);

            list = templateList.getSelectedItems();
            toSets = "";
            for (String val : list) {
                if (toSets.isEmpty()) {
                    toSets = val;
                } else {
                    toSets += "#" + val;
                }
            }

            selectedType.setDocumentTextList(toSets);

            selectedType.setInitialDocumentText("");
            text = "" + initialTemplateBox.getSelectedItem();
            selectedType.setInitialDocumentText(text);

            // Invoice type and mail template are read through AppUtils.getComboText, while the two
            // initial values above are converted by string concatenation.
            selectedType.setInvoiceType(AppUtils.getComboText(invoiceTypeBox));
            selectedType.setInitialEmail(AppUtils.getComboText(mailTemplateBox));

            DocumentTypeDao.update(selectedType);
            DocumentTypeDao.clearCache();

            // The selected row is remembered before reloadTable empties the table; with no
            // selection the last row is used. Reselecting that index after the reload gives the
            // saved type as long as the reload keeps the row order.
            int[] indexes = typeTable.getSelectedRows();
            int index;
            if (indexes.length > 0) {
                index = indexes[0];
            } else {
                index = typeTable.getRowCount() - 1;
            }
            reloadTable();
            typeTable.getSelectionModel().setSelectionInterval(index, index);
            typeTable.scrollRectToVisible(typeTable.getCellRect(index, 0, true));
            // reloadTable has already restored browse mode, so onTableClicked does not return
            // early and shows the reselected row; the null event rules out the double-click
            // accept.
            onTableClicked(null);
            return 0;
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        return 1;
    }

    /**
     * Only the Enter key is handled; it accepts the current entry through the dialog given to
     * execute.
     */
    void onEnterPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (listener != null) {
                listener.acceptEntry();
            }
        }
    }

    /**
     * Follows the table selection in browse mode. It looks up the selected row's type by
     * description, shows its details when it is a different instance from selectedType, and on a
     * double-click also accepts the entry through the listener. A null event, as passed by
     * getCount and onCancelClicked, never counts as a double-click.
     */
    void onTableClicked(MouseEvent evt) {

        try {
            // Ignored in edit mode, so a click cannot replace the type being edited.
            if (saveButton.isEnabled()) {
                return;
            }

            int[] indexes = typeTable.getSelectedRows();
            if (indexes.length > 0) {
                int index = indexes[0];

                DocumentType type = DocumentTypeDao.findByName((String) typeTable.getValueAt(index, 0));
                // Reference comparison: the same instance means the details are already current,
                // so only a double-click is handled.
                if (selectedType == type) {
                    if ((evt != null) && (evt.getClickCount() == 2)) {
                        if (listener != null) {
                            listener.acceptEntry();
                        }
                    }
                    return;
                }
                selectedType = type;
            }
            // With no row selected, the previous selectedType is kept and its details shown again;
            // with neither, nothing happens.
            if (selectedType == null) {
                return;
            }
            showSelectedDetails();

            if ((evt != null) && (evt.getClickCount() == 2)) {
                if (listener != null) {
                    listener.acceptEntry();
                }
            }

        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * selectedType is cleared first so the reselected row never compares equal to it, which forces
     * the details to be reloaded and drops the unsaved edits from the form. A type that addType
     * stored empty is deleted again instead.
     */
    final void onCancelClicked(ActionEvent evt) {
        // Browse mode has to come back first, because onTableClicked returns at once while the
        // save button is enabled.
        setEditMode(false);
        // Only the type that addType created, while it is still the one selected, is deleted here;
        // cancelling an edit of any other type reloads that type instead.
        if (addedType != null && selectedType == addedType) {
            try {
                DocumentTypeDao.delete(addedType);
                DocumentTypeDao.clearCache();
                reloadTable();
            } catch (AppException ex) {
                AppContext.getInstance().showError(ex);
            }
            return;
        }
        selectedType = null;
        onTableClicked(null);
    }

    /**
     * Tests whether name is one whole entry of a '#'-joined list. For "A#BC", "BC" matches but "B"
     * does not; an empty list string splits into one empty entry, so only an empty name matches
     * it.
     */
    private static boolean containsEntry(String joined, String name) {
        return Arrays.asList(joined.split("#")).contains(name);
    }

    @Override
    public void execute(EntryDialog entryDialog) {
        // Stores the dialog that Enter and double-click notify; a later call replaces it.
        listener = entryDialog;
    }

    /**
     * Adds a status unless one with the same description exists, ignoring case, so "open" is
     * rejected when "Open" exists. The new status is appended unchecked to the list shown now; the
     * initial status box only lists it after showSelectedDetails runs again.
     */
    public void addStatus(String name) {
        try {
            for (DocumentStatus status : (List<DocumentStatus>) DocumentStatusDao.getAll()) {
                // Case-insensitive here, while containsEntry matches stored names
                // case-sensitively.
                if (status.getDescription().equalsIgnoreCase(name)) {
                    JOptionPane.showMessageDialog(this, strings.getText(688), strings.getText(29), JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            DocumentStatus status = new DocumentStatus();
            status.setDescription(name);
            // Stored first, so a failed insert shows the error and leaves the on-screen list
            // unchanged.
            DocumentStatusDao.insert(status);
            DocumentStatusDao.clearCache();
            ItemCheckBox tb = new ItemCheckBox(name);
            tb.setSelected(false);
            statusModel.addElement(tb);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
}
