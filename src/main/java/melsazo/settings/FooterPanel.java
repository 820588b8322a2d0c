/*
 * Provides a settings panel for managing footer templates: a table lists every footer from
 * FooterDao, and a detail form below shows and edits the selected one in up to four text columns.
 * User actions flow from toolbar buttons, form buttons and table clicks through small listener
 * classes into this panel's handlers. Each handler writes through FooterDao, clears its cache and
 * calls reloadTable to rebuild the rows. The shared state is selectedFooter, which the detail form
 * mirrors. Whether saveButton is enabled doubles as the edit-mode flag that onRowSelected and
 * getCount test before they act.
 */
package melsazo.settings;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.dictionary.FooterDao;
import melsazo.dict.Footer;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;

public class FooterPanel extends JPanel implements ValueSource {

  /**
   * Static, so every FooterPanel shares one title; applyTranslations overwrites it with the
   * translated text, and getLabel returns it.
   */
  private static String title = "Fußzeilen";

  /**
   * Supplies translated texts by numeric key and shows exceptions; it is set once in the
   * constructor before any handler uses it.
   */
  private melsazo.AppContext translator;
  /**
   * The footer whose values fill the detail form, or null when none is chosen; reloadTable resets
   * it to null, and getData hands it out.
   */
  private Footer selectedFooter; // ausgewählte Fußzeile
  /** The footer that addFooter stored empty; cancelling its first edit deletes it again. */
  private Footer addedFooter;
  /**
   * Set through execute; when it is not null, a double-click on an unchanged selection calls its
   * acceptEntry.
   */
  private EntryDialog callback;

