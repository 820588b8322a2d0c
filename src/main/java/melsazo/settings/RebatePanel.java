/*
 * Settings panel that lists every discount in a four-column table (description, type, amount,
 * percent) with add, edit, delete and duplicate actions. Button and table events reach it through
 * small listener classes. Add, edit and duplicate open a DiscountDialog whose callback reloads the
 * table and selects the result, while delete asks for confirmation and removes the selected rows
 * directly. A row is mapped back to its Discount by looking up the description in column 0 with
 * DiscountDao.findByName. As a ValueSource, it hands the selected discount to a picker dialog
 * attached through execute.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.dict.Discount;
import melsazo.dictionary.DiscountDao;
import melsazo.ui2.Logger2;
import melsazo.ui2.TableStyler;

public class RebatePanel extends javax.swing.JPanel implements ValueSource {

    /**
     * This field is static, so every panel returns the label text set by the most recent panel's
     * initTexts.
     */
    private static String title = "Rabatte";
    private AppContext context;
    /**
     * Set by execute; when present, a double click accepts the entry in that dialog instead of
     * opening the edit dialog.
     */
    private EntryDialog listener;

    /**
     * Creates new form PanelEinstellungenRabatte
     */
    public RebatePanel(AppContext context) {
        // Order matters: the widgets are built first and the context is set next, because
        // initTexts uses both; reloadTable then replaces the placeholder rows.
        initComponents();
        this.context = context;
        initTexts();
        addSelectionListener();
        reloadTable();
    }

    private void initTexts() {
        title = context.getText(298);
        addButton.setText(context.getText(6));
        editButton.setText(context.getText(34));
        deleteButton.setText(context.getText(7));
        duplicateButton.setToolTipText(context.getText(188));
        // Header indices 0 to 3 must match the four values that reloadTable builds for each row.
        table.getColumnModel().getColumn(0).setHeaderValue(context.getText(8));
        table.getColumnModel().getColumn(1).setHeaderValue(context.getText(35));
        table.getColumnModel().getColumn(2).setHeaderValue(context.getText(53));
        table.getColumnModel().getColumn(3).setHeaderValue(context.getText(604));
        // Nothing is selected yet, so the row actions start disabled until updateButtons runs.
        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        duplicateButton.setEnabled(false);
        TableStyler.styleTable(context, table);
        // Columns 2 and 3 hold the formatted amount and percent, which is why they are
        // right-aligned.
        TableStyler.alignColumnRight(table, 2);
        TableStyler.alignColumnRight(table, 3);
    }

    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new SelectionListener5(this));
    }

    /**
     * Rebuilds the table from DiscountDao.getAll: it removes every row, then adds one row per
     * discount in the order returned. On AppException the error is shown.
     */
    public void reloadTable() {
        try {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            // Removes rows from the last one down, so the indices still to be removed do not
            // shift.
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Each value array holds exactly four cells in column order.
            for (Discount discount : (List<Discount>) DiscountDao.getAll()) {
                Object[] values = new Object[4];

                values[0] = discount.getDescription();
                // Type 0 shows text 672; any other type value shows text 604, the same text used
                // as the percent column header.
                if (discount.getType() == 0) {
                    values[1] = context.getText(672);
                } else {
                    values[1] = context.getText(604);
                }
                // Both the amount and the percent are formatted with Money.format.
                values[2] = Money.format(discount.getAmount());
                values[3] = Money.format(discount.getPercent());

                model.addRow(values);
            }
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * Selects the row whose description resolves through DiscountDao.findByName to the very same
     * object as the given discount, since the comparison is by identity. Each match replaces the
     * previous selection and scrolls into view, so with several matches the last one stays
     * selected.
     */
    public void selectRow(Discount discount) {
        try {
            for (int i = 0; i < table.getRowCount(); i++) {
                // the first column holds the discount descriptions used for the lookup
                if (!(table.getValueAt(i, 0) instanceof String)) {
                    // A non-text description cell, such as null, logs an error and ends the
                    // search, so later rows are not checked.
                    Logger2.error("Error. PanelEinstellungenRabatte.setSelected is wrong.");
                    return;
                }

                if (DiscountDao.findByName((String) table.getValueAt(i, 0)) == discount) {
                    table.getSelectionModel().setSelectionInterval(i, i);
                    table.scrollRectToVisible(table.getCellRect(i, 0, true));
                }
            }
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        duplicateButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();

        // The placeholder rows are cleared by reloadTable in the constructor, and the model's
        // flags keep every cell read-only.
        table.setModel(new EditableTableModel(this,
            new Object [][] {
                {null, null, null, null},
                {"Default", null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Bezeichnung", "Typ", "Betrag", "Prozentsatz"
            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection lets onDelete remove several discounts at once, while edit and
        // duplicate need exactly one selected row.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseAdapter3(this));
        table.addKeyListener(new TableKeyAdapter2(this));
        scrollPane.setViewportView(table);
        // The widths apply only when the model defines columns, which this four-column model does.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(270);
            table.getColumnModel().getColumn(1).setPreferredWidth(150);
            table.getColumnModel().getColumn(2).setPreferredWidth(100);
            table.getColumnModel().getColumn(3).setPreferredWidth(100);
        }

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddListener2(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteListener2(this));

        duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.addActionListener(new DuplicateListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        // The edit button has both a mouse listener for double clicks and the regular action
        // listener.
        editButton.addMouseListener(new EditMouseAdapter(this));
        editButton.addActionListener(new EditListener2(this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(deleteButton)
                    .addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * A null discount with duplicate set to false opens the dialog for a new entry; AddCallback2
     * then reloads the table and selects the new discount.
     */
    void onAdd(java.awt.event.ActionEvent evt) {
        new DiscountDialog(context, null, false, new AddCallback2(this)).setVisible(true);
    }

    void onDelete(java.awt.event.ActionEvent evt) {
        try {
            // All selected rows are resolved to Discount objects before the question is asked, so
            // the prompt can list their names; for example, rows A and B produce a newline, A, a
            // newline and B after the question text.
            int[] selectedRows = table.getSelectedRows();
            List<Discount> list = new ArrayList();
            String names = "";

            for (int i = 0; i < selectedRows.length; i++) {
                Discount discount = DiscountDao.findByName((String) table.getValueAt(selectedRows[i], 0));
                list.add(discount);
                names += "\n" + discount.getDescription();
            }

            // Any answer other than YES, including closing the box, returns without deleting
            // anything.
            if (JOptionPane.showConfirmDialog(null,
                    context.getText(673) + "\n" + names, context.getText(60),
                    JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }

            for (Discount discount : list) {
                DiscountDao.delete(discount);
            }

            // The cache is cleared after all deletions and before reloadTable rebuilds the rows.
            DiscountDao.clearCache();
            reloadTable();
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * Sets the buttons by selection size: with none selected all three are disabled, with one all
     * are enabled, and with several only delete is enabled. Selection changes pass null, so only a
     * mouse press can take the double-click branch.
     */
    void updateButtons(MouseEvent evt) {
        int[] selectedRows = table.getSelectedRows();

        if (selectedRows.length == 0) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            duplicateButton.setEnabled(false);
        } else if (selectedRows.length == 1) {
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
            duplicateButton.setEnabled(true);
        } else {
            editButton.setEnabled(false);
            deleteButton.setEnabled(true);
            duplicateButton.setEnabled(false);
        }

        // A click count of 2 means the second press of a double click; it goes to the attached
        // picker if there is one, otherwise to onEdit.
        if (evt != null && evt.getClickCount() == 2) {
            if (listener != null) {
                listener.acceptEntry();
            } else {
                onEdit(null);
            }
        }
    }

    /**
     * Acts only when exactly one row is selected and does nothing otherwise; the dialog gets the
     * looked-up discount with duplicate set to false.
     */
    final void onEdit(ActionEvent event) {
        try {
            int[] selected = table.getSelectedRows();

            if (selected.length == 1) {
                Discount discount = DiscountDao.findByName((String) table.getValueAt(selected[0], 0));
                new DiscountDialog(context, discount, false, new EditCallback2(this)).setVisible(true);
            }
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * Works like onEdit, but passes duplicate set to true, and DuplicateCallback selects the
     * result.
     */
    final void onDuplicate(ActionEvent event) {
        try {
            int[] selected = table.getSelectedRows();

            if (selected.length == 1) {
                Discount discount = DiscountDao.findByName((String) table.getValueAt(selected[0], 0));
                new DiscountDialog(context, discount, true, new DuplicateCallback(this)).setVisible(true);
            }
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
        }
    }

    /**
     * Double-click handling for the edit button: it takes the same branch as updateButtons but
     * leaves the button states unchanged.
     */
    void onEditClick(MouseEvent event) {
        if (event != null && event.getClickCount() == 2) {
            if (this.listener != null) {
                this.listener.acceptEntry();
            } else {
                onEdit(null);
            }
        }
    }

    void onKeyPressed(KeyEvent event) {
    }

    /**
     * Returns the discount of the first selected row, or null when nothing is selected; if the
     * lookup fails, the error is shown and null is returned.
     */
    @Override
    public Object getData() {
        try {
            int[] selected = table.getSelectedRows();
            if (selected.length <= 0) {
                return null;
            }
            // Only the first selected index is used, even when several rows are selected.
            return DiscountDao.findByName((String) table.getValueAt(selected[0], 0));
        } catch (AppException exception) {
            melsazo.ui.AppContext.getInstance().showError(exception);
            return null;
        }
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Attaches the picker dialog that double clicks will notify; it stays in place until another
     * call replaces it.
     */
    @Override
    public void execute(EntryDialog listener) {
        this.listener = listener;
    }

    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton duplicateButton;
    private javax.swing.JButton editButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;

}
