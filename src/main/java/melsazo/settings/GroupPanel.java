/*
 * Lets the user maintain named groups of invoice positions. The upper table lists groups by name,
 * and the lower table lists the positions of the single selected group, sorted by their stored
 * position number. Both tables are refilled by clearing the model and reloading from RpGroupDao
 * and RpGruppePosDao. After each change made here, the DAO cache is cleared before the reload so
 * it sees the change. Rows hold only display values: a group row is mapped back through its name,
 * and a position row through its index in the positions list that refreshPositions builds.
 * Selection changes enable or disable buttons, and getData and execute let a caller take the
 * selected group and receive double-clicks.
 */
package melsazo.settings;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dictionary.RpGroupDao;
import melsazo.dictionary.RpGruppePosDao;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.RpGruppePos;
import melsazo.invoice.ui.InvoiceItemDialog;
import melsazo.invoice.ui.PositionEditDialog;
import melsazo.invoice.ui.PrintCallback;
import melsazo.ui2.TableStyler;

/**
 * The panel displays groups of invoice items on the one hand  
 * and the elements contained in the selected group on the other.
 */
public class GroupPanel extends javax.swing.JPanel implements ValueSource, PrintCallback { 
    
    // Replaced by the localized text on construction
    private static String title = "Gruppen";
    
    /**
     * Supplies localized texts, the main frame and the warning dialog. It is assigned only after
     * initComponents, so the component setup must not use it.
     */
    private melsazo.AppContext context;
    
    // Receives double-click confirmations when set, otherwise null
    private EntryDialog listener;
    
    // List the invoice items contained in the selected group
    private List positions;
    
    /** 
     * Creates the panel.
     * @param context The infrastructure
     */
    public GroupPanel(melsazo.AppContext context) {
        // Runs first because updateTexts, the selection listeners and both refresh methods all use
        // the tables and buttons created here.
        initComponents();
        
        this.context = context;
        
        // Needs context, so it must follow the assignment above; it replaces the German labels set
        // in initComponents and styles both tables.
        updateTexts();
        addSelectionListeners();
        
        // Groups are loaded before positions because refreshPositions reads the group selection.
        // With nothing selected yet, the position table stays empty and adding stays disabled.
        refreshGroups();
        refreshPositions();
    }
    
    /**
     * Adjustment of the standard texts to the current language and to the function of the window,
     * which gets some interface elements de-/activated.
     */
    private void updateTexts() {
        // The title is static and shared by every GroupPanel instance, so getLabel returns the
        // text set by the most recently constructed panel.
        title = context.getText(295);
        
        addGroupButton.setText(context.getText(6));
        editGroupButton.setText(context.getText(34));
        deleteGroupButton.setText(context.getText(7));
        duplicateGroupButton.setToolTipText(context.getText(188));
        // Headers are set on the column model; the column names passed to the table models in
        // initComponents are left as they are.
        groupTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(8));
        
