/*
 * Modal dialog for choosing which table columns are displayed and in what order. The constructor
 * splits the columns from TableDefinitions into a shown list (the current columns) and a hidden
 * list (columns from getIndexes that are not already shown). Two table models read these lists
 * live. The button listeners call moveUp, moveDown, showColumns and hideColumns, which edit the
 * lists, fire change events and reselect the moved rows. After construction, each selection change
 * calls updateButtons, which enables only the actions that fit the selection. saveColumns stores
 * the shown order, recreates the table definition and reloads the caller's model before hiding the
 * dialog.
 */
package melsazo.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;

import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

public class ColumnDialog extends JDialog {

    /**
     * Supplies the owner frame, translations and error display. It is assigned after
     * initComponents but before localize, which needs it.
     */
    private AppContext parent;
    /**
     * Together with ownerId, selects the table definition being edited. Both values are passed
     * unchanged to TableDefinitions and ColumnOrderStore.
     */
    private String key;
    private int ownerId;
    /**
     * The caller's table model. saveColumns reloads its columns and rows and tells its views that
     * the structure changed.
     */
    private ObjectTableModel model;

    /**
     * Replaces the placeholder ShownTableModel from initComponents once the lists are filled.
     */
    private ShownRowsModel shownModel;
    private HiddenRowsModel hiddenModel;
    /**
     * Package-visible so the row models can read them directly. These lists, not the table models,
     * hold the state, so every edit must be followed by fireTableDataChanged before the tables
     * show it.
     */
    List shownColumns = new ArrayList();
    List hiddenColumns = new ArrayList();

    /**
     * Becomes true only as the last constructor step; the selection listeners ignore events until
     * then.
     */
    boolean initialized = false;

    /**
     * Creates new form ColumnDialog
     */
    public ColumnDialog(AppContext parent, String key, int ownerId, ObjectTableModel model) {
        // Modal dialog owned by the application's main frame.
        super(parent.getMainFrame(), true);
        DialogHelper.setFullHeight(this, 730);
        // The components must exist before the helpers and localize below work on them.
        initComponents();
        this.parent = parent;
        this.key = key;
        this.ownerId = ownerId;
        this.model = model;
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
        // Must run after parent is assigned, because it calls parent.translate.
        localize();
        // Example: columns [A,B] and indexes [A,B,C] give shown [A,B] and hidden [C]. Membership
        // is tested with contains, so equals decides which columns count as already shown.
        List columns = TableDefinitions.getColumns(key, ownerId);
        List indexes = TableDefinitions.getIndexes(key, ownerId);
        for (Iterator iter = columns.iterator(); iter.hasNext();) {
            Column column = (Column) iter.next();
            shownColumns.add(column);
        }
        for (Iterator iter = indexes.iterator(); iter.hasNext();) {
            Column column = (Column) iter.next();
            if (!columns.contains(column)) {
                hiddenColumns.add(column);
            }
        }
        // The models are created after both lists are filled, because they read the lists on every
        // call.
        shownModel = new ShownRowsModel(this);
        shownTable.setModel(shownModel);
        hiddenModel = new HiddenRowsModel(this);
        hiddenTable.setModel(hiddenModel);
        addSelectionListeners();
        // Called once directly because the listeners skip updates until initialized is true. With
        // nothing selected yet, this disables up, down, hide and show.
        updateButtons();
        initialized = true;
    }

    /**
     * Replaces the built-in texts with translated ones and applies the shared renderer and button
     * preparation to both tables and all six buttons.
     */
    private void localize() {
        setTitle(Translator.translate("spalten_ein/ausblenden"));
        cancelButton.setText(parent.translate("abbrechen"));
        saveButton.setText(parent.translate("speichern"));
        TableSupport.installRenderer(shownTable);
        TableSupport.installRenderer(hiddenTable);
        ComponentHelper.prepareComponent(cancelButton);
        ComponentHelper.prepareComponent(saveButton);
        ComponentHelper.prepareComponent(upButton);
        ComponentHelper.prepareComponent(downButton);
        ComponentHelper.prepareComponent(showButton);
        ComponentHelper.prepareComponent(hideButton);
    }

    private void addSelectionListeners() {
        shownTable.getSelectionModel().addListSelectionListener(new ShownSelectionListener(this));
        hiddenTable.getSelectionModel().addListSelectionListener(new HiddenSelectionListener(this));
    }

    /**
     * Builds the component tree and its GroupLayouts. The tables get placeholder models here,
     * which the constructor later replaces.
     */
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        tablePanel = new javax.swing.JPanel();
        shownScroll = new javax.swing.JScrollPane();
        shownTable = new javax.swing.JTable();
        horizontalArrowPanel = new javax.swing.JPanel();
        showButton = new javax.swing.JButton();
        hideButton = new javax.swing.JButton();
        hiddenScroll = new javax.swing.JScrollPane();
        hiddenTable = new javax.swing.JTable();
        verticalArrowPanel = new javax.swing.JPanel();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Spalten festlegen");
        // Keeps the dialog above other windows while it is open.
        setAlwaysOnTop(true);

