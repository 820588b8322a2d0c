/*
 * A Swing panel that lists user group records from the dictName table in a JTable, with a toolbar,
 * a text filter and a row count. The constructor builds the widgets, translates their texts and
 * registers the filter and selection listeners. The ObjectTableModel and the add, delete, edit and
 * info actions are created only in buildView, which runs once, either in the constructor when
 * eagerLoad is set or later through ensureLoaded, and the loaded flag records this. Each reload
 * goes through applyFilter, which turns the filter text into the filters list, and then loadRows,
 * which passes that list and a row cap to the model and updates the count label and the info
 * button.
 */
package melsazo.editor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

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
import melsazo.dict.UserGroup;
import melsazo.fromTemplate.Lifecycle;

public class UserGroupPanel extends JPanel implements FormPanel, Validator, ContentView, Lifecycle {
//----------------------------------------------------------------------------

	public static String dictName = "dict_benutzer_gruppe";
	/**
	 * These are static, so every instance shares them; each constructor overwrites them through
	 * loadTexts with the current translations.
	 */
	public static String title, itemName, newItemName;
	/**
	 * The AppContext singleton, used here for translations, error display and the wait cursor.
	 */
	AppContext translator;
	RecordView owner;
	EntryDialog helper;
	/**
	 * Holds the double-click listener that buildView gets from
	 * TableSupport.addDoubleClickListener.
	 */
	private MouseListener mouseListener;
	/**
	 * Read only once, when buildView creates the model, so changing it later does not re-sort an
	 * already built table.
	 */
	public static int sortColumn = 0;
	/**
	 * Column name passed to formatWithPattern when getSectionLabel builds the label for a saved
	 * row.
	 */
	private static String labelColumn = "bez";
	private static String statusIconPath = "16_16/status2_16.png";
	/**
	 * Column name placed at the start of the like clause that applyFilter builds.
	 */
	private static String filterColumn = "bez";
	/**
	 * Null means no filter; otherwise it holds exactly one like clause, and each applyFilter call
	 * rebuilds it from scratch.
	 */
	private List filters = null;

	/**
	 * Row cap handed to loadRows by both setSection and applyFilter.
	 */
	static int pageSize = 50;
	/**
	 * When false, the model and button actions do not exist until ensureLoaded is called.
	 */
	private static boolean eagerLoad = false;
	
//----------------------------------------------------------------------------

	private void loadTexts() {
		// Needs translator to be set first, which is why the constructor assigns it before calling
		// this.
		title = translator.translate("Benutzergruppen");
		itemName = translator.translate("Benutzergruppe");
		newItemName = translator.translate("Neue Benutzergruppe");
	}


//----------------------------------------------------------------------------

	ObjectTableModel tableModel;
	/**
	 * Set to true right after buildView runs; ensureLoaded checks it so the model and button
	 * listeners are never created twice.
	 */
	private boolean loaded = false;
	
//----------------------------------------------------------------------------


	/** Creates new object: UserGroupPanel */
	public UserGroupPanel() {
		// initComponents has to run first because every later step touches the buttons, the table
		// or the filter field that it creates.
		initComponents();
		translator = AppContext.getInstance();
		loadTexts();
		applyToolbarTexts();
		registerListeners();
		// Receives the translated title, so it has to follow loadTexts.
		DocumentDialog.hideButtons(translator, printButton, exportButton, pdfButton, table, title, this);
		if (eagerLoad) { buildView(); this.loaded = true; }
	}
	
	@Override
	public String getSectionLabel(DataRow key) {
		// An id of 0 marks a row that is not yet saved and gets the generic new-item label; any
		// other id is formatted by the dictName mapper with labelColumn.
		if (key.getId() == 0) {
			return newItemName;
		} else {
			return TableMapperFactory.createMapper(translator, dictName).formatWithPattern(key, labelColumn);
		}
	}

	/**
	 * Gives callers a fresh, empty UserGroup record.
	 */
	final DataRow createItemKey() {
		return new UserGroup();
	}

