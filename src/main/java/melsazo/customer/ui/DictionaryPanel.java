/*
 * Shows one dictionary table, keyed by the static dictKey and creating Salutation objects as new
 * entries, as a filterable, row-limited JTable with add, edit, delete, refresh, print, export and
 * PDF buttons. The constructor builds widgets, translates texts, creates the ObjectTableModel,
 * loads the first page and wires listener classes that call back into package-private members such
 * as tableModel, applyFilter and loadPage. Filter text flows through applyFilter into
 * whereClauses; loadPage hands those clauses and a row limit to the model, then updates the count
 * and info button. A record view set through setDetail replaces the entry dialog for add and edit.
 */
package melsazo.customer.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import melsazo.fromTemplate.Lifecycle;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.DocumentDialog;
import melsazo.ui.EntryDialog;
import melsazo.ui.FormPanel;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;
import melsazo.database.tables.TableMapperFactory;
import melsazo.dict.Salutation;

/**
 * Acts as form panel, validator, content view and lifecycle at once; getComponent and getPanel
 * both return the panel itself, and the Lifecycle pair start and stop switch the wait cursor.
 */
public class DictionaryPanel extends javax.swing.JPanel implements FormPanel, Validator, ContentView, Lifecycle {
	
	static {
		// Class-wide settings fixed once at class load: the dictionary key for mapper, model and
		// dispatcher calls, the selection mode handed to ObjectTableModel, the column used for row
		// labels, the column searched by the filter, and a page of 50 rows.
		dictKey = "dict_anrede";
		mode = 1;
		sortColumn = "bez";
		filterColumn = "bez";
		pageSize = 50;
	}

	/**
	 * The translated titles go into static fields, so each new panel overwrites them for every
	 * instance; pluralTitle must be set before the constructor passes it to
	 * DocumentDialog.hideButtons.
	 */
	private void loadLabels() {
		pluralTitle = appContext.translate("anreden");
		singularTitle = appContext.translate("anrede");
		newEntryLabel = appContext.translate("Neue anrede");
	}

	/**
	 * Row limit used for normal loads and offered as the start value in the limit dialog.
	 */
	static int pageSize;
	/**
	 * Assigned in the constructor before any translation call, and read directly by the listener
	 * classes for messages, dialogs and cursors.
	 */
	AppContext appContext;
	/**
	 * When set through setDetail, add and edit hand rows straight to this view instead of opening
	 * EntryDialog, and delete passes it to saveAll.
	 */
	RecordView selectionTarget;
	/**
	 * Set only by bindPickHandler; when non-null, AddCallback forwards a newly added entry to it
	 * instead of reloading the table.
	 */
	EntryDialog pickHandler;
	/**
	 * The listener returned by addDoubleClickListener, kept so bindPickHandler can remove it from
	 * the table.
	 */
	private MouseListener mouseHandler;
	/**
	 * Public and static, so it is shared by all panels and read directly by AddListener,
	 * EditListener and AddCallback.
	 */
	public static String dictKey;
	public static int mode;
	private static String sortColumn;
	private static String statusIconPath = "16_16/status2_16.png";
	private static String filterColumn;
	/**
	 * Created in setupTableAndButtons; the listener classes read rows from it by view index.
	 */
	ObjectTableModel tableModel;
	/**
	 * Where clauses for the model; null means no filter, otherwise it holds the single like clause
	 * built by applyFilter.
	 */
	private java.util.List whereClauses = null;
	/**
	 * Becomes true only as the constructor's last step, so isInitialized reports false while setup
	 * is still running.
	 */
	private boolean initialized = false;
	public static String pluralTitle;
	public static String singularTitle;
	public static String newEntryLabel;
	private javax.swing.ButtonGroup buttonGroup;
	private javax.swing.JButton addButton;
	private javax.swing.JButton deleteButton;
	private javax.swing.JButton editButton;
	private javax.swing.JScrollPane tableScroll;
	private javax.swing.JTable table;
	private javax.swing.JLabel countLabel;
	private javax.swing.JButton settingsButton;
	private javax.swing.JLabel filterLabel;
	private javax.swing.JTextField filterField;
	private javax.swing.JButton printButton;
	private javax.swing.JButton exportButton;
	private javax.swing.JButton pdfButton;
	private javax.swing.JButton refreshButton;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JButton infoButton;
	/**
	 * Every add starts from a fresh Salutation built here, in both the dialog branch and the
	 * record-view branch of AddListener.
	 */
	final DataRow createEntry() {
		return new Salutation();
	}
	
