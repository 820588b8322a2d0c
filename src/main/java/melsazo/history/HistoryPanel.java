/*
 * Swing panel listing history entries in an upper table and the values of the selected entry in a
 * lower one, both backed by ObjectTableModel instances that take filter strings in SQL syntax. The
 * constructor only builds the widgets; the models are created by ensureLoaded (or at construction
 * when autoLoad is set), and most reload paths need them to exist. A selection change in the upper
 * table calls reloadDetail, which filters the lower table by the selected entry's id. Constructed
 * with a filterText, the panel is tied to one object and hides its free-text search; otherwise
 * typed text is matched against several columns with a record limit of 50.
 */
package melsazo.history;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.LimitDialog;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.FormPanel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.dict.HistoryEntry;
import melsazo.format.NameFormatter;
import melsazo.locale.Translator;

public class HistoryPanel extends JPanel implements FormPanel, ContentView, Confirmable, Lifecycle {
  AppContext context;

  /**
   * Non-null only when the panel is tied to one object; applyFilter then filters on it and
   * selectedObject instead of the text field.
   */
  private String filterText = null;

  DataRow selectedObject = null;

  private RecordView owner = null;

  /**
   * Table id passed to the main ObjectTableModel and also what getTitle returns.
   */
  public static String tableName = "hist";

  private int entityType;

  private static String statusIconPath = "16_16/status2_16.png";

  /**
   * The columns are concatenated so that one like pattern matches text found in any of them.
   */
  private static String searchColumnsSql = "CONCAT(tabelle,obj_nr,ben_bez,createdt,typ)";

  /**
   * Static, so every new instance overwrites it in initTexts and all instances share the last
   * translation.
   */
  public static String title;

  private ObjectTableModel mainModel = null;

  private List mainFilters = null;

  /**
   * Record limit for the main table: 50 for free-text search, -1 when tied to one object.
   */
  int mainPageSize;

  /**
   * With this false, the tables stay empty placeholders until ensureLoaded is called.
   */
  private static boolean autoLoad = false;

  public static String valueTableName = "hist_wert";

  public static int valueOrder = 0;

  private ObjectTableModel detailModel = null;

  private List detailFilters = null;

  private static int detailPageSize = -1;

  /**
   * Set once both models exist; guards ensureLoaded against building models and listeners twice.
   */
  private boolean loaded = false;

  private void initTexts() {
    title = Translator.translate("historie");
    filterLabel.setText(Translator.translate("filterbegriff") + ":");
    searchButton.setText(Translator.translate("suchen"));
    detailsLabel.setText(Translator.translate("details") + ":");
  }

  /**
   * initComponents must run first because every later step touches the widgets; context is
   * assigned before initTooltips, which calls context.translate.
   */
  public HistoryPanel(AppContext context, int entityType, String filterText, DataRow selectedObject) {
    initComponents();
    this.context = context;
    this.entityType = entityType;
    this.filterText = filterText;
    this.selectedObject = selectedObject;
    initTexts();
    initTooltips();
    wireListeners();
    // A tied panel has no use for the text filter, so its widgets are hidden and the record limit
    // is -1.
    if (filterText == null) {
      mainPageSize = 50;
    } else {
      mainPageSize = -1;
      filterLabel.setVisible(false);
      filterField.setVisible(false);
      searchButton.setVisible(false);
    }
    if (autoLoad) {
      setupMainTable();
      setupDetailTable();
      loaded = true;
    }
  }

  @Override
  public String getSectionLabel(DataRow row) {
    context.exitWithMessage("Nicht implementiert!");
    return "";
  }

  private void initTooltips() {
    ComponentHelper.prepareComponent(refreshButton);
    ComponentHelper.prepareComponent(settingsButton);
    ComponentHelper.prepareComponent(filterField);
    refreshButton.setToolTipText(context.translate("aktualisieren"));
    settingsButton.setToolTipText(context.translate("tabelleneinstellungen"));
    // Clears the placeholder text that initComponents put into the field.
    filterField.setText("");
  }

