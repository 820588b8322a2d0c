/*
 * Swing panel that lists expense records in a table and drives their filtering, creation, editing,
 * deletion and import. The text, category and date inputs are turned by applyFilters into SQL
 * condition strings kept in the filters field. loadEntries then hands those strings, with a row
 * limit, to the ObjectTableModel and updates the row count and the info button. The model exists
 * only after setUpTable has run, either from the constructor when autoLoad is set or later through
 * ensureLoaded, so loading calls need that step first. Small listener and callback classes route
 * clicks and dialog results back into these methods.
 */
package melsazo.expenses.dialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import melsazo.AppContext;
import melsazo.fromTemplate.Lifecycle;
import melsazo.settings.CategoryPanel;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.EntryDialog;
import melsazo.ui.FormPanel;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;
import melsazo.dict.Expense;
import melsazo.dict.ExpenseAccount;
import melsazo.dictionary.ExpenseAccountDao;
import melsazo.database.tables.TableMapperFactory;

public class ExpenseListPanel extends javax.swing.JPanel implements
		FormPanel, Validator, ContentView, Lifecycle{

	/**
	 * Application context used here for translations, error and confirmation dialogs, and cursor
	 * changes.
	 */
	melsazo.ui.AppContext session;
	
	/**
	 * Optional record view set by setDetail. When it is non-null, create and edit hand records to
	 * its addRecord instead of opening ExpenseEditDialog.
	 */
	RecordView host;
	
	/**
	 * When non-null, EntryDialogCallback forwards create-dialog results to this instead of
	 * reloading the list.
	 */
	EntryDialog callback;
	
	private  MouseListener mouseListener;

	/**
	 * Table key passed to the model, the mapper, the dialogs and TableDispatcher; getTitle also
	 * returns it.
	 */
	public static String typeKey = "ausgabe";

	/**
	 * Initial sort column index handed to the ObjectTableModel in setUpTable.
	 */
	public static int sortColumn = 0;

	/**
	 * Column name passed to the mapper's formatWithPattern when getSectionLabel builds a row
	 * label.
	 */
	private static String idColumn = "objnummer";

	private static String statusIconPath = "16_16/status2_16.png";

	/**
	 * Concatenates the searchable columns into one string, so a single LIKE test in applyFilters
	 * matches the filter text in any of them. COALESCE turns an empty date or amount into '' so
	 * that CONCAT does not return NULL for the whole row.
	 */
	private static String searchExpression = "CONCAT("
			+ "objnummer"
			+ ",COALESCE(datum,'')"
			+ "," + "bez" + "," + "landiso2"
			+ ",COALESCE(betragnetto,'')"
			+ ",COALESCE(betragbrutto,'')" + "," + "ausgabenkontonummer" + ","
			+ "ausgabenkontobez" + "," + "geldkonto" + "," + "extnummer" + ","
			+ "empname1" + "," + "empname2" + "," + "empstr" + ","
			+ "empplz" + "," + "emport" + "," + "empland" + ","
			+ "empnotiz" + ")";

	/**
	 * Static label texts are filled by loadLabels, shared by all instances and overwritten each
	 * time a panel is constructed.
	 */
	public static String displayName;

	public static String titleText;

	/**
	 * Label that getSectionLabel returns for a row whose value is 0.
	 */
	public static String emptyText;
	
	/**
	 * Created in setUpTable; until then every method that loads or reads rows through it needs the
	 * table to be set up first.
	 */
	ObjectTableModel model;

	/**
	 * SQL condition strings rebuilt by applyFilters and passed as-is to the model by loadEntries;
	 * null before the first applyFilters call.
	 */
	private List filters = null;

	/**
	 * Fresh Expense instance used by the create button's host path and by openCreate.
	 */
	final DataRow createEntry() {

		return new Expense();
	}

	/**
	 * Builds the label shown per row in the delete confirmation. A row whose value is 0 gets
	 * emptyText; any other row is formatted by the table mapper for typeKey with idColumn as the
	 * pattern.
	 */
	@Override
	public String getSectionLabel(DataRow section) {
		if (section.getValue() == 0) {
			return emptyText;
		} else {
			String text = TableMapperFactory.createMapper(session, typeKey)
					.formatWithPattern(section, idColumn);
			return text;
		}
	}

	/**
	 * Default row limit for loads, also handed to LimitDialog and used after deletes and by
	 * setSection.
	 */
	static int pageSize = 50;

	/**
	 * When true, the constructor sets up and loads the table at once; otherwise ensureLoaded must
	 * be called before the list shows data.
	 */
	private static boolean autoLoad = false;

	/**
	 * Set once setUpTable has run. It keeps ensureLoaded from setting up twice and keeps
	 * onCategoryChanged from acting on combo changes made before setup.
	 */
	private boolean loaded = false;
	
	/**
	 * Reads the three static labels by text id; it runs before initTexts.
	 */
	private void loadLabels(){
		displayName = AppContext.getInstance().getText(155);
		titleText = AppContext.getInstance().getText(156);
		emptyText = AppContext.getInstance().getText(157);
	}
	
	/**
	 * Components must exist before texts and listeners are applied, and session must be set before
	 * initTexts uses it. The table model is built here only when autoLoad is true.
	 */
	public ExpenseListPanel(final melsazo.ui.AppContext session) {
		buildComponents();		
		this.session = session;
		loadLabels();
		initTexts();
		bindListeners();
		if (autoLoad) {
			setUpTable();
			loaded = true;
		}
	}

	/**
	 * Applies the translated texts and refills the category box. The box gets a blank first entry
	 * meaning no category filter, one "number description" entry per preselected expense account,
	 * and a final translated entry that opens the category dialog. If reading the accounts fails,
	 * the error is shown and the box keeps only the entries added so far.
	 */
	private void initTexts() {

		ComponentHelper.prepareComponent(addButton);
		ComponentHelper.prepareComponent(editButton);
		ComponentHelper.prepareComponent(deleteButton);
		ComponentHelper.prepareComponent(refreshButton);
		ComponentHelper.prepareComponent(importButton);
		ComponentHelper.prepareComponent(settingsButton);
		ComponentHelper.prepareComponent(filterField);

		addButton.setText(session.translate("hinzufuegen"));
		editButton.setToolTipText(session.translate("aendern"));
		deleteButton.setToolTipText(session.translate("loeschen"));
		refreshButton.setToolTipText(session.translate("aktualisieren"));

		filterLabel.setText("   "
				+ session.translate("filterbegriff") + ":");
		categoryLabel.setText(AppContext.getInstance().translate("38") + ":");
		dateLabel.setText(AppContext.getInstance().translate("175") + ":");
		filterField.setText("");
		importButton.setToolTipText(AppContext.getInstance().translate("412"));
		settingsButton.setToolTipText(session.translate("tabelleneinstellungen"));
		
		try {
			categoryBox.removeAllItems();
			categoryBox.addItem(" ");
			// Accounts not marked preselected are left out of the box.
			for (ExpenseAccount cat : (List<ExpenseAccount>) ExpenseAccountDao.getAll()){
				if (!cat.isPreselected()) continue;
				categoryBox.addItem(cat.getNumber() + " " + cat.getDescription());
			}						
			
			// Must stay last, because onCategoryChanged treats the last index as the request to
			// add a category.
			categoryBox.addItem(AppContext.getInstance().translate("1369"));
		} catch (AppException e) {
			session.showError(e);
		}
	}

	/**
	 * Registers the filter field, category box and date field with ComponentBinder under index 0.
	 * applyValue(0) is the method that reapplies the filters.
	 */
	private void bindListeners() {
		ExpenseListPanel panel = this;
		ComponentBinder.bindTextComponent(panel, filterField, 0);
		ComponentBinder.bindComboBox(panel, categoryBox, 0);
		ComponentBinder.bindTextComponent(panel, dateField, 0);
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void buildComponents() {

		buttonGroup = new ButtonGroup();
		contentPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		scrollPane = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		filterLabel = new JLabel();
		filterField = new JTextField();
		importButton = new JButton();
		refreshButton = new JButton();
		infoButton = new JButton();
		categoryLabel = new JLabel();
		categoryBox = new JComboBox<>();
		dateLabel = new JLabel();
		dateField = new JTextField();

		// Icons load from the classpath root; a missing file makes getResource return null and the
		// ImageIcon constructor then throws.
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzuf\u00fcgen");
		addButton.setName("");
		addButton.addActionListener(new AddActionListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N

		// Replaced by the ObjectTableModel when setUpTable runs.
		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ null, null, null, null }, { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		// Columns keep their own widths and the scroll pane scrolls sideways; setUpTable sets the
		// widths through model.applyColumnWidths.
		table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		scrollPane.setViewportView(table);

		countLabel.setText("[0]");

		settingsButton.setIcon(new ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
		settingsButton.setToolTipText("");

		filterLabel.setText("Filter:");

		// initTexts clears this text before the panel is used.
		filterField.setText("jGuiTextEditFilter_1");

		importButton.setIcon(new ImageIcon(getClass().getResource("/import24.png")));
		// initTexts replaces this tooltip with a translated one.
		importButton.setToolTipText("Drucken");
		importButton.setFocusPainted(false);
		importButton.setMaximumSize(new java.awt.Dimension(57, 33));
		importButton.setMinimumSize(new java.awt.Dimension(57, 33));
		importButton.setPreferredSize(new java.awt.Dimension(57, 33));
		importButton.addActionListener(new ImportActionListener(this));

		refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		refreshButton.addActionListener(new ResetActionListener(this));

		infoButton.setIcon(new ImageIcon(getClass().getResource("/info24.png")));

		categoryLabel.setText("Kategorie:");

		categoryBox
				.setMaximumRowCount(20);
		// initTexts replaces these items. The action listener is added before that, which is why
		// onCategoryChanged checks loaded.
		categoryBox
				.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
						"Item 1", "Item 2", "Item 3", "Item 4" }));
		categoryBox.addActionListener(new CategoryActionListener(this));

		dateLabel.setText("Datum:");

		// The top row holds the buttons, the filter, category and date inputs, and then a flexible
		// gap that pushes the count label and the info and settings buttons to the right edge. The
		// table fills the width below.
		javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(
				contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout
				.setHorizontalGroup(contentPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								contentPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												contentPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																scrollPane,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																1218,
																Short.MAX_VALUE)
														.addGroup(
																contentPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				addButton)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				editButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				deleteButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				refreshButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				importButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				filterLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				filterField,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				128,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				categoryLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				categoryBox,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				356,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				dateLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				dateField,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				100,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				countLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				infoButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				settingsButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		// The buttons sit in one 34-pixel-high group beside the baseline-aligned inputs, above the
		// scroll pane, which takes all extra height.
		contentPanelLayout
				.setVerticalGroup(contentPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								contentPanelLayout
										.createSequentialGroup()
										.addGap(14, 14, 14)
										.addGroup(
												contentPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																contentPanelLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																		.addComponent(
																				addButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				settingsButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				editButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				deleteButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				importButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				refreshButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				infoButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				34,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																contentPanelLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				filterLabel)
																		.addComponent(
																				filterField,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				countLabel)
																		.addComponent(
																				categoryLabel)
																		.addComponent(
																				categoryBox,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				dateLabel)
																		.addComponent(
																				dateField,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												scrollPane,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												189, Short.MAX_VALUE)
										.addContainerGap()));

		// The content panel stretches to fill this panel in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	@Override
	public void setDetail(RecordView frame) {
		// Setting a host switches create and edit from dialogs to host.addRecord.
		this.host = frame;
	}

	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public void setSection(DataRow section) {
		// Reloads with the stored filters and the default page size.
		loadEntries(section, pageSize);
	}

	private JButton addButton;

	private JLabel categoryLabel;

	private JButton deleteButton;

	private JButton editButton;

	private JButton importButton;

	private JButton infoButton;

	private JButton refreshButton;

	private JLabel countLabel;

	private JTextField filterField;

	private JLabel filterLabel;

	@SuppressWarnings("rawtypes")
	JComboBox categoryBox;

	private JLabel dateLabel;

	private JPanel contentPanel;

	private ButtonGroup buttonGroup;

	private JScrollPane scrollPane;

	/**
	 * Table view
	 */
	JTable table;

	private JButton settingsButton;

	/**
	 * Date filter field.
	 */
	private JTextField dateField;

	/**
	 * Clears all filters and reloads the list.
	 */
	void onReset(final ActionEvent evt) {
		filterField.setText("");
		// Index 0 is the blank entry, meaning no category filter.
		categoryBox.setSelectedIndex(0);
		dateField.setText("");
		applyFilters(null);
	}

	@SuppressWarnings("unchecked")
	void onCategoryChanged(
			ActionEvent evt) {
		if (!loaded) return;
		if (categoryBox.getSelectedIndex() == categoryBox.getItemCount() - 1){
			CategoryPanel form = new CategoryPanel(AppContext.getInstance(),null);
			
			melsazo.settings.EntryDialog dialog =
					new melsazo.settings.EntryDialog(AppContext.getInstance(),form, new CategoryAddedCallback(this));
			form.focusFilter();
			dialog.setVisible(true);
		}
	}
	
	void onImport(final ActionEvent event) {
		openImport();
	}

	final void onAdd(final java.awt.event.ActionEvent evt) {
	}

	@Override
	public void start() {
		session.showWaitCursor();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public void stop() {
		session.showDefaultCursor();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public boolean isInitialized() {
		return loaded;
	}

	@Override
	public String getTitle() {
		return typeKey;
	}

	@Override
	public void applyValue(int idx) {
		if (idx == 0) {
			applyFilters(null);
		}
	}

	/**
	 * Sets up the table only the first time; later calls do nothing.
	 */
	public void ensureLoaded() {
		if (!loaded) {
			setUpTable();
			loaded = true;
		}
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public Object getValue() {
		return TableSupport.getSelectedRecords(session, table, model);
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	@Override
	public void reset() {
		table.requestFocus();
	}

	/**
	 * Escapes a value for use inside a quoted SQL string literal.
	 */
	private static String escapeSql(String value) {
		// Doubles backslashes and single quotes, so a' b\c becomes a'' b\\c and stays inside the
		// quoted literal.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	@SuppressWarnings("rawtypes")
	void applyFilters(DataRow current) {
		filters = new ArrayList();

		String str = filterField.getText().trim();
		if (!str.isEmpty()) {
			String expr = searchExpression + " like '%" + escapeSql(str) + "%'";
			filters.add(expr);
		}
		
		// Index 0 is the blank entry; any other index filters on the account number before the
		// first space.
		if (categoryBox.getSelectedIndex() > 0) {
			String key = selectedCategoryKey();
			filters.add("ausgabenkontoNummer='" + escapeSql(key) + "'");
		}
		
		if (!dateField.getText().trim().isEmpty()) {
			Date date = DateHelper.parseDate2(dateField.getText().trim());
			// A date that parseDate2 returns as null adds no condition, so the other filters still
			// apply.
			if (date != null){
				filters.add("datum=STR_TO_DATE('" + DateHelper.formatDefault(date) + "','%d.%m.%Y')");
			}
		}
		
		loadEntries(current, pageSize);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private String selectedCategoryKey(){
		String text = categoryBox.getSelectedItem().toString();
		int i = text.indexOf(" ");
		if (i > -1){
			text = text.substring(0,text.indexOf(" "));
			return text;
		}
		
		return "";
	}
	
	/**
	 * Passes the stored filters and the limit to the model, then refreshes the table. The row
	 * count label is updated, and the info button is shown only when the model reports the result
	 * was cut at the limit. On a load error the error is shown, and the count and button are still
	 * updated from what the table holds.
	 */
	public void loadEntries(DataRow current, int limit) {

		try {
			model.setFilters(filters,limit);
			model.fireTableDataChanged();

		} catch (AppException e) {
			session.showError(e);
		}

		countLabel.setText("["
				+ NumberText.longToString(session, table.getRowCount()) + "]");
		
		if (model.isLimited()) {
			infoButton.setVisible(true);
		} else {
			infoButton.setVisible(false);
		}
	}

	/* Installs the table model and everything else needed for the table */
	private void setUpTable() {

		final String fieldId = typeKey;
		final int sortColumn = ExpenseListPanel.sortColumn;

		final JTable table = this.table;

		final JButton addButton = this.addButton;
		final String createLabel = session.translate("hinzufuegen");

		final JButton deleteButton = this.deleteButton;
		final String deleteLabel = session.translate("loeschen");

		final JButton editButton = this.editButton;
		final String editLabel = session.translate("aendern");

		final JButton settingsButton = this.settingsButton;
		final String propertyLabel = session.translate("einstellungen");

		final JLabel countLabel = this.countLabel;

		// The model must exist before applyFilters loads through it, and it is filled before it is
		// installed, so the table's first display already holds data.
		model = new ObjectTableModel(session, fieldId, sortColumn, table);

		applyFilters(null);

		table.setModel(model);
		// Widths are applied after setModel, because the table rebuilds its columns from the new
		// model.
		model.applyColumnWidths();

		countLabel.setText("["
				+ NumberText.longToString(session, table.getRowCount()) + "]");

		/* Add listeners to the buttons */
		addButton.addActionListener(new CreateActionListener(this));
		// These listeners are added on each setup; the loaded flag keeps setUpTable from running
		// twice and doubling them.
		deleteButton.addActionListener(new DeleteActionListener(this,table,fieldId));
		editButton.addActionListener(new EditActionListener(this,table,fieldId));
		infoButton.addActionListener(new InfoActionListener(this,table));

		/* Add context menu to the settings button */
		TableSupport.createContextMenu(session, model, settingsButton);

		/* Add header listener */
		TableSupport.installHeaderListener(session, model);

		/* Bind the buttons and the context menu to the table */
		TableSupport.bindButtons(table, TableSupport.createContextMenu(session,
				model, null), addButton, createLabel, deleteButton, deleteLabel,
				editButton, editLabel, settingsButton, propertyLabel);

		/* Add doubleclick listener */
		mouseListener = TableSupport.addDoubleClickListener(table, editButton);
	}

	public void openImport() {
		// Its callback reloads the list with the current filters once the import dialog reports
		// back.
		ExpenseImportDialog dialog = new ExpenseImportDialog(AppContext.getInstance(), new ImportDialogCallback(this));
		dialog.setVisible(true);
	}

	/**
	 * Used when no host is set. It edits a fresh entry in ExpenseEditDialog, whose
	 * EntryDialogCallback either forwards the result or reloads the list.
	 */
	public void openCreate() {
		DataRow current = createEntry();
		ExpenseEditDialog dialog = new ExpenseEditDialog(session,typeKey,current, new EntryDialogCallback(this));
		dialog.setVisible(true);
		repaint();
	}
}