	/**
	 * A row whose getValue is 0 gets the translated new-entry label; any other row is formatted by
	 * the mapper for dictKey, using sortColumn as the pattern.
	 */
	@Override
	public String getSectionLabel(final DataRow dataRow) {
		if (dataRow.getValue() == 0) {
			return newEntryLabel;
		}
		return TableMapperFactory.createMapper(appContext, dictKey).formatWithPattern(dataRow, sortColumn);
    }
	
	/**
	 * Erzeugt ein Formular zur Verwaltung einer einfachen Tabelle.
	 * @post Die Tabellendaten wurden geladen.
	 */
	public DictionaryPanel(AppContext appContext) {
		// Order matters: components must exist before texts are set, appContext must be assigned
		// before loadLabels translates, setupTableAndButtons needs the buttons and creates the
		// model that its applyFilter call loads into, and hideButtons needs pluralTitle.
		super();
		initComponents();
		this.appContext = appContext;
		loadLabels();
		initButtonTexts();
		setupTableAndButtons();
		bindListeners();
		DocumentDialog.hideButtons(appContext, this.printButton, this.exportButton, pdfButton, table, pluralTitle, this);
		initialized = true;
	}

	/**
	 * Replaces the placeholder texts set in initComponents with translations; the add button keeps
	 * a visible label, while the icon buttons get only tooltips, and the filter field placeholder
	 * is cleared.
	 */
	private void initButtonTexts() {
		ComponentHelper.prepareComponent(addButton);
		ComponentHelper.prepareComponent(this.editButton);
		ComponentHelper.prepareComponent(deleteButton);
		ComponentHelper.prepareComponent(refreshButton);
		ComponentHelper.prepareComponent(printButton);
		ComponentHelper.prepareComponent(exportButton);
		ComponentHelper.prepareComponent(pdfButton);
		ComponentHelper.prepareComponent(settingsButton);
		ComponentHelper.prepareComponent(filterField);
		addButton.setText(appContext.translate("hinzufuegen"));
		editButton.setToolTipText(appContext.translate("aendern"));
		deleteButton.setToolTipText(appContext.translate("loeschen"));
		refreshButton.setToolTipText(appContext.translate("aktualisieren"));
		// Three leading spaces and a colon surround the translation, so a translation "Filter"
		// becomes "   Filter:".
		filterLabel.setText("   " + appContext.translate("filterbegriff") + ":");
		filterField.setText("");
		printButton.setToolTipText(appContext.translate("tabelle_ausdrucken"));
		exportButton.setToolTipText(appContext.translate("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(appContext.translate("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(appContext.translate("tabelleneinstellungen"));
	}

	/**
	 * The 0 passed with filterField is the same operation number that applyValue treats as a
	 * request to reapply the filter.
	 */
	private void bindListeners() {
		ComponentBinder.bindTextComponent(this, filterField, 0);
		table.getSelectionModel().addListSelectionListener(
				new SelectionListener(this));
	}

	/**
	 * Builds the widgets with placeholder texts, icons loaded from classpath resources and a
	 * four-row placeholder table model that setupTableAndButtons later replaces; only the refresh
	 * button gets its listener here.
	 */
	private void initComponents() {
		this.buttonGroup = new javax.swing.ButtonGroup();
		this.buttonPanel = new javax.swing.JPanel();
		this.addButton = new javax.swing.JButton();
		this.deleteButton = new javax.swing.JButton();
		this.editButton = new javax.swing.JButton();
		this.tableScroll = new javax.swing.JScrollPane();
		this.table = new javax.swing.JTable();
		this.countLabel = new javax.swing.JLabel();
		this.settingsButton = new javax.swing.JButton();
		this.filterLabel = new javax.swing.JLabel();
		this.filterField = new javax.swing.JTextField();
		this.printButton = new javax.swing.JButton();
		this.exportButton = new javax.swing.JButton();
		this.pdfButton = new javax.swing.JButton();
		this.refreshButton = new javax.swing.JButton();
		this.infoButton = new javax.swing.JButton();
		this.addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/add 24-24.png"))); // NOI18N
		this.addButton.setText("Hinzufügen");
		this.addButton.setName(""); // NOI18N
		this.deleteButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/delete_24-24.png"))); // NOI18N
		this.editButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/Edit 24-24.png"))); // NOI18N
		this.table
				.setModel(new javax.swing.table.DefaultTableModel(
						new Object[][] { { null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null } }, new String[] {
								"Title 1", "Title 2", "Title 3", "Title 4" }));
		// Columns keep their own widths instead of being stretched to the viewport, so the scroll
		// pane shows a horizontal bar when they are wider.
		this.table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		this.table.setRowHeight(20);
		this.tableScroll.setViewportView(this.table);
		this.countLabel.setText("[0]");
		this.settingsButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/menu24.png"))); // NOI18N
		this.settingsButton.setToolTipText("");
		this.filterLabel.setText("Filter:");
		this.filterField.setText("jGuiTextEditFilter_1"); // NOI18N
		this.printButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/print 24-24.png"))); // NOI18N
		this.printButton.setToolTipText("Drucken");
		this.printButton.setFocusPainted(false);
		this.printButton.setMaximumSize(new java.awt.Dimension(57, 33));
		this.printButton.setMinimumSize(new java.awt.Dimension(57, 33));
		this.printButton.setPreferredSize(new java.awt.Dimension(57, 33));
		this.exportButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/export_24.png"))); // NOI18N
		this.exportButton.setToolTipText("Exportieren");
		this.exportButton.setFocusPainted(false);
		this.pdfButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/pdf_24.png"))); // NOI18N
		this.pdfButton.setToolTipText("Als pdf-Datei speichern");
		this.pdfButton.setFocusPainted(false);
		this.refreshButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/refresh_24.png"))); // NOI18N
		this.refreshButton.addActionListener(new RefreshListener(this));
		this.infoButton.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/info24.png"))); // NOI18N
		final javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(
				buttonPanel);
		this.buttonPanel.setLayout(buttonPanelLayout);
		// One row of buttons followed by the filter label and field after a wider gap; the
		// flexible gap before countLabel pushes the count, info and settings buttons to the right
		// edge, and the table scroll pane spans the full width, preferring 789 pixels.
		buttonPanelLayout.setHorizontalGroup(buttonPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
								.addGroup(buttonPanelLayout.createSequentialGroup()
										.addComponent(this.addButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(this.filterLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(this.countLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		// Vertically: a 14-pixel top gap, the 34-pixel buttons beside the baseline group of filter
		// label, field and count, a 13-pixel gap, then the table scroll pane, which prefers 184
		// pixels and takes all extra height.
		buttonPanelLayout.setVerticalGroup(buttonPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
						.addGap(14)
						.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addComponent(this.infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
												.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
														.addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))))
								.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(this.filterLabel)
										.addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.countLabel)))
						.addGap(13)
						.addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
						.addContainerGap()));
		// The button panel fills the whole dictionary panel in both directions.
		final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				this.buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				this.buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	/**
	 * Setzt die RecordView, welche die ausgewählte Zeile der Tabelle bearbeitet.
	 * @param recordView Die Referenz auf den zu bearbeitenden Datensatz.
	 */
	@Override
	public void setDetail(RecordView recordView) {
		// Passing null returns add and edit to the dialog path.
		selectionTarget = recordView;
	}

	@Override
	public Component getComponent() {
		return this;
	}

	/**
	 * Belegt die Anzeigekomponenten mit den Daten des Eintrags.
	 * 
	 * @param dataRow
	 *            Der neue Master.
	 */
	@Override
	public void setSection(final DataRow dataRow) {
		// Reloads with pageSize and the current filter clauses.
		loadPage(dataRow, pageSize);
	}

	/**
	 * Clearing the field first makes applyFilter see empty text and drop the where clause.
	 */
	void resetFilter(final ActionEvent e) {
		filterField.setText("");
		applyFilter(null);
	}

	/**
	 * Sets the wait cursor both app-wide and on the table; stop undoes both, and AddListener and
	 * EditListener bracket their record-view work with this pair.
	 */
	@Override
	public void start() {
		appContext.showWaitCursor();
		table.setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public void stop() {
		appContext.showDefaultCursor();
		table.setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public String getTitle() {
		return dictKey;
	}

	@Override
	public void applyValue(final int operation) {
		// Only operation 0 reloads, through applyFilter; other codes are ignored.
		if (operation == 0) {
			applyFilter(null);
		}
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public Object getValue() {
		// Returns whatever TableSupport reports as the selected records, read through tableModel.
		return TableSupport.getSelectedRecords(appContext, table, tableModel);
	}


	public String getPluralTitle() {
		return pluralTitle;
	}
	
	/**
	 * Returns the shared static plural title, so the text follows the most recently constructed
	 * panel.
	 */
	@Override
	public String toString() {
		return getPluralTitle();
	}

	@Override
	public void reset() {
		// Only moves focus back to the table; the filter and data stay as they are.
		table.requestFocus();
	}

	/**
	 * Ersetzt die Listener des Formulars durch Delegates des übergebenen
	 * pickHandlers.
	 * 
	 * @param pickHandler
	 *            Beherbergt die Callback-Methode für die Bezeichnungsfelder.
	 */
	public void bindPickHandler(final EntryDialog pickHandler) {
		// Switches the table to pick mode: the stored double-click listener is removed, row clicks
		// and Enter go to the pick handler, and print, export and PDF are hidden.
		this.pickHandler = pickHandler;
		table.removeMouseListener(mouseHandler);
		TableSupport.addRowClickListener(table, pickHandler);
		TableSupport.addEnterKeyListener(table, pickHandler);
		printButton.setVisible(false);
		exportButton.setVisible(false);
		pdfButton.setVisible(false);
	}

	public void setSelectionMode(final int selectionMode) {
		table.setSelectionMode(selectionMode);
	}

	/**
	 * Rebuilds whereClauses from the trimmed filter text, then reloads. Empty text leaves the
	 * clauses null; "  ab  " gives bez like '%ab%', and it's gives bez like '%it''s%'.
	 */
	final void applyFilter(final DataRow parent) {
		whereClauses = null;
		final String fltrstr = filterField.getText().trim();
		if (!fltrstr.isEmpty()) {
			// Hochkommas verdoppeln, damit die Eingabe im SQL-Literal bleibt
			final String clause = filterColumn + " like '%" + fltrstr.replace("'", "''") + "%'";
			whereClauses = new ArrayList();
			whereClauses.add(clause);
		}
		this.loadPage(parent, pageSize);
	}

	/**
	 * Lädt eine begrenzte Anzahl von Datensätzen in die Tabelle.
	 * 
	 * @param limit
	 *            Die maximale Seitengröße.
	 */
	public void loadPage(final DataRow parent, final int limit) {
		// Model errors are shown to the user and not rethrown, so the count label and info button
		// below are still updated from whatever the table holds.
		try {
			tableModel.setFilters(whereClauses, limit);
			tableModel.fireTableDataChanged();
		} catch (final AppException ex) {
			appContext.showError(ex);
		}
		// Count is the number of rows the table now shows, formatted through NumberText with the
		// app context.
		countLabel.setText("["
				+ NumberText.longToString(appContext, table.getRowCount()) + "]");
		// The info button opens the limit dialog through SettingsListener, so that dialog can be
		// reached only while tableModel.isLimited() returns true.
		if (tableModel.isLimited()) {
			infoButton.setVisible(true);
		} else {
			infoButton.setVisible(false);
		}
	}

	/**
	 * Erzeugt das Tabellenmodell, lädt die Daten und verbindet die Schaltflächen
	 * mit ihren Aktionen.
	 */
	private void setupTableAndButtons() {
		// Copies fields and translated labels into locals before wiring; each label goes to
		// bindButtons beside its button.
		String key = dictKey;
		int selectionMode = mode;
		JTable table = this.table;
		JButton addButton = this.addButton;
		String addButtonLabel = appContext.translate("hinzufuegen");
		JButton deleteButton = this.deleteButton;
		String deleteButtonLabel = appContext.translate("loeschen");
		JButton editButton = this.editButton;
		String editButtonLabel = appContext.translate("aendern");
		JButton settingsButton = this.settingsButton;
		String settingsButtonLabel = appContext.translate("einstellungen");
		JLabel countLabel = this.countLabel;
		// The model must exist before applyFilter, whose loadPage call hands it the filter clauses
		// and pageSize.
		this.tableModel = new ObjectTableModel(appContext, key, selectionMode, table);
		applyFilter(null);
		table.setModel(tableModel);
		tableModel.applyColumnWidths();
		// loadPage ran while the table still held the four-row placeholder model, so after
		// setModel the count label is set again from the real row count.
		countLabel.setText("["
				+ NumberText.longToString(appContext, table.getRowCount()) + "]");
		addButton.addActionListener(new AddListener(this, table));
		deleteButton.addActionListener(new DeleteListener(this, table, key));
		editButton.addActionListener(new EditListener(this, table, key));
		// The info button, not the settings button, gets the limit dialog listener.
		infoButton.addActionListener(new SettingsListener(this, table));
		// The settings button gets a context menu built from the model, and a second menu built
		// with a null button is passed to bindButtons for the table.
		TableSupport.createContextMenu(appContext, tableModel, settingsButton);
		TableSupport.installHeaderListener(appContext, tableModel);
		TableSupport.bindButtons(
			  table
			, TableSupport.createContextMenu(appContext, tableModel, null)
			, addButton, addButtonLabel
			, deleteButton, deleteButtonLabel
			, editButton, editButtonLabel
			, settingsButton, settingsButtonLabel
		);
		mouseHandler = TableSupport.addDoubleClickListener(table, editButton);
	}
	
}