	private void applyToolbarTexts() {
		// Each component is prepared before its text or tooltip is set below.
		ComponentHelper.prepareComponent(addButton);
		ComponentHelper.prepareComponent(editButton);
		ComponentHelper.prepareComponent(deleteButton);
		ComponentHelper.prepareComponent(refreshButton);
		ComponentHelper.prepareComponent(printButton);
		ComponentHelper.prepareComponent(exportButton);
		ComponentHelper.prepareComponent(pdfButton);
		ComponentHelper.prepareComponent(settingsButton);
		ComponentHelper.prepareComponent(filterField);
		addButton.setText(translator.translate("hinzufuegen"));
		editButton.setToolTipText(translator.translate("aendern"));
		deleteButton.setToolTipText(translator.translate("loeschen"));
		refreshButton.setToolTipText(translator.translate("aktualisieren"));
		// The translated word gets three leading spaces and a trailing colon, giving "   <text>:".
		filterLabel.setText("   " + translator.translate("filterbegriff") + ":");
		// Replaces the designer placeholder text from initComponents, so the first applyFilter
		// sees an empty string and sets no filter.
		filterField.setText("");
		printButton.setToolTipText(translator.translate("tabelle_ausdrucken"));
		exportButton.setToolTipText(translator.translate("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(translator.translate("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(translator.translate("tabelleneinstellungen"));

	}

	private void registerListeners() {
		// The panel itself is passed as the binding target; its applyValue reloads only when it
		// receives 0.
		ComponentBinder.bindTextComponent(this, filterField, 0);
		// The listener's valueChanged is empty, so selection changes trigger nothing here.
		table.getSelectionModel().addListSelectionListener(new UserGroupSelectionListener(this));
	}


	@SuppressWarnings("unchecked")
	private void initComponents()//GEN-BEGIN:initComponents
	{
		// Only creates and lays out the widgets; the table model installed here is a placeholder
		// that buildView replaces.
		buttonGroup = new javax.swing.ButtonGroup();
		contentPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		tableScrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		countLabel = new javax.swing.JLabel();
		settingsButton = new javax.swing.JButton();
		filterLabel = new javax.swing.JLabel();
		filterField = new javax.swing.JTextField();
		printButton = new javax.swing.JButton();
		exportButton = new javax.swing.JButton();
		pdfButton = new javax.swing.JButton();
		refreshButton = new javax.swing.JButton();
		infoButton = new javax.swing.JButton();

		// Icons load from the classpath root; getResource returns null for a missing file.
		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.setName(""); // NOI18N

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N

		// Four empty rows under dummy headers, visible only until buildView installs the
		// ObjectTableModel.
		table.setModel(new javax.swing.table.DefaultTableModel(
			new Object[][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			},
			new String [] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		// With auto-resize off, columns keep the widths set by applyColumnWidths, and the scroll
		// pane scrolls horizontally when they are wider than the view.
		table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		tableScrollPane.setViewportView(table);

		// The row count is always shown in brackets, for example "[12]".
		countLabel.setText("[0]");

		settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
		settingsButton.setToolTipText("");

		filterLabel.setText("Filter:");

		// Placeholder text that applyToolbarTexts clears.
		filterField.setText("jGuiTextEditFilter_1");

		printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new java.awt.Dimension(57, 33));
		printButton.setMinimumSize(new java.awt.Dimension(57, 33));
		printButton.setPreferredSize(new java.awt.Dimension(57, 33));

		exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);

		pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);

		refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
		// Unlike the other toolbar buttons, the refresh button is wired here at construction
		// rather than in buildView; its action reaches loadRows, which uses tableModel.
		refreshButton.addActionListener(new UserGroupActionListener(this));

		infoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/info24.png"))); // NOI18N

		//<editor-fold defaultstate="collapsed" desc="Layout code">
		javax.swing.GroupLayout gl_contentPanel = new javax.swing.GroupLayout(contentPanel);
		contentPanel.setLayout(gl_contentPanel);
		// The table spans the full width, and below that the toolbar is one row of 34-pixel
		// buttons, the filter label and a 128-pixel field; a stretchable gap pushes the count
		// label, info button and settings button to the right edge.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(gl_contentPanel.createSequentialGroup()
				.addContainerGap()
				.addGroup(gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
					.addGroup(gl_contentPanel.createSequentialGroup()
						.addComponent(addButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(filterLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(countLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// The layout has a 14-pixel top gap, then the toolbar row with the filter items
		// baseline-aligned, a 13-pixel gap, and finally the table scroll pane, which takes all
		// remaining height.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, gl_contentPanel.createSequentialGroup()
				.addGap(14, 14, 14)
				.addGroup(gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addGroup(gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGroup(gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
							.addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))))
					.addGroup(gl_contentPanel.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(filterLabel)
						.addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(countLabel)))
				.addGap(13, 13, 13)
				.addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
				.addContainerGap())
		);
		//</editor-fold>

		javax.swing.GroupLayout gl_layout = new javax.swing.GroupLayout(this);
		// contentPanel fills this panel in both directions.
		this.setLayout(gl_layout);
		gl_layout.setHorizontalGroup(
			gl_layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		gl_layout.setVerticalGroup(
			gl_layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}//</editor-fold>//GEN-END:initComponents

	@Override public void setDetail(RecordView detail) {
		this.owner = detail;
	}

	@Override public Component getComponent() {
		return this;
	}

	/**
	 * loadRows does not read its key argument, so this reload depends only on the current filters
	 * and pageSize.
	 */
	@Override public void setSection(DataRow section) {
		loadRows(section, pageSize);
	}

	void onClearFilter(ActionEvent e) {
		// refresh: drop the filter text and reload the table
		filterField.setText("");
		// The field was emptied on the line before, so applyFilter builds no clause and all rows
		// reload.
		this.applyFilter(null);
	}

	@Override
	public void start() {
		// Pairs with stop, which restores the default cursor for the application and the table.
		translator.showWaitCursor();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public void stop() {
		translator.showDefaultCursor();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public boolean isInitialized() {
		return loaded;
	}

	@Override
	public String getTitle() {
		// Returns the table name, whereas getTitle2 and toString return the translated title.
		return dictName;
	}

	@Override
	public void applyValue(int value) {
		// Only 0 causes a reload; any other value is ignored.
		if (value == 0)
			applyFilter(null);
	}

	/**
	 * Callers can call this repeatedly, because only the first call builds the view.
	 */
	public void ensureLoaded() {
		if (!loaded) {
			buildView();
			loaded = true;
		}
	}

	@Override
	public JPanel getPanel() { return this; }

	@Override public Object getValue() {
		// Gives the records behind the selected table rows, resolved through tableModel.
		return TableSupport.getSelectedRecords(translator, table, tableModel);
	}

	public String getTitle2() {
		return title;
	}

	@Override
	public String toString() {
		return getTitle2();
	}

	@Override public void reset() {
		table.requestFocus();
	}

	/**
	 * Example: the text "  Bob's " is trimmed to "Bob's", and with the single quote doubled it
	 * becomes the clause bez like '%Bob''s%'. Blank text leaves filters null.
	 */
	final void applyFilter(DataRow key) {
		filters = null;
		String text = filterField.getText().trim();
		if (!text.isEmpty()) {
			String clause = filterColumn + " like '%" + text.replace("'", "''") + "%'";
			filters = new ArrayList();
			filters.add(clause);
		}
		loadRows(key, pageSize);
	}

	public void loadRows(DataRow key, int maxRows) {
		try {
			// If setFilters throws, the error is shown and the count and info button are still
			// refreshed from whatever the table holds.
			tableModel.setFilters(filters, maxRows);
			tableModel.fireTableDataChanged();
		} catch (AppException ex) {
			translator.showError(ex);
		}
		// Counts rows in the table view, not in the database, so the number is capped by maxRows.
		countLabel.setText("[" + NumberText.longToString(translator, table.getRowCount()) + "]");
		// The info button is shown only while the model reports that its result was cut off.
		if (tableModel.isLimited()) {
			infoButton.setVisible(true);
		} else {
			infoButton.setVisible(false);
		}
	}

	private void buildView() {
		// buildView copies fields and translated labels into locals before passing them to
		// TableSupport.
		String di = dictName;

		final int sortColNr = sortColumn;

		final JTable table = this.table;
		final JButton addBtn = addButton;
		final String s1 = translator.translate("hinzufuegen");
		final JButton delBtn = deleteButton;
		final String s2 = translator.translate("loeschen");
		final JButton editBtn = editButton;
		final String s3 = translator.translate("aendern");

		final JButton enBtn = settingsButton;
		final String s4 = translator.translate("einstellungen");

		final JLabel countLbl = countLabel;

		//initialize the objects and load the table.
		tableModel = new ObjectTableModel(translator, di, sortColNr, table);
		this.applyFilter(null);

		table.setModel(tableModel);
		// Called after setModel, because the table's columns come from the new model only once it
		// is installed.
		tableModel.applyColumnWidths();
		countLbl.setText("[" + NumberText.longToString(translator, table.getRowCount()) + "]");

		// The add, delete, edit and info actions are registered only here, so those buttons do
		// nothing until the view is built.
		addBtn.addActionListener(new NewRowListener(this, table));
		delBtn.addActionListener(new DeleteRowsListener(this, table, di));
		editBtn.addActionListener(new EditRowListener(this, table, di));
		infoButton.addActionListener(new AddDialogListener(this, table));

		// Attaches a context menu built from the model to the settings button; a second menu,
		// created with null, is passed to bindButtons on the next line.
		TableSupport.createContextMenu(translator, tableModel, enBtn);
		TableSupport.installHeaderListener(translator, tableModel);
		TableSupport.bindButtons(table, TableSupport.createContextMenu(translator, tableModel, null), addBtn, s1, delBtn, s2, editBtn, s3, enBtn, s4);
		// A double-click on the table goes through the edit button, so it behaves like the edit
		// action.
		mouseListener = TableSupport.addDoubleClickListener(table, editBtn);
	}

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
    private JPanel contentPanel;
    private JScrollPane tableScrollPane;

}