  private void wireListeners() {
    ListenerBinder.bindTimedKey(this, filterField, 0);
    // Fires on every selection change of the main table, including a selection cleared by a
    // reload, so the detail table follows it.
    mainTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        reloadDetail(selectedObject);
      }
    });
  }

  /**
   * Builds the layout: a two-row GridLayout gives equal halves to the filter bar with the main
   * table and to the detail table. Both tables get placeholder models of four empty rows, replaced
   * by ObjectTableModel in the setup methods.
   */
  private void initComponents() {
    buttonGroup = new ButtonGroup();
    rootPanel = new JPanel();
    filterPanel = new JPanel();
    mainScrollPane = new JScrollPane();
    mainTable = new JTable();
    countLabel = new JLabel();
    settingsButton = new JButton();
    refreshButton = new JButton();
    filterLabel = new JLabel();
    filterField = new JTextField();
    searchButton = new JButton();
    infoButton = new JButton();
    detailPanel = new JPanel();
    detailScrollPane = new JScrollPane();
    detailTable = new JTable();
    detailsLabel = new JLabel();
    rootPanel.setLayout(new GridLayout(2, 1));
    mainTable.setModel(new DefaultTableModel(new Object[][] { { null }, { null }, { null }, { null } }, new String[] {
        "Title 1" }));
    // Column auto-resize is off, so the stored column widths stay as they are.
    mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    mainTable.setRowHeight(20);
    // reloadDetail shows details only when exactly one row is selected.
    mainTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mainScrollPane.setViewportView(mainTable);
    countLabel.setText("[0]");
    // Icons are loaded from the classpath root; a missing resource would fail here during
    // construction.
    settingsButton.setIcon(new ImageIcon(getClass().getResource("/menu24.png")));
    settingsButton.setToolTipText("");
    refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
    refreshButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onReset(e);
      }
    });
    filterLabel.setText("Filter:");
    filterField.setText("jGuiTextEditFilter_1");
    searchButton.setText("Suchen");
    searchButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        onSearch(e);
      }
    });
    infoButton.setIcon(new ImageIcon(getClass().getResource("/info24.png")));
    GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
    filterPanel.setLayout(filterPanelLayout);
    filterPanelLayout.setHorizontalGroup(
      filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(filterPanelLayout.createSequentialGroup()
                                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(filterLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(searchButton)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(countLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
                          .addComponent(mainScrollPane, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE))
                .addContainerGap())
      );
    filterPanelLayout.setVerticalGroup(
      filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                          .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
                          .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(countLabel)
                                    .addComponent(filterLabel)
                                    .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(searchButton)))
                .addGap(8, 8, 8)
                .addComponent(mainScrollPane, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                .addContainerGap())
      );
    rootPanel.add(filterPanel);
    detailTable.setModel(new DefaultTableModel(new Object[][] { { null }, { null }, { null }, { null } }, new String[] {
        "Title 1" }));
    detailTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    detailTable.setRowHeight(20);
    detailScrollPane.setViewportView(detailTable);
    detailsLabel.setText("Details:");
    GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
    detailPanel.setLayout(detailPanelLayout);
    detailPanelLayout.setHorizontalGroup(
      detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(detailPanelLayout.createSequentialGroup()
                                    .addComponent(detailsLabel)
                                    .addGap(0, 0, Short.MAX_VALUE))
                          .addComponent(detailScrollPane, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE))
                .addContainerGap())
      );
    detailPanelLayout.setVerticalGroup(
      detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(detailPanelLayout.createSequentialGroup()
                .addComponent(detailsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailScrollPane, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
      );
    rootPanel.add(detailPanel);
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(rootPanel, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
      );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(rootPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
      );
  }

  @Override
  public void setDetail(RecordView detail) {
    owner = detail;
  }

  @Override
  public Component getComponent() {
    return this;
  }

  /**
   * Reloads with the filters already stored in mainFilters; it does not rebuild them from the text
   * field.
   */
  @Override
  public void setSection(DataRow row) {
    reloadMain(row, mainPageSize);
  }

  /**
   * The field is cleared before applyFilter so it reads empty text and drops the search;
   * reloadDetail then follows whatever selection remains.
   */
  private void onReset(ActionEvent e) {
    filterField.setText("");
    applyFilter(null);
    reloadDetail(null);
  }

  /**
   * Search reuses the onResult(0) path, which rebuilds the filter from the current field text.
   */
  private void onSearch(ActionEvent e) {
    onResult(0);
  }

  /**
   * start and stop are a pair: one sets the wait cursor on the context and the table, the other
   * restores the default.
   */
  @Override
  public void start() {
    context.showWaitCursor();
    mainTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  @Override
  public void stop() {
    context.showDefaultCursor();
    mainTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public boolean isConfirmed() {
    return loaded;
  }

  /**
   * Returns the table id "hist", while toString returns the translated title.
   */
  @Override
  public String getTitle() {
    return tableName;
  }

  /**
   * Only result 0 reapplies the filter and refreshes the details; any other value does nothing.
   */
  @Override
  public void onResult(int result) {
    if (result == 0) {
      applyFilter(null);
      reloadDetail(null);
    }
  }

  /**
   * The main table is set up first because reloadDetail, run inside setupDetailTable, reads the
   * main table's selection and mainModel.
   */
  public void ensureLoaded() {
    if (!loaded) {
      setupMainTable();
      setupDetailTable();
      loaded = true;
    }
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public Object getValue() {
    return TableSupport.getSelectedRecords(context, mainTable, mainModel);
  }

  public String getTitle3() {
    return title;
  }

  @Override
  public String toString() {
    return getTitle3();
  }

  @Override
  public void reset() {
    mainTable.requestFocus();
  }

  /**
   * Builds mainFilters and reloads the main table. Tied mode adds two exact filters, e.g. a
   * selectedObject value of 42 gives "obj_id=42". Otherwise the trimmed field text becomes one
   * like filter, and empty text leaves mainFilters null.
   */
  private void applyFilter(DataRow row) {
    mainFilters = null;
    if (filterText != null && selectedObject != null) {
      mainFilters = new ArrayList();
      // Quotes in the formatted name are doubled, so "a'b" becomes 'a''b' inside the literal.
      mainFilters.add("tab_bez='" + NameFormatter.formatName(filterText).replace("\\", "\\\\").replace("'", "''") + "'");
      mainFilters.add("obj_id=" + selectedObject.getValue());
    } else {
      String s = filterField.getText().trim();
      // a date typed into the filter is searched as yyyy-MM-dd
      Date d = DateHelper.parseDate(context, s);
      // Month and day are padded to two digits, so month 3 and day 5 become "03" and "05" in
      // year-MM-dd.
      if (d != null) {
        String month = "" + DateHelper.monthOf(d);
        String day = "" + DateHelper.dayOfMonth(d);
        if (month.length() == 1)
          month = "0" + month;
        if (day.length() == 1)
          day = "0" + day;
        s = DateHelper.yearText(d) + "-" + month + "-" + day;
      }
      if (!s.isEmpty()) {
        // escape the search text so it stays inside the SQL string literal
        String where = searchColumnsSql + " like '%" + s.replace("\\", "\\\\").replace("'", "''") + "%'";
        mainFilters = new ArrayList();
        mainFilters.add(where);
      }
    }
    reloadMain(row, mainPageSize);
  }

  /**
   * An AppException is shown, not thrown, and the count label still updates from the rows the
   * table currently holds.
   */
  public void reloadMain(DataRow row, int recordLimit) {
    try {
      mainModel.setFilters(mainFilters, recordLimit);
      mainModel.fireTableDataChanged();
    }
    catch (AppException aex) {
      context.showError(aex);
    }
    countLabel.setText("[" + NumberText.longToString(context, mainTable.getRowCount()) + "]");
    // The info button, which opens the limit dialog, is only offered when the model reports a
    // limited result.
    if (mainModel.isLimited()) {
      infoButton.setVisible(true);
    } else {
      infoButton.setVisible(false);
    }
  }

  /**
   * Creates the main model and fills it through applyFilter before attaching it to the table, then
   * applies column widths and wires the info button, the context menu and the header handling.
   * Must run once only, since each call adds another listener to infoButton.
   */
  private void setupMainTable() {
    String tableid = tableName;
    int typ = entityType;
    final JTable table = mainTable;
    final JButton button = settingsButton;
    String title = context.translate("einstellungen");
    final JLabel count = countLabel;
    mainModel = new ObjectTableModel(context, tableid, typ, table);
    applyFilter(null);
    table.setModel(mainModel);
    mainModel.applyColumnWidths();
    count.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");
    infoButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        new LimitDialog(context, new EventSink() {
          @Override
          public void accept(Object object) {
            // The dialog's callback reloads with limit -1 and the filters already in mainFilters.
            reloadMain(null, -1);
            table.requestFocus();
          }
        }, mainPageSize).setVisible(true);
        repaint();
      }
    });
    List<JMenuItem> items = TableSupport.createContextMenu(context, mainModel, button);
    TableSupport.installHeaderListener(context, mainModel);
    TableSupport.removeHeaderMouseListeners(table);
    // Index 4 assumes createContextMenu returns at least five items; the item at that position is
    // disabled in the settings button's menu.
    JMenuItem loschenItem = items.get(4);
    loschenItem.setEnabled(false);
    TableSupport.bindButtons(table, TableSupport.createContextMenu(context, mainModel, null), null, null, null, null, null, null, button, title);
  }

  /**
   * The parent argument is only passed on; the filter depends on the main table's selection alone.
   * Exactly one selected row with entry id 17 gives "hist_id=17"; otherwise the filter is
   * "hist_id=-1". Rows of mainModel must be HistoryEntry for the cast.
   */
  final void reloadDetail(DataRow parent) {
    detailFilters = new ArrayList();
    int[] values = mainTable.getSelectedRows();
    if (values.length != 1) {
      detailFilters.add("hist_id=-1");
    } else {
      HistoryEntry entry = (HistoryEntry)mainModel.getRow(values[0]);
      detailFilters.add("hist_id=" + entry.getId());
    }
    reloadDetailRows(parent, detailPageSize);
  }

  /**
   * Replaces the detail filters and refreshes; an AppException is shown to the user instead of
   * propagating.
   */
  public void reloadDetailRows(DataRow parent, int recordLimit) {
    try {
      detailModel.setFilters(detailFilters, recordLimit);
      detailModel.fireTableDataChanged();
    }
    catch (AppException aex) {
      context.showError(aex);
    }
  }

  /**
   * Uses valueTableName "hist_wert" with type valueOrder 0, and loads rows through reloadDetail
   * before attaching the model to the table.
   */
  private void setupDetailTable() {
    String tablename = valueTableName;
    int type = valueOrder;
    final JTable table = detailTable;
    detailModel = new ObjectTableModel(context, tablename, type, table);
    reloadDetail(null);
    table.setModel(detailModel);
    detailModel.applyColumnWidths();
  }

  private ButtonGroup buttonGroup;

  private JButton searchButton;

  private JButton settingsButton;

  private JButton infoButton;

  private JButton refreshButton;

  private JLabel countLabel;

  private JLabel filterLabel;

  private JTable mainTable;

  private JTable detailTable;

  private JTextField filterField;

  private JLabel detailsLabel;

  private JPanel filterPanel;

  private JPanel rootPanel;

  private JPanel detailPanel;

  private JScrollPane mainScrollPane;

  private JScrollPane detailScrollPane;
}
