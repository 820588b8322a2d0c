/*
 * Lists customer records in a JTable with a toolbar for add, edit, delete, refresh, print, export
 * and PDF, a text filter, and a row count. The constructor builds the components first, then uses
 * the context for labels, button texts and listeners. When autoLoad is set, it creates the
 * ObjectTableModel and binds the actions. Filtering turns the trimmed filter text into one LIKE
 * clause over the concatenated search columns, and reload passes it to the model with a row limit.
 * The listener classes of this package call back into the package-private fields and into
 * applyFilter and reload.
 */
package melsazo.customer.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DataRow;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.EntryDialog;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;
import melsazo.database.tables.TableMapperFactory;

/**
 * This class contains the components for displaying a list of customer records.
 *
 */
public class EntityListPanel
		extends JPanel
		implements melsazo.ui.FormPanel, Validator, melsazo.ui.ContentView, melsazo.fromTemplate.Lifecycle {

	/**
	 * Supplies translations, cursors and dialogs. It is assigned only after initComponents runs,
	 * so nothing in initComponents may use it.
	 */
	AppContext context;

	/**
	 * Set by setDetail. When non-null, the add and edit actions hand records to it instead of
	 * opening a CustomerDialog, and delete passes it to saveAll.
	 */
	melsazo.ui.RecordView selectionHandler;

	/**
	 * Non-null only after setCallback. AddCustomerCallback checks it to decide between forwarding
	 * a new record and reloading the list.
	 */
	EntryDialog callback;

	/**
	 * The double-click-to-edit listener installed by initModelAndActions. setCallback removes it;
	 * if that runs before the model exists, the field is null, and java.awt.Component ignores
	 * removing a null listener.
	 */
	private MouseListener mouseListener;


	public static String entityType;

	public static int mode;

	private static String idColumn;

	private static String statusIconPath = "16_16/status2_16.png";

	private static String searchColumns;

	public static String pluralLabel;

	public static String singularLabel;

	public static String newLabel;


	/**
	 * Created in initModelAndActions. Until then it is null, so reload must not run before the
	 * model exists.
	 */
	ObjectTableModel model;

	/**
	 * Filter expressions that reload passes to the model. applyFilter replaces the whole list on
	 * each call, so at most one text clause is active.
	 */
	private List filters = null;

	/**
	 * Row limit for reload, used by setSection, applyFilter, the delete listener, and the
	 * LimitDialog of ExportListener.
	 */
	static int pageRows;

	private static boolean autoLoad;

	/**
	 * Becomes true only when the constructor has run initModelAndActions; isInitialized reports
	 * it.
	 */
	private boolean loaded = false;

	private ButtonGroup buttonGroup;

	private JButton deleteButton;

	private JButton editButton;

	private JButton settingsButton;

	private JButton exportButton;

	private JButton addButton;

	private JButton infoButton;

	private JButton pdfButton;

	private JButton printButton;

	private JButton refreshButton;

	private JLabel countLabel;

	private JLabel filterLabel;

	private JTable table;

	private JTextField filterField;

	private JPanel toolbarPanel;

	private JScrollPane scrollPane;


	static {
		// These statics are shared by every instance and fix the entity type, model mode, id
		// column, search columns, page size and auto-loading.
		entityType = "kunde";
		mode = 1;
		idColumn = "objnummer";
		// Matching runs against the concatenation of these columns, so a term can match inside any
		// one column or across the boundary between two adjacent values.
		searchColumns = "CONCAT("
		                + "objnummer,"
		                + "empfaenger1,"
		                + "empfaenger2,"
		                + "strasse,"
		                + "plz,"
		                + "ort,"
		                + "land,"
		                + "kundenansprechpartner,"
		                + "kundenmail,"
		                + "kundentelefon,"
		                + "bankinhaber,"
		                + "bankiban,"
		                + "kunde_kat"
		                + ")";
		pageRows = 50;
		autoLoad = true;
	}


	/**
	 * Loads the UI resource strings used in this panel.
	 */
	private void loadLabels() {
		// Needs context, so it runs only after the constructor assigns it. The results go into
		// static fields shared by all panels.
		pluralLabel = context.translate("kunden");
		singularLabel = context.translate("Kunde");
		newLabel = context.translate("Neuer Kunde");
	}


	/**
	 * Each call returns a new, separate customer record, used by the add actions.
	 */
	final DataRow createEntity() {
		return new melsazo.dict.Customer();
	}


	/**
	 * Creates a new EntityListPanel object.
	 *
	 * @param context the current application context
	 */
	public EntityListPanel(AppContext context) {
		// initComponents must come first because the later steps set texts and listeners on the
		// components it creates. loadLabels must run before hideButtons, which receives
		// pluralLabel.
		initComponents();
		this.context = context;
		loadLabels();
		initButtonTexts();
		initListeners();
		melsazo.ui.DocumentDialog.hideButtons(
			context,
			printButton,
			exportButton,
			pdfButton,
			table,
			pluralLabel,
			this);
		// When autoLoad is false, no model is created and isInitialized stays false.
		if (autoLoad) {
			initModelAndActions();
			loaded = true;
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getSectionLabel(DataRow dataRow) {
		// A row whose getValue() is 0 gets the translated new-record label instead of a formatted
		// id. Every other row is formatted through a mapper for entityType, which is requested on
		// each call, using the idColumn pattern.
		if (dataRow.getValue() == 0) {
			return newLabel;
		}
		return TableMapperFactory.createMapper(context, entityType).formatWithPattern(dataRow, idColumn);
	}


	/**
	 * Configures the texts of the buttons.
	 */
	private void initButtonTexts() {
		// prepareComponent runs on every button and the filter field before their texts are
		// replaced with translated ones below.
		ComponentHelper.prepareComponent(addButton);
		ComponentHelper.prepareComponent(editButton);
		ComponentHelper.prepareComponent(deleteButton);
		ComponentHelper.prepareComponent(refreshButton);
		ComponentHelper.prepareComponent(printButton);
		ComponentHelper.prepareComponent(exportButton);
		ComponentHelper.prepareComponent(pdfButton);
		ComponentHelper.prepareComponent(settingsButton);
		ComponentHelper.prepareComponent(filterField);
		addButton.setText(context.translate("hinzufuegen"));
		editButton.setToolTipText(context.translate("aendern"));
		deleteButton.setToolTipText(context.translate("loeschen"));
		refreshButton.setToolTipText(context.translate("aktualisieren"));
		filterLabel.setText("   " + context.translate("filterbegriff") + ":");
		// Clears the placeholder text that initComponents put in the filter field, so the first
		// applyFilter call sees an empty filter.
		filterField.setText("");
		printButton.setToolTipText(context.translate("tabelle_ausdrucken"));
		exportButton.setToolTipText(
			context.translate("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(context.translate("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(context.translate("tabelleneinstellungen"));
	}


	/**
	 * Installs listeners for actions.
	 */
	private void initListeners() {
		// Binds the filter field to this panel as the Validator, with 0 as the last argument;
		// applyValue re-filters when it receives status 0.
		ComponentBinder.bindTextComponent(this, filterField, 0);
		table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
	}


	/**
	 * Creates and lays out the UI components.
	 */
	private void initComponents() {
		buttonGroup = new ButtonGroup();
		toolbarPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		scrollPane = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		filterLabel = new JLabel();
		filterField = new JTextField();
		printButton = new JButton();
		exportButton = new JButton();
		pdfButton = new JButton();
		refreshButton = new JButton();
		infoButton = new JButton();
		addButton.setIcon(
			new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzuf\u00fcgen");
		addButton.setName("");
		deleteButton.setIcon(
			new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		editButton.setIcon(
			new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		// A placeholder four-by-four model that initModelAndActions replaces with the
		// ObjectTableModel.
		table.setModel(new DefaultTableModel(new Object[][]{
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null}

		}, new String[]{
			"Title 1",
			"Title 2",
			"Title 3",
			"Title 4"
		}));
		// Auto-resize is off, so the columns keep the widths set by model.applyColumnWidths, and
		// the scroll pane scrolls horizontally when they overflow.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		scrollPane.setViewportView(table);
		countLabel.setText("[0]");
		settingsButton.setIcon(
			new ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
		settingsButton.setToolTipText("");
		filterLabel.setText("Filter:");
		filterField.setText("jGuiTextEditFilter_1");
		printButton.setIcon(
			new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		exportButton.setIcon(
			new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		pdfButton.setIcon(
			new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		refreshButton.setIcon(
			new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		// The refresh button is wired here, so it is active even when autoLoad is false. Add,
		// edit, delete and info are wired only in initModelAndActions.
		refreshButton.addActionListener(new FilterResetListener(this));
		infoButton.setIcon(
			new ImageIcon(getClass().getResource("/info24.png"))); // NOI18N
		// All toolbar controls sit in one row above the scroll pane. The filter field has a fixed
		// width of 128, and a stretchable gap pushes the count label, info button and settings
		// button to the right edge.
		GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(toolbarPanelLayout);
		toolbarPanelLayout.setHorizontalGroup(toolbarPanelLayout
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(toolbarPanelLayout
				.createSequentialGroup()
				.addContainerGap()
				.addGroup(toolbarPanelLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(
						scrollPane,
						GroupLayout.DEFAULT_SIZE,
						789,
						Short.MAX_VALUE)
					.addGroup(toolbarPanelLayout
						.createSequentialGroup()
						.addComponent(addButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(filterLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(countLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
					)
				)
				.addContainerGap()
			)
		);
		// Vertically, there is a 14-pixel gap, then the button row with the filter controls
		// aligned to its baseline, then a 13-pixel gap, then the scroll pane, which takes all the
		// remaining height.
		toolbarPanelLayout.setVerticalGroup(toolbarPanelLayout
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING,
				toolbarPanelLayout
					.createSequentialGroup()
					.addGap(14, 14, 14)
					.addGroup(
						toolbarPanelLayout
							.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
								.addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
										.addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
									.addGroup(GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
											.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
										.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
									)
								)
							)
							.addGroup(
								toolbarPanelLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(filterLabel)
									.addComponent(
										filterField,
										GroupLayout.PREFERRED_SIZE,
										-1,
										GroupLayout.PREFERRED_SIZE)
									.addComponent(countLabel)
							)
					)
					.addGap(13, 13, 13)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
					.addContainerGap()
			)
		);
		// The panel itself holds only toolbarPanel, stretched in both directions.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}


	/**
	 * The selectionhandler is an object that accepts the one or more selected items in the table.
	 *
	 * @param selectionHandler the handler that accepts the selected rows, or that launches another dialog.
	 */
	@Override
	public void setDetail(RecordView selectionHandler) {
		this.selectionHandler = selectionHandler;
	}


	@Override
	public Component getComponent() {
		return this;
	}


	@Override
	public void setSection(DataRow selectedObject) {
		// Reloads using the current filters, with the given record as the selection and pageRows
		// as the limit.
		reload(selectedObject, pageRows);
	}


	/**
	 * Empties the filter text first, so applyFilter builds an empty filter list and the list shows
	 * all rows up to pageRows.
	 */
	void clearFilter(ActionEvent e) {
		filterField.setText("");
		applyFilter(null);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start() {
		// Sets the wait cursor on both the application and the table, because the table keeps its
		// own cursor setting. stop() must be called to restore both.
		context.showWaitCursor();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop() {
		context.showDefaultCursor();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}


	@Override
	public boolean isInitialized() {
		return loaded;
	}


	@Override
	public String getTitle() {
		return entityType;
	}


	@Override
	public void applyValue(int validationStatus) {
		// Status 0 reloads the list with the current filter text; any other status is ignored.
		if (validationStatus == 0) {
			applyFilter(null);
		}
	}


	@Override
	public JPanel getPanel() {
		return this;
	}


	@Override
	public Object getValue() {
		// Returns the records behind the current table selection, as computed by TableSupport.
		return TableSupport.getSelectedRecords(context, table, model);
	}


	public String getPluralLabel() {
		return pluralLabel;
	}


	@Override
	public String toString() {
		return getPluralLabel();
	}


	public void focusFilter() {
		filterField.requestFocus();
	}


	@Override
	public void reset() {
		// Only moves focus to the filter field; it keeps the filter text and the loaded rows.
		filterField.requestFocus();
	}


	/**
	 * Makes this panel suitable for usage in a dialog.
	 *
	 * @param entry the target to send selected data to
	 */
	public void setCallback(EntryDialog entry) {
		this.callback = entry;
		// Switches the panel to picking mode: a row click or Enter hands the selection to the
		// entry instead of opening the editor. Print, export and PDF are hidden.
		table.removeMouseListener(mouseListener);
		TableSupport.addRowClickListener(table, entry);
		TableSupport.addEnterKeyListener(table, entry);
		printButton.setVisible(false);
		exportButton.setVisible(false);
		pdfButton.setVisible(false);
	}


	public void setSelectionMode(int selectionMode) {
		table.setSelectionMode(selectionMode);
	}


	/**
	 * Loads data into the table model based on a logical filter expression.
	 */
	final void applyFilter(DataRow selectedRecord) {
		// A fresh list each time, so the previous filter clause is dropped.
		filters = new ArrayList();
		String filterText = filterField.getText().trim();
		if (!filterText.isEmpty()) {
			// Escape the search text so it cannot end the SQL string literal
			String escapedText = filterText.replace("\\", "\\\\").replace("'", "''");
			String filter = searchColumns + " like '%" + escapedText + "%'";
			filters.add(filter);
		}
		reload(selectedRecord, pageRows);
	}


	/**
	 * Fetches the records according to the list of filters.
	 *
	 * @param limit Maximum number of rows to return
	 */
	public void reload(DataRow selectedObject, int limit) {
		try {
			// If the model throws AppException, the error is shown, but the count label, info
			// button and single-row selection below are still updated from the table's current
			// rows.
			model.setFilters(filters, limit);
			model.fireTableDataChanged();
		} catch (AppException e) {
			context.showError(e);
		}
		countLabel.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");
		// The info button appears only when the model reports that the limit cut the result.
		// Through ExportListener, it opens a dialog seeded with pageRows.
		if (model.isLimited()) {
			infoButton.setVisible(true);
		} else {
			infoButton.setVisible(false);
		}
		// When exactly one row is loaded, it is selected and focused, so edit and delete can act
		// on it at once.
		if (table.getRowCount() == 1) {
			TableSupport.selectRow(table, 0);
			table.requestFocus();
		}
	}


	/**
	 * Creates the table model and the related actions.
	 */
	private void initModelAndActions() {
		final String _entityType = entityType;
		final int _mode = mode;
		final JTable tableViewer = table;
		final JButton buttonToolbarNew = addButton;
		final String NEW_BUTTON = context.translate("hinzufuegen");
		final JButton buttonToolbarDelete = deleteButton;
		final String DELETE_BUTTON = context.translate("loeschen");
		final JButton buttonToolbarEdit = editButton;
		final String EDIT_BUTTON = context.translate("aendern");
		final JButton buttonMenu = settingsButton;
		final String SETTINGS_BUTTON = context.translate("einstellungen");
		final JLabel countLabelViewer = countLabel;

		// The model receives the table so it can manage the table's columns. The mode comes from
		// the shared static.
		model = new ObjectTableModel(context, _entityType, _mode, tableViewer);
		// This first load runs while the table still shows the placeholder model, so its count and
		// single-row check read that model. That is why the count label is set again once setModel
		// has run.
		applyFilter(null);
		tableViewer.setModel(model);
		model.applyColumnWidths();
		countLabelViewer.setText("[" + NumberText.longToString(context, tableViewer.getRowCount()) + "]");
		// The add, delete and edit listeners keep this panel and table and call back into model,
		// selectionHandler and reload.
		buttonToolbarNew.addActionListener(new AddCustomerListener(this, tableViewer));
		buttonToolbarDelete.addActionListener(new DeleteCustomerListener(this, tableViewer, _entityType));
		buttonToolbarEdit.addActionListener(new EditCustomerListener(this, tableViewer, _entityType));
		infoButton.addActionListener(new ExportListener(this, tableViewer));
		// Attaches a context menu to the settings button. bindButtons then gets a second menu
		// without a button, together with the toolbar buttons and their translated names, all
		// bound to the table.
		TableSupport.createContextMenu(context, model, buttonMenu);
		TableSupport.installHeaderListener(context, model);
		TableSupport.bindButtons(
			tableViewer,
			TableSupport.createContextMenu(context, model, null),
			buttonToolbarNew,
			NEW_BUTTON,
			buttonToolbarDelete,
			DELETE_BUTTON,
			buttonToolbarEdit,
			EDIT_BUTTON,
			buttonMenu,
			SETTINGS_BUTTON);
		// Keeps the returned listener so setCallback can remove double-click editing later.
		mouseListener = TableSupport.addDoubleClickListener(tableViewer, buttonToolbarEdit);
	}

}