        addPositionButton.setToolTipText(context.getText(6));
        editPositionButton.setToolTipText(context.getText(34));
        deletePositionButton.setToolTipText(context.getText(7));
        moveUpButton.setToolTipText(context.getText(217));
        moveDownButton.setToolTipText(context.getText(218));
        ((TitledBorder) positionsPanel.getBorder()).setTitle(context.getText(296));
        positionTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(338));
        positionTable.getColumnModel().getColumn(1).setHeaderValue(context.getText(8));
        positionTable.getColumnModel().getColumn(2).setHeaderValue(context.getText(420));
        positionTable.getColumnModel().getColumn(3).setHeaderValue(context.getText(278));
        positionTable.getColumnModel().getColumn(4).setHeaderValue(context.getText(337));
        positionTable.getColumnModel().getColumn(5).setHeaderValue(context.getText(53));
        
        // Nothing is selected yet, so the group actions start disabled until
        // onGroupSelectionChanged enables them for one or more selected rows.
        deleteGroupButton.setEnabled(false);
        editGroupButton.setEnabled(false);
        duplicateGroupButton.setEnabled(false);
        
        TableStyler.styleTable(context, groupTable);
        TableStyler.styleTable(context, positionTable);
        // Columns 2, 4 and 5 hold factor, price and amount. If the column order changes, these
        // indices, the headers above and the addRow order in refreshPositions must change
        // together.
        TableStyler.alignColumnRight(positionTable, 2);
        TableStyler.alignColumnRight(positionTable, 4);
        TableStyler.alignColumnRight(positionTable, 5);
    }

    /**
     * These listeners keep the panel in step with selection changes in both tables.
     */
    private void addSelectionListeners() {
        // The group listener passes a null mouse event, so a selection change updates buttons and
        // positions but is never treated as a double click.
        groupTable.getSelectionModel().addListSelectionListener(new GroupSelectionListener(this));
        positionTable.getSelectionModel().addListSelectionListener(new PositionSelectionListener(this));
    }
    
    /**
     * Updating the list of groups, i.e. the definitions of groups.
     */
    public void refreshGroups() {
        try {
            DefaultTableModel model = (DefaultTableModel) groupTable.getModel();
            // Rows are removed from the last index down, so the remaining indices stay valid while
            // the table empties. The same loop also drops the empty initial rows created in
            // initComponents.
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Only the name goes into the table. Every later lookup goes through findByName, so
            // two groups with the same name both resolve to whatever findByName returns for that
            // name.
            List groups = RpGroupDao.getAll();
            for (Iterator i = groups.iterator(); i.hasNext();) {
                InvoiceItemGroup group = (InvoiceItemGroup) i.next();
                model.addRow(new Object[] { group.getName() });
            }
        } catch (AppException ex) {
            // Errors are shown instead of thrown; a failure part-way through leaves the table with
            // only the rows added so far.
            AppContext.getInstance().showError(ex);
        }
    }
    
    /**
     * The list of positions is a child of the selected group.
     */
    public void refreshPositions() {
        try {
            DefaultTableModel model = (DefaultTableModel) positionTable.getModel();
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Positions are shown only for exactly one selected group. With none or several, the
            // table stays empty and the add button is disabled.
            int[] selectedRows = groupTable.getSelectedRows();
            if (selectedRows.length != 1) { 
                addPositionButton.setEnabled(false);
                return;
            }
            // Turns the selected row back into its group object by looking up the displayed name.
            InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[0], 0));
            // The list is ordered by position number, and table row i corresponds to
            // positions.get(i); the edit, delete and move actions rely on that match.
            positions = new ArrayList();
            // Scans the full list from getAll and keeps only the entries whose group id equals the
            // selected group's id.
            for (Iterator i = RpGruppePosDao.getAll().iterator(); i.hasNext();) {
                RpGruppePos item = (RpGruppePos) i.next();
                if (item.getIdRpgruppe() != group.getId()) {
                    continue;
                }
                positions.add(item);
            }
            // For example, positions stored with numbers 3, 1 and 2 end up in rows 0, 1 and 2 with
            // numbers 1, 2 and 3. Gaps such as 1, 4, 9 are kept, because only the order matters.
            positions.sort(Comparator.comparingInt(p -> ((RpGruppePos) p).getPos()));
            for (Iterator i = positions.iterator(); i.hasNext();) {
                RpGruppePos item = (RpGruppePos) i.next();
                model.addRow(new Object[] { item.getKennung(), item.getBez(), item.getFaktor(), item.getEinheit(), item.getPreis(), item.getSumme() });
            }
            // The rebuilt table has no selected row, so only adding is enabled until the user
            // picks a position.
            addPositionButton.setEnabled(true);
            editPositionButton.setEnabled(false);
            deletePositionButton.setEnabled(false);
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Selects a group (definition).
     * @param group The group in question
     */
    public void selectGroup(InvoiceItemGroup group) {
        try {
            // Linear search that resolves each row name with findByName and compares ids. It stops
            // at the first match; a group not shown in the table leaves the selection unchanged.
            for (int i = 0; i < groupTable.getRowCount(); i++) {
                if (RpGroupDao.findByName((String) groupTable.getValueAt(i, 0)).getId() != group.getId()) {
                    continue;
                }
                // Setting the selection fires the group selection listener, which rebuilds the
                // position table for this group and updates the buttons.
                groupTable.getSelectionModel().setSelectionInterval(i, i);
                groupTable.scrollRectToVisible(groupTable.getCellRect(i, 0, true));
                break;
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
    
    /**
     * Selects a position in the currently selected group.
     * @param item The position in question
     */
    public void selectPosition(RpGruppePos item) {
        // Starts at -1 and is incremented before the id test, so i is the index of the current
        // element. Because refreshPositions fills the table in list order, that index is also its
        // table row.
        int i = -1;
        // Requires positions to be filled by an earlier refreshPositions with exactly one group
        // selected. The item is matched by id, not by reference, so a reloaded copy is found too.
        for (Iterator j = positions.iterator(); j.hasNext();) {
            RpGruppePos position = (RpGruppePos) j.next();
            i++;
            if (position.getId() != item.getId()) {
                continue;
            }
            positionTable.getSelectionModel().setSelectionInterval(i, i);
            positionTable.scrollRectToVisible(positionTable.getCellRect(i, 0, true));
            break;
        }
    }
    
    /**
     * The user interface includes two tables: "groupTable" contains the list
     * of groups and "positionTable" the elements of the selected group.
     */
    private void initComponents() {
        // Every component is created before any is configured, because the layouts below refer to
        // all of them.
        groupScrollPane = new JScrollPane();
        groupTable = new JTable();
        groupButtonsPanel = new JPanel();
        addGroupButton = new JButton();
        deleteGroupButton = new JButton();
        duplicateGroupButton = new JButton();
        editGroupButton = new JButton();
        positionsPanel = new JPanel();
        positionScrollPane = new JScrollPane();
        positionTable = new JTable();
        positionButtonsPanel = new JPanel();
        addPositionButton = new JButton();
        editPositionButton = new JButton();
        deletePositionButton = new JButton();
        moveUpButton = new JButton();
        moveDownButton = new JButton();

        // The initial rows contain only null and are removed by the refreshGroups call in the
        // constructor.
        groupTable.setModel(new SingleColumnTableModel2(
            this,
            new Object [][] {
                {null},
                {null},
                {null},
                {null}
            },
            new String [] {
                "Bezeichnung"
            }
        ));
        groupTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        groupTable.setRowHeight(20);
        // Single selection means user clicks and setSelectionInterval both leave at most one group
        // selected at a time.
        groupTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        groupTable.getTableHeader().setReorderingAllowed(false);
        groupTable.addMouseListener(new TableMousePressAdapter(this));
        groupTable.addKeyListener(new KeyPressAdapter(this));
        groupScrollPane.setViewportView(groupTable);
        if (groupTable.getColumnModel().getColumnCount() > 0) {
            groupTable.getColumnModel().getColumn(0).setPreferredWidth(700);
        }

        // Icons are loaded from the classpath root. If a resource is not found, getResource
        // returns null and construction of the panel fails.
        addGroupButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addGroupButton.setText("Hinzufügen");
        addGroupButton.addActionListener(new ButtonActionListener(this));

        deleteGroupButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteGroupButton.setText("Löschen");
        deleteGroupButton.addActionListener(new ToolbarActionListener(this));

        duplicateGroupButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
        duplicateGroupButton.setToolTipText("Duplizieren");
        duplicateGroupButton.addActionListener(new MenuActionListener(this));

        editGroupButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editGroupButton.setText("Ändern");
        editGroupButton.addMouseListener(new TableRowMouseAdapter(this));
        // Edit clicks reach editGroup through this listener; the double-click path reaches the
        // same method through onGroupMouse.
        editGroupButton.addActionListener(new EditGroupListener(this));

        GroupLayout groupButtonsPanelLayout = new GroupLayout(groupButtonsPanel);
        groupButtonsPanel.setLayout(groupButtonsPanelLayout);
        // In these layouts, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE. A minimum and
        // maximum of -2 around 33 fix the icon-only duplicate button at 33 pixels wide, and the
        // closing gap takes up the remaining width.
        groupButtonsPanelLayout.setHorizontalGroup(
                groupButtonsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupButtonsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(addGroupButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(editGroupButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(deleteGroupButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(duplicateGroupButton, -2, 33,
                                        -2)
                                .addContainerGap(-1, Short.MAX_VALUE)));
        // Vertically, the four group buttons share one baseline row, and the trailing gap absorbs
        // extra height.
        groupButtonsPanelLayout.setVerticalGroup(
                groupButtonsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupButtonsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(groupButtonsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(addGroupButton)
                                        .addComponent(deleteGroupButton)
                                        .addComponent(duplicateGroupButton, -2, 33, -2)
                                        .addComponent(editGroupButton))
                                .addContainerGap(-1, Short.MAX_VALUE)));

        // updateTexts casts this border to TitledBorder to replace its title, so it must stay a
        // titled border.
        positionsPanel.setBorder(BorderFactory.createTitledBorder("Beinhaltete Rechnungspositionen"));

        // Six columns in this order; updateTexts, the addRow call in refreshPositions and the
        // per-column arrays of PositionTableModel all index them the same way.
        positionTable.setModel(new PositionTableModel(
            this,
            new Object [][] {
                {null, null, null, null, null, null},
                {null, "Default", null, null, null, null},
                {null, null, null, null, null, null},
                {null, null, null, null, null, null}
            },
            new String [] {
                "Kennung", "Bezeichnung", "Faktor", "Einheit", "Preis", "Betrag"
            }
        ));
        positionTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        positionTable.setRowHeight(20);
        // Several rows can be selected so that deletePositions can remove them together. Edit,
        // move and complete act only when exactly one row is selected.
        positionTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        positionTable.getTableHeader().setReorderingAllowed(false);
        positionTable.addMouseListener(new PositionMouseAdapter(this));
        positionTable.addKeyListener(new PositionKeyAdapter(this));
        positionScrollPane.setViewportView(positionTable);
        if (positionTable.getColumnModel().getColumnCount() > 0) {
            positionTable.getColumnModel().getColumn(0).setPreferredWidth(110);
            positionTable.getColumnModel().getColumn(1).setPreferredWidth(350);
            positionTable.getColumnModel().getColumn(2).setPreferredWidth(80);
            positionTable.getColumnModel().getColumn(3).setPreferredWidth(90);
            positionTable.getColumnModel().getColumn(4).setPreferredWidth(100);
            positionTable.getColumnModel().getColumn(5).setPreferredWidth(100);
        }

        // Five rows, one per position button, stacked in a single column.
        positionButtonsPanel.setLayout(new GridLayout(5, 1));

        addPositionButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        // Disabled until refreshPositions finds exactly one selected group, since deliver needs
        // that group.
        addPositionButton.setEnabled(false);
        addPositionButton.addActionListener(new AddPositionListener(this));
        positionButtonsPanel.add(addPositionButton);

        editPositionButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editPositionButton.setEnabled(false);
        editPositionButton.addMouseListener(new TableRowMouseAdapter(this));
        editPositionButton.addActionListener(new EditPositionListener(this));
        positionButtonsPanel.add(editPositionButton);

        deletePositionButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deletePositionButton.setEnabled(false);
        deletePositionButton.addActionListener(new DeletePositionsListener(this));
        positionButtonsPanel.add(deletePositionButton);

        moveUpButton.setIcon(new ImageIcon(getClass().getResource("/1uparrow 24-24.png")));
        moveUpButton.setEnabled(false);
        moveUpButton.addActionListener(new MovePositionUpListener(this));
        positionButtonsPanel.add(moveUpButton);

        moveDownButton.setIcon(new ImageIcon(getClass().getResource("/1downarrow 24-24.png")));
        moveDownButton.setEnabled(false);
        moveDownButton.addActionListener(new MovePositionDownListener(this));
        positionButtonsPanel.add(moveDownButton);

        GroupLayout positionsPanelLayout = new GroupLayout(positionsPanel);
        positionsPanel.setLayout(positionsPanelLayout);
        // The button column is fixed at 33 pixels wide, and the scroll pane takes the rest,
        // starting from 973 pixels.
        positionsPanelLayout.setHorizontalGroup(
                positionsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(positionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(positionButtonsPanel, -2, 33, -2)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(positionScrollPane, -1, 973, Short.MAX_VALUE)
                                .addContainerGap()));
        // The button column is fixed at 165 pixels high with stretchable space below it, while the
        // table fills the full height of the panel.
        positionsPanelLayout.setVerticalGroup(
                positionsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(positionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(positionsPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(positionsPanelLayout.createSequentialGroup()
                                                .addComponent(positionButtonsPanel, -2, 165,
                                                        -2)
                                                .addGap(0, 107, Short.MAX_VALUE))
                                        .addComponent(positionScrollPane, Alignment.TRAILING, -2, 0,
                                                Short.MAX_VALUE))
                                .addContainerGap()));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Stacks the group button row, the group table and the positions panel. The button row
        // spans the full width without the container gaps used by the two tables.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(groupButtonsPanel, -1, -1, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(groupScrollPane, Alignment.TRAILING)
                                        .addComponent(positionsPanel, -1, -1,
                                                Short.MAX_VALUE))
                                .addContainerGap()));
        // The group table receives any spare height, starting from 156 pixels, while the button
        // row is fixed at 54 and the positions panel keeps its preferred height.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(groupButtonsPanel, -2, 54, -2)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(groupScrollPane, -1, 156, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(positionsPanel, -2, -1, -2)
                                .addContainerGap()));
    }

    /**
     * All created in initComponents, which the constructor calls first; every other method assumes
     * they are non-null.
     */
    private JButton addGroupButton;
    private JButton addPositionButton;
    private JButton moveUpButton;
    private JButton deleteGroupButton;
    private JButton deletePositionButton;
    private JButton duplicateGroupButton;
    private JButton editGroupButton;
    private JButton editPositionButton;
    private JButton moveDownButton;
    private JPanel positionsPanel;
    private JPanel positionButtonsPanel;
    private JPanel groupButtonsPanel;
    private JScrollPane groupScrollPane;
    private JScrollPane positionScrollPane;
    private JTable groupTable;
    private JTable positionTable;

    void addGroup(ActionEvent evt) {                                           
        // Opens the name dialog with no group; addGroup, editGroup and duplicateGroup differ only
        // in the group, the flag and the result listener they pass.
        NameDialog dialog = new NameDialog(context, null, false, new GroupRefreshListener(this));
        dialog.setVisible(true);
    }

    /**
     * Deletes the selected groups together with their positions after confirmation.
     */
    void deleteGroups(ActionEvent evt) {                                           
        try {
            // Every selected group is looked up before the question is asked, so cancelling
            // changes nothing.
            int[] selectedRows = groupTable.getSelectedRows();
            
            // Build the list of invoice item groups to delete
            // and the text for the confirmation question.
            List groups = new ArrayList();
            String groupList = "";
            for (int i = 0; i < selectedRows.length; i++) {
                InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[i], 0));
                groups.add(group);
                // One name per line; for groups A and B, the appended text is a line break, A, a
                // line break, then B.
                groupList += "\n" + group.getName();
            }
            // Any answer other than Yes aborts, including closing the dialog, which returns
            // CLOSED_OPTION.
            if (JOptionPane.showConfirmDialog(null, "" + context.getText(671) + "\n" + groupList, context.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            // Each group's positions are deleted before the group itself. An error part-way leaves
            // earlier groups fully removed and the current group still stored.
            for (Iterator i = groups.iterator(); i.hasNext(); ) {
                InvoiceItemGroup group = (InvoiceItemGroup) i.next();
                for (Iterator j = RpGruppePosDao.getAll().iterator(); j.hasNext(); ) {
                    RpGruppePos item = (RpGruppePos) j.next();
                    if (item.getIdRpgruppe() != group.getId()) {
                        continue;
                    }
                    RpGruppePosDao.delete(item);
                }
                RpGroupDao.delete(group);
            }
            
            // Both caches are cleared after all deletes and before the reload, so refreshGroups
            // reads the current state.
            RpGroupDao.clearCache();
            RpGruppePosDao.clearCache();
            refreshGroups();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    // Key presses in the group table need no handling
    void onGroupKey(KeyEvent evt) {                                             
    }

    /**
     * The user has selected a (new) group from the top list and the elements
     * of the group are listed accordingly in the bottom list. In addition,
     * menu items are de-/activated. The item "Edit" is only available if
     * exactly one table row is selected, etc.
     */
    public void onGroupSelectionChanged(MouseEvent evt) {           
        // With one group selected, all three actions apply. With several, only delete applies,
        // because edit and duplicate need a single group.
        int[] selectedRows = groupTable.getSelectedRows();
        if (selectedRows.length == 0) {
            editGroupButton.setEnabled(false);
            deleteGroupButton.setEnabled(false);
            duplicateGroupButton.setEnabled(false);
        } else if (selectedRows.length == 1) {
            editGroupButton.setEnabled(true);
            deleteGroupButton.setEnabled(true);
            duplicateGroupButton.setEnabled(true);
        } else {
            editGroupButton.setEnabled(false);
            deleteGroupButton.setEnabled(true);
            duplicateGroupButton.setEnabled(false);
        }
        // Runs on every call, even when evt is null, so the position table always follows the
        // current group selection.
        refreshPositions();
        // Only a mouse event with a click count of 2 counts as a double click; calls from the
        // selection listener pass null and stop here.
        if (evt != null && evt.getClickCount() == 2) {
            // An EntryDialog installed through execute takes the double click as a confirmation
            // instead of opening the group editor.
            if (listener != null) {
                listener.acceptEntry();
            } else {
                editGroup((ActionEvent) null);
            }
        }
    }

    void editGroup(ActionEvent evt) {         
        int[] selectedRows = groupTable.getSelectedRows();
        // Returns unless exactly one group is selected, so the button and the double-click paths
        // can call it without checking first.
        if (selectedRows.length != 1) {
            return;
        }
        try {
            // The table holds the group names, not the group objects
            InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[0], 0));
            NameDialog dialog = new NameDialog(context, group, false, new GroupUpdateListener(this));
            dialog.setVisible(true);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    void duplicateGroup(ActionEvent evt) {         
        int[] selectedRows = groupTable.getSelectedRows();
        if (selectedRows.length != 1) {
            return;
        }
        try {
            // The table holds the group names, not the group objects
            InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[0], 0));
            // Same dialog as editGroup; only the flag and the result listener differ.
            NameDialog dialog = new NameDialog(context, group, true, new GroupReselectListener(this));
            dialog.setVisible(true);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Double click on a group.
     */
    void onGroupMouse(MouseEvent evt) {           
        // Single clicks are ignored here, because selection changes already reach the panel
        // through GroupSelectionListener.
        if (evt == null || evt.getClickCount() != 2) {
            return;
        }
        if (listener != null) {
            listener.acceptEntry();
        } else {
            editGroup((ActionEvent) null);
        }
    }

    /**
     * Selection or click in the position table: updates the buttons,
     * a double click opens the position for editing.
     */
    void onPositionSelectionChanged(MouseEvent evt) {           
        int[] selectedRows = positionTable.getSelectedRows();
        // Buttons are only switched on here; refreshPositions switches them off again whenever the
        // list is rebuilt.
        if (selectedRows.length > 0) {
            deletePositionButton.setEnabled(true);
            editPositionButton.setEnabled(true);
        }
        // Up needs one selected row that is not the first, and down needs one that is not the
        // last. For example, with rows 0 to 3, selecting row 0 disables up, and selecting row 3
        // disables down.
        if (selectedRows.length == 1 && selectedRows[0] > 0) {
            moveUpButton.setEnabled(true);
        } else {
            moveUpButton.setEnabled(false);
        }
        if (selectedRows.length == 1 && selectedRows[0] < positionTable.getRowCount() - 1) {
            moveDownButton.setEnabled(true);
        } else {
            moveDownButton.setEnabled(false);
        }
        
        // Only a double click goes on to open the editor, which itself requires a single selected
        // row.
        if (evt == null || evt.getClickCount() != 2) {
            return;
        }
        editPosition(null);
    }

    // Key presses in the position table need no handling
    void onPositionKey(KeyEvent evt) {                                             
    }

    // Opens the dialog for adding an invoice item to the selected group.
    final void addPosition(ActionEvent evt) {         
        // The panel is passed as the PrintCallback; its deliver method adds an item to the group
        // selected at that moment.
        InvoiceItemDialog dialog = new InvoiceItemDialog(context.getMainFrame(), context, this);
        dialog.setVisible(true);
    }

    // Mouse events on the edit button need no handling
    void onPositionMouse(MouseEvent evt) {           
    }

    final void editPosition(ActionEvent evt) {         
        int[] selectedRows = positionTable.getSelectedRows();
        if (selectedRows.length != 1) {
            return;
        }
        // The object is handed over from positions, not rebuilt from the row. complete later looks
        // it up again through the selected row.
        RpGruppePos item = (RpGruppePos) positions.get(selectedRows[0]);
        PositionEditDialog dialog = new PositionEditDialog(context, item, this);
        dialog.setVisible(true);
    }

    final void deletePositions(ActionEvent evt) {         
        try {
            int[] selectedRows = positionTable.getSelectedRows();
            // Returns without asking when no row is selected.
            if (selectedRows.length <= 0) {
                return;
            }
            List posns = new ArrayList();
            String posList = "";
            for (int i = 0; i < selectedRows.length; i++) {
                RpGruppePos item = (RpGruppePos) positions.get(selectedRows[i]);
                posns.add(item);
                // The question lists each description on its own line, in the order of the
                // selected rows.
                posList += "\n" + item.getBez();
            }
            // Any answer other than Yes, including closing the dialog, leaves all positions
            // stored.
            if (JOptionPane.showConfirmDialog(null, "" + context.getText(441) + "\n" + posList, context.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            for (Iterator i = posns.iterator(); i.hasNext(); ) {
                RpGruppePos item = (RpGruppePos) i.next();
                RpGruppePosDao.delete(item);
            }
            // The cache is cleared before the reload, so the deleted rows disappear from the
            // table.
            RpGruppePosDao.clearCache();
            refreshPositions();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void movePositionUp(ActionEvent evt) {           
        try {
            int[] selectedRows = positionTable.getSelectedRows();
            // Needs exactly one selected row with a row above it.
            if (selectedRows.length != 1 || selectedRows[0] <= 0) {
                return;
            }
            int pos = selectedRows[0];
            RpGruppePos position2 = (RpGruppePos) positions.get(pos);
            RpGruppePos position1 = (RpGruppePos) positions.get(pos - 1);
            // Swaps the stored numbers of the selected item and the one above. If row 1 holds 4
            // and row 2 holds 7, selecting row 2 gives it 4 and the other 7, so the re-sort moves
            // it up. Equal numbers make the swap change nothing.
            int positionNumber1 = position2.getPos();
            position2.setPos(position1.getPos());
            position1.setPos(positionNumber1);
            // Both items are written and the cache is cleared before refreshPositions re-reads and
            // re-sorts.
            RpGruppePosDao.update(position2);
            RpGruppePosDao.update(position1);
            RpGruppePosDao.clearCache();
            // The rebuild clears the selection and disables the move buttons, so the row is
            // selected again afterwards.
            refreshPositions();
            // The moved entry is now one row higher.
            positionTable.getSelectionModel().setSelectionInterval(pos - 1, pos - 1);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void movePositionDown(ActionEvent evt) {           
        try {
            int[] selectedRows = positionTable.getSelectedRows();
            // Needs exactly one selected row with a row below it.
            if (selectedRows.length != 1 || selectedRows[0] >= positionTable.getRowCount() - 1) {
                return;
            }
            int pos = selectedRows[0];
            RpGruppePos position1 = (RpGruppePos) positions.get(pos);
            RpGruppePos position2 = (RpGruppePos) positions.get(pos + 1);
            // Mirror of movePositionUp. If row 0 holds 2 and row 1 holds 5, selecting row 0 gives
            // it 5 and the other 2, so after sorting it sits in row 1.
            int positionNumber1 = position1.getPos();
            position1.setPos(position2.getPos());
            position2.setPos(positionNumber1);
            RpGruppePosDao.update(position1);
            RpGruppePosDao.update(position2);
            RpGruppePosDao.clearCache();
            refreshPositions();
            // The moved entry is now one row lower.
            positionTable.getSelectionModel().setSelectionInterval(pos + 1, pos + 1);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Returns the selected invoice item group.
     * 
     * @return the selected group, or null if none is selected
     */
    @Override
    public Object getData(){
        int[] selectedRows = groupTable.getSelectedRows();
        if (selectedRows.length <= 0) {
            return null;
        }
        // The group table allows single selection, so the first selected row is the only one.
        int row = selectedRows[0];
        try {
            return RpGroupDao.findByName((String) groupTable.getValueAt(row, 0));
        } catch (AppException ex) {
            // A failed lookup is shown to the user, and the caller gets null, just as when nothing
            // is selected.
            AppContext.getInstance().showError(ex);
            return null;
        }
    }
    
    /**
     * Returns the title of the panel.
     * @return Display name (heading)
     */
    @Override
    public String getLabel(){
        // Holds the localized text set by the latest updateTexts call, because the field is
        // static.
        return title;
    }
    
    /**
     * @return Always 0
     */
    @Override
    public int getCount(){
        return 0;
    }

    /**
     * Sets the receiver of double-click confirmations on the group table.
     * 
     * @param listener The receiver, or null to edit the group on a double click
     */
    @Override
    public void execute(EntryDialog listener) {
        // Read on each later double click in the group table, so a change takes effect at once
        // without rebuilding anything.
        this.listener = listener;
    }

 
    /**
     * Adds the given invoice position to the selected group.
     */
    @Override
    public void deliver(InvoicePosition2 item) {
        try {
            int[] selectedRows = groupTable.getSelectedRows();
            
            // Exactly one group must be selected
            if (selectedRows.length != 1) {
                // Without exactly one selected group, the delivered item is dropped after a
                // warning, and nothing is stored.
                context.showWarningDialog();
                return;
            }
            
            // Belonging group and creation of the item
            InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[0], 0));
            // The delivered item is copied field by field into a new group position.
            RpGruppePos newItem = new RpGruppePos();
            newItem.setKennung(item.getIdentifier());
            newItem.setBez(item.getDescription());
            newItem.setEinheit(item.getUnit());
            newItem.setPreis(item.getPrice());
            newItem.setFaktor(item.getFactor());
            newItem.setSumme(item.getTotal());
            // Appends at the end: with stored numbers 1, 2 and 5 in this group, the new item gets
            // 6; in an empty group, it gets 1.
            newItem.setPos(maxPositionNumber() + 1);
            newItem.setIdRpgruppe(group.getId());
            RpGruppePosDao.insert(newItem);
            RpGruppePosDao.clearCache();
            // The cache is cleared before the reload so the new row appears. The reload also
            // clears the position selection, so the new item is selected afterwards.
            refreshPositions();
            
            // Highlight and make it visible in the work list
            selectPosition(newItem);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    
    /**
     * Saves the selected position after editing and refreshes the list.
     */
    @Override
    public void complete() {
        try {
            int[] selectedRows = positionTable.getSelectedRows();
            if (selectedRows.length != 1) {
                return;
            }
            // Writes the object at the selected row, which is the one editPosition passed to the
            // dialog as long as the selection has not changed.
            RpGruppePos item = (RpGruppePos) positions.get(selectedRows[0]);
            RpGruppePosDao.update(item);
            RpGruppePosDao.clearCache();
            refreshPositions();
            // The rebuild cleared the selection, so the item is found again by id and selected.
            selectPosition(item);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
    
    /**
     * Highest position number within the selected group.
     * @return Highest position number, 0 if there is none
     */
    private int maxPositionNumber() throws AppException {
        int posNumber = 0;
        int[] selectedRows = groupTable.getSelectedRows();
        // With no selected group, it returns 0. deliver already returns earlier in that case, so
        // this branch only covers direct use.
        if (selectedRows.length == 0) {
            return 0;
        }
        InvoiceItemGroup group = RpGroupDao.findByName((String) groupTable.getValueAt(selectedRows[0], 0));
        for (Iterator i = RpGruppePosDao.getAll().iterator(); i.hasNext();) {
            RpGruppePos item = (RpGruppePos) i.next();
            // Keeps the running maximum of this group's numbers. Numbers of 0 or less never
            // replace the starting 0; for example, 3, 8 and 5 give 8.
            if (item.getIdRpgruppe() != group.getId() || item.getPos() <= posNumber) {
                continue;
            }
            posNumber = item.getPos();
        }
        return posNumber;
    }
}