        // Each icon is loaded from the classpath root. If a resource is missing, getResource
        // returns null and the ImageIcon constructor fails.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Each button delegates to one dialog method through a small listener class that holds
        // this dialog.
        cancelButton.addActionListener(new CancelListener3(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener(this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // Four empty rows and a fixed header, shown only until the constructor installs
        // ShownRowsModel.
        shownTable.setModel(new ShownTableModel(this,
            new Object [][] {
                {null},
                {null},
                {null},
                {null}
            },
            new String [] {
                "Spalten zum Anzeigen"
            }
            ));
        shownTable.setRowHeight(20);
        shownScroll.setViewportView(shownTable);

        showButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1leftarrow 24-24.png"))); // NOI18N
        showButton.addActionListener(new ShowListener(this));

        hideButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        hideButton.addActionListener(new HideListener(this));

        javax.swing.GroupLayout horizontalArrowPanelLayout = new javax.swing.GroupLayout(horizontalArrowPanel);
        horizontalArrowPanel.setLayout(horizontalArrowPanelLayout);
        horizontalArrowPanelLayout.setHorizontalGroup(
            horizontalArrowPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(horizontalArrowPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(horizontalArrowPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(hideButton, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(showButton, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        horizontalArrowPanelLayout.setVerticalGroup(
            horizontalArrowPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(horizontalArrowPanelLayout.createSequentialGroup()
                .addGap(121, 121, 121)
                .addComponent(hideButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(showButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        hiddenTable.setModel(new HiddenTableModel(this,
            new Object [][] {
                {null},
                {null},
                {null},
                {null}
            },
            new String [] {
                "Nicht anzeigen"
            }
            ));
        hiddenTable.setRowHeight(20);
        hiddenScroll.setViewportView(hiddenTable);

        upButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1uparrow 24-24.png"))); // NOI18N
        upButton.addActionListener(new MoveUpListener(this));

        downButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1downarrow 24-24.png"))); // NOI18N
        downButton.addActionListener(new MoveDownListener2(this));

        javax.swing.GroupLayout verticalArrowPanelLayout = new javax.swing.GroupLayout(verticalArrowPanel);
        verticalArrowPanel.setLayout(verticalArrowPanelLayout);
        verticalArrowPanelLayout.setHorizontalGroup(
            verticalArrowPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upButton)
            .addComponent(downButton)
        );
        verticalArrowPanelLayout.setVerticalGroup(
            verticalArrowPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(verticalArrowPanelLayout.createSequentialGroup()
                .addComponent(upButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(downButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(254, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(verticalArrowPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(shownScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 257, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(horizontalArrowPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hiddenScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                .addContainerGap())
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(horizontalArrowPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(shownScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addComponent(verticalArrowPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 25, Short.MAX_VALUE))
                    .addComponent(hiddenScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }

    /**
     * Reads the shown table's selection. With no row selected, up, down and hide are disabled.
     * With one row, hide is enabled, up is enabled unless it is the first row, and down is enabled
     * unless it is the last. With several rows, only hide is enabled. Example: with five shown
     * columns and row 4 selected, up is on and down is off. Show is enabled whenever any hidden
     * row is selected.
     */
    final void updateButtons() {
        int[] rows = shownTable.getSelectedRows();
        if (rows.length == 0) {
            upButton.setEnabled(false);
            downButton.setEnabled(false);
            hideButton.setEnabled(false);
        } else if (rows.length == 1) {
            if (rows[0] > 0) {
                upButton.setEnabled(true);
            } else {
                upButton.setEnabled(false);
            }
            if (rows[0] != shownColumns.size()-1) {
                downButton.setEnabled(true);
            } else {
                downButton.setEnabled(false);
            }
            hideButton.setEnabled(true);
        } else {
            upButton.setEnabled(false);
            downButton.setEnabled(false);
            hideButton.setEnabled(true);
        }
        if (hiddenTable.getSelectedRows().length == 0) {
            showButton.setEnabled(false);
        } else {
            showButton.setEnabled(true);
        }
    }

    final void moveUp(java.awt.event.ActionEvent evt) {
        int[] rows = shownTable.getSelectedRows();
        // Reordering works only with exactly one selected row; no selection or several rows do
        // nothing.
        if (rows.length != 1) {
            return;
        }
        int row = rows[0];
        if (row == 0) {
            return;
        }
        // Example: shown [A,B,C] with row 2 selected. C is removed, giving [A,B], then inserted at
        // index 1, giving [A,C,B].
        Column column = (Column) shownModel.getItem(row);
        shownColumns.remove(column);
        shownColumns.add(row-1, column);
        shownModel.fireTableDataChanged();
        hiddenModel.fireTableDataChanged();
        // The selection follows the moved column, so repeated clicks keep moving it, and this
        // selection change also refreshes the buttons.
        shownTable.getSelectionModel().setSelectionInterval(row-1, row-1);
    }

    final void moveDown(java.awt.event.ActionEvent evt) {
        int[] rows = shownTable.getSelectedRows();
        if (rows.length != 1) {
            return;
        }
        int row = rows[0];
        // The last row cannot move further down.
        if (row+1 == shownColumns.size()) {
            return;
        }
        Column column = (Column) shownModel.getItem(row);
        shownColumns.remove(column);
        shownColumns.add(row+1, column);
        shownModel.fireTableDataChanged();
        hiddenModel.fireTableDataChanged();
        // The selection follows the moved column to row+1.
        shownTable.getSelectionModel().setSelectionInterval(row+1, row+1);
    }

    /**
     * Moves every selected hidden column to the end of the shown list, keeping their top-to-bottom
     * order.
     */
    final void showColumns(java.awt.event.ActionEvent evt) {
        int[] rows = hiddenTable.getSelectedRows();
        if (rows.length < 1) {
            return;
        }
        List addedColumns = new ArrayList();
        // Walks the selected rows from the highest index down. getItem reads the live list, so
        // removing higher rows first keeps the lower row numbers pointing at the same columns.
        for (int i = rows.length-1; i >= 0; i--) {
            int row = rows[i];
            Column column = (Column) hiddenModel.getItem(row);
            hiddenColumns.remove(column);
            addedColumns.add(column);
        }
        // The first loop collected columns bottom-up, so reading addedColumns backwards appends
        // them in their original order. Example: hidden [X,Y,Z] with rows 0 and 2 selected
        // collects [Z,X], then appends X and then Z.
        for (int i = addedColumns.size()-1; i >= 0; i--) {
            Column column = (Column) addedColumns.get(i);
            shownColumns.add(column);
        }
        shownModel.fireTableDataChanged();
        hiddenModel.fireTableDataChanged();
        // The row count already includes the appended columns, so this selects exactly the last
        // rows.length rows. Example: 3 shown columns plus 2 added gives rows 3 to 4.
        shownTable.getSelectionModel().setSelectionInterval(shownTable.getRowCount()-rows.length, shownTable.getRowCount()-1);
    }

    /**
     * Mirrors showColumns in the other direction. Selected shown columns move to the end of the
     * hidden list in their original order, and the moved rows are then selected in the hidden
     * table.
     */
    final void hideColumns(java.awt.event.ActionEvent evt) {
        int[] rows = shownTable.getSelectedRows();
        if (rows.length < 1) {
            return;
        }
        List addedColumns = new ArrayList();
        // Uses the same highest-row-first walk as showColumns, so the remaining row numbers stay
        // valid while columns are removed.
        for (int i = rows.length-1; i >= 0; i--) {
            int row = rows[i];
            Column column = (Column) shownModel.getItem(row);
            shownColumns.remove(column);
            addedColumns.add(column);
        }
        for (int i = addedColumns.size()-1; i >= 0; i--) {
            Column column = (Column) addedColumns.get(i);
            hiddenColumns.add(column);
        }

        shownModel.fireTableDataChanged();
        hiddenModel.fireTableDataChanged();
        hiddenTable.getSelectionModel().setSelectionInterval(hiddenTable.getRowCount()-rows.length, hiddenTable.getRowCount()-1);
    }

    /**
     * Only hides the dialog; nothing is stored and the caller's model is left untouched.
     */
    final void closeDialog(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    final void saveColumns(java.awt.event.ActionEvent evt) {
        // At least one column must stay shown. Otherwise an error message appears and the dialog
        // stays open.
        if (shownColumns.isEmpty()) {
            parent.showErrorMessage(Translator.translate("mindestens_eine_spalte_muss_angezeigt_werden."));
            return;
        }
        try {
            // Only the shown list, in its current order, is passed to the store. If storing fails,
            // the error is reported and the dialog stays open with the caller's table unchanged.
            ColumnOrderStore.saveOrder(parent, key, ownerId, shownColumns);
        } catch (AppException e) {
            parent.showError(e);
            return;
        }
        // After storing, the definition is recreated and the model reloads its columns before its
        // rows.
        TableDefinitions.createTable(key, ownerId);
        model.loadColumns();
        try {
            model.loadRows();
        } catch (AppException e) {
            parent.showError(e);
        }
        // Tells the attached tables to rebuild their columns from the reloaded model, before the
        // widths are applied.
        model.fireTableStructureChanged();
        model.applyColumnWidths();
        setVisible(false);
    }

    /**
     * Component fields, assigned in initComponents.
     */
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton downButton;
    private javax.swing.JButton hideButton;
    private javax.swing.JScrollPane hiddenScroll;
    private javax.swing.JTable hiddenTable;
    private javax.swing.JPanel horizontalArrowPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton showButton;
    private javax.swing.JScrollPane shownScroll;
    private javax.swing.JTable shownTable;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JButton upButton;
    private javax.swing.JPanel verticalArrowPanel;
}