  /**
   * Erzeugt einen Container für die Verwaltung von Fußzeilenvorlagen.
   */
  public FooterPanel(melsazo.AppContext appContext, String name) {
    // Widgets must exist before styling, reloading and translating touch them, so initComponents
    // runs first.
    initComponents();

    translator = appContext;
    try {
      TableStyler.styleTable(translator, table);
      setEditMode(false);
      // Replaces the rows built in initComponents with the stored footers and sets the button
      // states for an empty selection.
      reloadTable();
      // Eintrag mit dem übergebenen Namen auswählen
      if(name != null) {
        // The row counter follows FooterDao.getAll() order, the same order reloadTable used to add
        // rows, so a match at list position 3 selects table row 3.
        int row = -1;
        for(Footer f : (List<Footer>) FooterDao.getAll()) {
          row++;
          if(f.getName().equals(name)) {
            selectedFooter = f;
            table.getSelectionModel().setSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
            updateDetails();    // Detailansicht aktualisieren
            break;
          }
        }
      }
      // Translations run last, after the rows exist, because they rename the column headers of the
      // now-filled table.
      applyTranslations();
      // The listener is attached only after the programmatic selection above, so that selection
      // never reaches FooterSelectionListener.
      registerSelectionListener();
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  private void applyTranslations() {
    // Updates the static title shared by all instances, which getLabel reports.
    title = translator.getText(225);

    addButton.setText(translator.getText(6));
    deleteButton.setText(translator.getText(7));
    defaultButton.setText(translator.getText(346));
    copyButton.setToolTipText(translator.getText(188));

    // Header order matches the row layout in reloadTable: status, name, column count.
    table.getColumnModel().getColumn(0).setHeaderValue(translator.getText(3));
    table.getColumnModel().getColumn(1).setHeaderValue(translator.getText(8));
    table.getColumnModel().getColumn(2).setHeaderValue(translator.getText(596));

    editButton.setText(translator.getText(34));
    cancelButton.setText(translator.getText(5));
    saveButton.setText(translator.getText(4));

    nameLabel.setText(translator.getText(8) + ":");
    columnCountLabel.setText(translator.getText(596) + ":");

    column1Label.setText(translator.getText(597));
    column2Label.setText(translator.getText(598));
    column3Label.setText(translator.getText(599));
    column4Label.setText(translator.getText(600));
  }

  private void registerSelectionListener() {
    // Auswahl in Tabelle prüfen
    table.getSelectionModel().addListSelectionListener(new FooterSelectionListener(this));
  }

  /**
   * Lädt die Fußzeilenvorlagen neu in die Tabelle.
   */
  public void reloadTable() throws AppException {
    // The cast relies on the table model being a DefaultTableModel subtype, which initComponents
    // installs as EditableColumnsTableModel.
    DefaultTableModel dtm = (DefaultTableModel) table.getModel();
    // vorhandene Einträge löschen
    for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
      dtm.removeRow(i);
    }

    // Clearing the selection here means every caller that still needs a footer after a reload must
    // keep its own reference or id first.
    selectedFooter = null;
    for (Footer f : (List<Footer>) FooterDao.getAll()) {
      String[] row = new String[3];
      // Only a standard footer gets a status text; the others show an empty cell.
      if (f.isStandard()) {
        row[0] = translator.getText(116);
      } else {
        row[0] = "";    // Blank
      }
      row[1] = f.getName();
      // The column count is shown as text, for example 4 becomes "4".
      row[2] = "" + f.getColumnCount();
      dtm.addRow(row);
    }
    // With exactly one footer it is selected by name automatically; with zero or several rows the
    // selection stays empty.
    if (table.getRowCount() == 1) {
      selectedFooter = FooterDao.findByName((String) table.getValueAt(0, 1));
      table.getSelectionModel().setSelectionInterval(0, 0);
      table.scrollRectToVisible(table.getCellRect(0, 0, true));
    }
    // setEditMode(false) enables edit, delete, default and copy; updateDetails must follow it so
    // those buttons are disabled again when nothing is selected.
    setEditMode(false);
    updateDetails();
  }

  /**
   * aktualisiert die Detailansicht der selektierten Fußzeile.
   */
  private void updateDetails() {
    // With no footer the form is blanked and the column count box shows "4", the same count
    // addFooter gives new footers.
    if (selectedFooter == null) {
      nameField.setText("");
      AppUtils.selectOrAddItem("4", columnCountBox);
      column1Area.setText("");
      column2Area.setText("");
      column3Area.setText("");
      column4Area.setText("");

      // Edit, Delete, Default, Copy-Buttons deaktivieren
      editButton.setEnabled(false);
      deleteButton.setEnabled(false);
      defaultButton.setEnabled(false);
      copyButton.setEnabled(false);
    } else {
      nameField.setText(selectedFooter.getName());
      // The count is turned into text so it matches the combo box items "1" to "4".
      AppUtils.selectOrAddItem("" + selectedFooter.getColumnCount(), columnCountBox);
      column1Area.setText(selectedFooter.getColumn1());
      column2Area.setText(selectedFooter.getColumn2());
      column3Area.setText(selectedFooter.getColumn3());
      column4Area.setText(selectedFooter.getColumn4());

      // Edit, Delete, Default, Copy-Buttons aktivieren
      editButton.setEnabled(true);
      // A standard footer can be neither deleted nor made standard again; other footers allow
      // both.
      if (selectedFooter.isStandard()) {
        // Standard-Fußzeile kann nicht gelöscht werden
        deleteButton.setEnabled(false);
        defaultButton.setEnabled(false);
      } else {
        deleteButton.setEnabled(true);
        defaultButton.setEnabled(true);
      }
      copyButton.setEnabled(true);
    }
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    toolbar = new JPanel();
    addButton = new JButton();
    deleteButton = new JButton();
    defaultButton = new JButton();
    copyButton = new JButton();
    tableScroll = new JScrollPane();
    table = new JTable();
    detailPanel = new JPanel();
    column1Panel = new JPanel();
    column1Label = new JLabel();
    column1Scroll = new JScrollPane();
    column1Area = new JTextArea();
    column2Panel = new JPanel();
    column2Label = new JLabel();
    column2Scroll = new JScrollPane();
    column2Area = new JTextArea();
    column3Panel = new JPanel();
    column3Label = new JLabel();
    column3Scroll = new JScrollPane();
    column3Area = new JTextArea();
    column4Panel = new JPanel();
    column4Label = new JLabel();
    column4Scroll = new JScrollPane();
    column4Area = new JTextArea();
    formPanel = new JPanel();
    editButton = new JButton();
    cancelButton = new JButton();
    saveButton = new JButton();
    nameLabel = new JLabel();
    nameField = new JTextField();
    columnCountLabel = new JLabel();
    columnCountBox = new JComboBox<>();

    // Icons are loaded from the root of the classpath by these exact resource names.
    addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
    addButton.setText("Hinzufügen");
    // Each listener object receives this panel so it can reach the package-level handlers or the
    // static forward methods.
    addButton.addActionListener(new ActionDelegateViaAccessor(this));

    deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
    deleteButton.setText("Löschen");
    deleteButton.addActionListener(new DeleteFooterListener(this));

    defaultButton.setText("Standard festlegen");
    defaultButton.addActionListener(new DefaultFooterListener(this));

    copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
    copyButton.setToolTipText("Duplizieren");
    copyButton.addActionListener(new DuplicateFooterListener(this));

    GroupLayout toolbarLayout = new GroupLayout(toolbar);
    toolbar.setLayout(toolbarLayout);
    toolbarLayout.setHorizontalGroup(
      toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(toolbarLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(addButton)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(deleteButton)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(defaultButton)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    toolbarLayout.setVerticalGroup(
      toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(toolbarLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
          .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
          .addComponent(defaultButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
          .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // These initial rows are discarded by reloadTable, which the constructor calls right after
    // initComponents.
    table.setModel(new EditableColumnsTableModel(this,
      new Object [][] {
        {null, null, null},
        {null, "Default", null},
        {null, null, null},
        {null, null, null}
      },
      new String [] {
        "Status", "Bezeichnung", "Spaltenanzahl"
      }
    ));
    // Resize is off so the preferred widths below hold and the scroll pane scrolls horizontally
    // instead of squeezing columns.
    table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    table.setRowHeight(20);
    // Single selection matches the handlers, which read only the first entry of getSelectedRows.
    table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    table.getTableHeader().setReorderingAllowed(false);
    // The mouse listener lets onRowSelected see click counts, which it needs to detect a
    // double-click.
    table.addMouseListener(new MousePressedDelegate(this));
    tableScroll.setViewportView(table);
    if (table.getColumnModel().getColumnCount() > 0) {
      // Widths 100, 600 and 100 give the name column most of the space.
      table.getColumnModel().getColumn(0).setPreferredWidth(100);
      table.getColumnModel().getColumn(1).setPreferredWidth(600);
      table.getColumnModel().getColumn(2).setPreferredWidth(100);
    }

    detailPanel.setBorder(BorderFactory.createEtchedBorder());

    column1Label.setText("Spalte 1");

    column1Area.setColumns(20);
    column1Area.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
    column1Area.setRows(5);
    // This sample text is replaced by updateDetails as soon as the constructor fills the form.
    column1Area.setText("adsasdasd sadasdsadfdsaf\ndsafdsfasdfsdafds\nsdfasdfsdfdasf\n");
    column1Scroll.setViewportView(column1Area);

    GroupLayout column1PanelLayout = new GroupLayout(column1Panel);
    column1Panel.setLayout(column1PanelLayout);
    column1PanelLayout.setHorizontalGroup(
      column1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column1PanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(column1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(column1Scroll, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
          .addGroup(column1PanelLayout.createSequentialGroup()
            .addComponent(column1Label)
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    column1PanelLayout.setVerticalGroup(
      column1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column1PanelLayout.createSequentialGroup()
        .addComponent(column1Label)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column1Scroll)
        .addContainerGap())
    );

    column2Label.setText("Spalte 2");

    column2Area.setColumns(20);
    column2Area.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
    column2Area.setRows(5);
    column2Scroll.setViewportView(column2Area);

    GroupLayout column2PanelLayout = new GroupLayout(column2Panel);
    column2Panel.setLayout(column2PanelLayout);
    column2PanelLayout.setHorizontalGroup(
      column2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column2PanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(column2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(column2Scroll, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
          .addGroup(column2PanelLayout.createSequentialGroup()
            .addComponent(column2Label)
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    column2PanelLayout.setVerticalGroup(
      column2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column2PanelLayout.createSequentialGroup()
        .addComponent(column2Label)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column2Scroll)
        .addContainerGap())
    );

    column3Label.setText("Spalte 3");

    column3Area.setColumns(20);
    column3Area.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
    column3Area.setRows(5);
    column3Scroll.setViewportView(column3Area);

    GroupLayout column3PanelLayout = new GroupLayout(column3Panel);
    column3Panel.setLayout(column3PanelLayout);
    column3PanelLayout.setHorizontalGroup(
      column3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column3PanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(column3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(column3Scroll, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
          .addGroup(column3PanelLayout.createSequentialGroup()
            .addComponent(column3Label)
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    column3PanelLayout.setVerticalGroup(
      column3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column3PanelLayout.createSequentialGroup()
        .addComponent(column3Label)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column3Scroll)
        .addContainerGap())
    );

    column4Label.setText("Spalte 4");

    column4Area.setColumns(20);
    column4Area.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
    column4Area.setRows(5);
    column4Scroll.setViewportView(column4Area);

    GroupLayout column4PanelLayout = new GroupLayout(column4Panel);
    column4Panel.setLayout(column4PanelLayout);
    column4PanelLayout.setHorizontalGroup(
      column4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column4PanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(column4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(column4Scroll, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
          .addGroup(column4PanelLayout.createSequentialGroup()
            .addComponent(column4Label)
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    column4PanelLayout.setVerticalGroup(
      column4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(column4PanelLayout.createSequentialGroup()
        .addComponent(column4Label)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column4Scroll, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
        .addContainerGap())
    );

    editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
    editButton.setText("Ändern");
    editButton.addActionListener(new BeginEditListener(this));

    cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_chb24.png"))); // NOI18N
    cancelButton.setText("Abbrechen");
    cancelButton.addActionListener(new FooterCancelEditListener(this));

    saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
    saveButton.setText("Speichern");
    saveButton.addActionListener(new SaveClickedListener(this));

    nameLabel.setText("Bezeichnung:");

    // The name stays read-only until setEditMode(true) makes it editable.
    nameField.setEditable(false);

    columnCountLabel.setText("Spaltenanzahl:");

    // Offers counts 1 to 4, matching the four column text areas.
    columnCountBox.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));
    columnCountBox.setEnabled(false);

    GroupLayout formPanelLayout = new GroupLayout(formPanel);
    formPanel.setLayout(formPanelLayout);
    formPanelLayout.setHorizontalGroup(
      formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(formPanelLayout.createSequentialGroup()
            .addComponent(editButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cancelButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(saveButton)
            .addGap(0, 0, Short.MAX_VALUE))
          .addGroup(formPanelLayout.createSequentialGroup()
            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(columnCountLabel)
              .addComponent(nameLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(nameField)
              .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(columnCountBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))))
        .addContainerGap())
    );
    formPanelLayout.setVerticalGroup(
      formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
          .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
          .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(nameLabel)
          .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(columnCountLabel)
          .addComponent(columnCountBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
    detailPanel.setLayout(detailPanelLayout);
    detailPanelLayout.setHorizontalGroup(
      detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(column1Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column2Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column3Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(column4Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    detailPanelLayout.setVerticalGroup(
      detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(detailPanelLayout.createSequentialGroup()
        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(column4Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(column3Panel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(column2Panel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(column1Panel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1222, Short.MAX_VALUE)
          .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(toolbar, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addContainerGap())
    );
  }

  /**
   * Schaltet den Bearbeitungsmodus an/aus.
   * @param active true=aktivieren
   */
  private void setEditMode(boolean active) {
    // Edit mode turns off every action that could change the selection or the stored list, and
    // turns on save and cancel; the inverse holds when it ends.
    addButton.setEnabled(!active);
    deleteButton.setEnabled(!active);
    defaultButton.setEnabled(!active);
    copyButton.setEnabled(!active);
    table.setEnabled(!active);
    editButton.setEnabled(!active);
    // saveButton's enabled state is the edit-mode flag read by onRowSelected and getCount.
    saveButton.setEnabled(active);
    cancelButton.setEnabled(active);
    nameField.setEditable(active);
    columnCountBox.setEnabled(active);
    column1Area.setEditable(active);
    column2Area.setEditable(active);
    column3Area.setEditable(active);
    column4Area.setEditable(active);

    // Hintergrundfarbe festlegen
    Color hg = table.getBackground();
    if (!active) {
      hg = this.getBackground();
    }
    nameField.setBackground(hg);
    column1Area.setBackground(hg);
    column2Area.setBackground(hg);
    column3Area.setBackground(hg);
    column4Area.setBackground(hg);
    if (active) {
      // Focus goes only to the name field and only when entering edit mode.
      nameField.requestFocus();   // Fokus auf Eingabefeld
    }
  }

  /**
   * Stores an empty non-standard footer with four columns first, then opens it for editing, so the
   * row exists in the table while being edited.
   */
  private void addFooter(ActionEvent evt) {
    try {
      // Neue Fußzeile in Datenbank anlegen
      Footer f = new Footer();
      f.setStandard(false);   // keine Standard-Fußzeile
      f.setColumnCount(4);

      FooterDao.insert(f);
      // Every write in this class is followed by clearCache before the next reloadTable.
      FooterDao.clearCache();

      // Tabelle aktualisieren und neue Zeile selektieren
      reloadTable();
      // Assigned after reloadTable, because reloadTable sets selectedFooter to null.
      selectedFooter = f;
      // Remembering the new footer lets cancelEdit delete it again if its first edit is cancelled.
      addedFooter = f;
      updateDetails();

      // Neue Fußzeile bearbeiten
      setEditMode(true);
      // Edit mode is already on, so any onRowSelected call this selection triggers returns early
      // and selectedFooter stays f.
      selectById(f.getId());
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  final void deleteFooter(ActionEvent evt) {
    try {
      // The confirmation shows the translated question and the footer name on a second line; any
      // answer other than Yes, including closing the dialog, leaves the footer in place.
      int antwort = JOptionPane.showConfirmDialog(null, translator.getText(364)
        + "\n" + selectedFooter.getName(), translator.getText(60),
        JOptionPane.YES_NO_OPTION);
      if (antwort != JOptionPane.YES_OPTION) {
        return;
      }

      // Fußzeile löschen
      FooterDao.delete(selectedFooter);
      FooterDao.clearCache();

      reloadTable();    // Tabelle aktualisieren
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  /**
   * Sets the selected footer as the only standard one: a direct SQL update clears the def flag on
   * every footer row, then the selected footer is flagged and saved.
   */
  final void setDefaultFooter(ActionEvent evt) {
    try {
      try {
        // Default-Flag bei allen Fußzeilen entfernen
        DbConnection.runUpdate(AppContext.getInstance(), "update "
          + AppContext.getInstance().getPrefix()
          + "dict_footer set def=0");
      } catch (AppException appException) {
        // A failure of the bulk update is shown but does not stop the method; the selected footer
        // is still marked standard and saved below.
        translator.showException(appException);
        selectedFooter.setStandard(false);
      }

      // Standard-Flag setzen
      selectedFooter.setStandard(true);
      FooterDao.update(selectedFooter);
      FooterDao.clearCache();

      // Tabelle aktualisieren
      int row;
      if (table.getSelectedRows().length > 0) {
        row = table.getSelectedRows()[0];
      } else {
        row = table.getRowCount() - 1;
      }
      reloadTable();
      table.getSelectionModel().setSelectionInterval(row, row);
      table.scrollRectToVisible(table.getCellRect(row, 0, true));
      // reloadTable left selectedFooter null (unless only one row exists), so this call sees a
      // changed selection and refreshes the detail form.
      onRowSelected(null);
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  /**
   * Only unlocks the form; nothing is written until save or cancel.
   */
  final void beginEdit(ActionEvent evt) {
    setEditMode(true);
  }

  /**
   * Saving runs through getCount, which validates and writes the form; its result is not used
   * here.
   */
  final void onSaveClicked(ActionEvent evt) {
    getCount();
  }

  /**
   * Shows the clicked row's footer in the form and, on a double-click of an already shown footer,
   * hands the choice to the callback.
   */
  private void onRowSelected(MouseEvent evt) {
    try {
      // While editing, clicks and selection changes are ignored so unsaved form contents are not
      // overwritten.
      if (saveButton.isEnabled()) {
        // Bearbeitung in Arbeit: Selektion ignorieren
        return;
      }

      // Detailansicht der selektierten Fußzeile darstellen
      int[] rows = table.getSelectedRows();
      if (rows.length > 0) {
        // Zeile markiert
        int row = rows[0];

        // Prüfen, ob sich die Auswahl geändert hat
        Footer f = FooterDao.findByName((String) table.getValueAt(row, 1));
        // The comparison is by reference; a double-click on the footer already shown only triggers
        // acceptEntry and does not refresh the form.
        if (selectedFooter == f) {
          // evt is null for programmatic calls from cancelEdit, getCount and setDefaultFooter, so
          // those never trigger acceptEntry.
          if (evt != null && evt.getClickCount() == 2) {
            if (callback != null) {
              callback.acceptEntry();
            }
          }
          return;  // Auswahl ist gleichgeblieben
        }
        selectedFooter = f;
      }
      // With no row selected, selectedFooter keeps its old value; only when that is null does the
      // method stop without touching the form.
      if (selectedFooter == null) {
        return;
      }    // nichts markiert

      updateDetails();    // Detailansicht aktualisieren
      // A double-click on a newly chosen footer first fills the form and then calls acceptEntry.
      if (evt != null && evt.getClickCount() == 2) {
        if (callback != null) {
          callback.acceptEntry();
        }
      }
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  /**
   * Stores a copy of the selected footer's texts and column count under a unique name, then opens
   * it for editing like a new footer.
   */
  final void duplicateFooter(ActionEvent evt) {
    try {
      // Neue (Kopier)Fußzeile in Datenbank anlegen
      Footer f = new Footer();
      // The copy is never standard, even when the source footer is.
      f.setStandard(false);   // Keine Standardfußzeile

      // Name entsprechend festlegen, damit eindeutig bleibt
      int i = 1;
      String name;
      do {
        i++;
        name = selectedFooter.getName() + " (" + i + ")";
      } while (nameExists(name));
      f.setName(name);

      // Texte kopieren
      f.setColumn1(selectedFooter.getColumn1());
      f.setColumn2(selectedFooter.getColumn2());
      f.setColumn3(selectedFooter.getColumn3());
      f.setColumn4(selectedFooter.getColumn4());
      f.setColumnCount(selectedFooter.getColumnCount());

      // addedFooter is not set here, so cancelling the first edit of a copy keeps the copy stored.
      FooterDao.insert(f);
      FooterDao.clearCache();

      // Tabelle aktualisieren und neue Zeile selektieren
      reloadTable();
      // Reassigned after reloadTable, which cleared it.
      selectedFooter = f;
      updateDetails();

      // Neue Fußzeile bearbeiten
      setEditMode(true);
      selectById(f.getId());
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
  }

  final void cancelEdit(ActionEvent evt) {
    // Leaving edit mode first re-enables selection handling, so the onRowSelected call below is
    // not ignored.
    setEditMode(false);
    // A footer that addFooter stored empty is deleted again.
    if (addedFooter != null && selectedFooter == addedFooter) {
      try {
        FooterDao.delete(addedFooter);
        FooterDao.clearCache();
        reloadTable();
      } catch (AppException appException) {
        AppContext.getInstance().showError(appException);
      }
      return;
    }
    // Clearing the reference makes onRowSelected see a change and reload the form from the stored
    // footer, dropping the unsaved field texts.
    selectedFooter = null;
    onRowSelected(null);
  }

  /**
   * Prüft ob ein bestimmter Fußzeilenname bereits existiert.
   *
   * @param n zu prüfender Name
   * @return True=Name existiert bereits
   */
  private boolean nameExists(String n) throws AppException {
    // The comparison is exact and case-sensitive, so "Main" and "main" count as different names.
    for (Footer f : (List<Footer>) FooterDao.getAll()) {
      if (f.getName().equals(n)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Object getData() {

    // Returns the selected footer, or null when none is selected.
    return selectedFooter;
  }

  @Override
  public String getLabel() {
    return title;
  }

  @Override
  public int getCount() {
    try {
      if (!saveButton.isEnabled()) {
        return 0;
      }

      String name = nameField.getText();

      for (Footer f : (List<Footer>) FooterDao.getAll()) {
        // Footers are matched by id so the footer being edited may keep its own name; any other
        // footer with an equal name blocks the save and edit mode stays on.
        if (f.getId() != selectedFooter.getId() && f.getName().equals(name)) {
          JOptionPane.showMessageDialog(this, translator.getText(611), translator.getText(29), JOptionPane.ERROR_MESSAGE);
          return 1;
        }
      }

      // Änderungen zurückschreiben
      setEditMode(false);
      selectedFooter.setName(nameField.getText());
      // A combo text that cannot be parsed falls back to 4 columns.
      selectedFooter.setColumnCount(AppUtils.parseIntOrDefault(AppUtils.getComboText(columnCountBox), 4));
      selectedFooter.setColumn1(column1Area.getText());
      selectedFooter.setColumn2(column2Area.getText());
      selectedFooter.setColumn3(column3Area.getText());
      selectedFooter.setColumn4(column4Area.getText());
      FooterDao.update(selectedFooter);
      FooterDao.clearCache();

      // Tabelle aktualisieren
      int id = selectedFooter.getId();
      reloadTable();
      selectById(id);

      // After reloadTable selectedFooter is null (unless one row remains), so this refreshes the
      // form from the row chosen by selectById.
      onRowSelected(null);
    } catch (AppException appException) {
      AppContext.getInstance().showError(appException);
    }
    return 0;
  }

  @Override
  public void execute(EntryDialog callback) {
    // Stores the callback used on double-click; passing null turns double-click acceptance off.
    this.callback = callback;
  }

  /**
   * Selektiert einen Eintrag anhand der ID
   */
  private void selectById(int id) throws AppException {
    // The row index follows FooterDao.getAll() order, matching the order reloadTable adds rows in;
    // for an id found at list position 2, row 2 is selected.
    int row = 0;
    for (Footer fz : (List<Footer>) FooterDao.getAll()) {
      if (fz.getId() == id) {
        break;
      }   // Fußzeile gefunden
      row++;
    }
    table.getSelectionModel().setSelectionInterval(row, row);
    table.scrollRectToVisible(table.getCellRect(row, 0, true));
  }

  // Zugriff der Listener-Klassen auf die privaten Handler
  static void forwardRowSelected(FooterPanel panel, MouseEvent evt) {
    panel.onRowSelected(evt);
  }

  static void forwardAddFooter(FooterPanel panel, ActionEvent evt) {
    panel.addFooter(evt);
  }

  /**
   * These widgets are created and laid out by initComponents and must not be used before it runs.
   */
  private JButton addButton;
  private JButton cancelButton;
  private JComboBox<String> columnCountBox;
  private JLabel columnCountLabel;
  private JButton copyButton;
  private JTextArea column1Area;
  private JLabel column1Label;
  private JPanel column1Panel;
  private JScrollPane column1Scroll;
  private JTextArea column2Area;
  private JLabel column2Label;
  private JPanel column2Panel;
  private JScrollPane column2Scroll;
  private JTextArea column3Area;
  private JLabel column3Label;
  private JPanel column3Panel;
  private JScrollPane column3Scroll;
  private JTextArea column4Area;
  private JLabel column4Label;
  private JPanel column4Panel;
  private JScrollPane column4Scroll;
  private JButton defaultButton;
  private JButton deleteButton;
  private JPanel detailPanel;
  private JButton editButton;
  private JPanel formPanel;
  private JTextField nameField;
  private JLabel nameLabel;
  private JButton saveButton;
  private JTable table;
  private JScrollPane tableScroll;
  private JPanel toolbar;

}
