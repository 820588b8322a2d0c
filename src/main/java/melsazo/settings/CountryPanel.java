/*
 * Swing panel that lists countries with ISO code, name, formatted VAT rate and preselection flag,
 * and lets the user add, edit and delete them. refreshTable rebuilds the rows from
 * CountryRepository.getAll in list order, and the click and selection handlers map table rows back
 * to countries, either by index into that list or by the name in column 1. The field selected
 * holds the chosen country and is returned by getData. When the panel is hosted by an EntryDialog
 * via execute, a double click hands the selection to that dialog; otherwise it opens the tax-rate
 * edit dialog. Repository errors are shown through the shared AppContext instance instead of being
 * thrown.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.dict.Country;
import melsazo.dictionary.CountryRepository;
import melsazo.ui2.TableStyler;

public class CountryPanel extends javax.swing.JPanel implements ValueSource, Confirmable {

    /**
     * Static, so every CountryPanel shares one label; updateHeaders overwrites it with the
     * localized text each time a panel is built.
     */
    private static String title = "Länder";
    private AppContext appContext;
    /**
     * Country the user last picked, or the only country when the table has one row; null after a
     * refresh with several rows or when nothing is selected.
     */
    private Country selected;
    /**
     * Set only through execute; when non-null, a double click accepts the entry through this
     * dialog instead of opening the edit dialog.
     */
    private EntryDialog listener;
    /**
     * Becomes true at the end of the constructor and is what isConfirmed reports; it is set even
     * when loading failed.
     */
    private boolean ready = false;

    /**
     * Builds the components, fills the table and optionally preselects target. The selection
     * listener is attached before target is selected, so selecting target also enables the edit
     * button. If the repository throws, the error is shown and the panel stays with whatever rows
     * were loaded.
     */
    public CountryPanel(AppContext appContext, Country target) {
        // Must run before styleTable and updateHeaders, because both use the table that
        // initComponents creates.
        this.initComponents();
        this.appContext = appContext;
        TableStyler.styleTable(this.appContext, this.table);
        try {
            this.updateHeaders();
            this.setBusy(false);
            this.refreshTable();
            this.addSelectionListener();
            if (target != null) {
                // Counts rows in the same getAll order that refreshTable used to add them, so the
                // index found here is the matching table row.
                int row = 0;
                search: for (Country country : (List<Country>) CountryRepository.getAll()) {
                    // getIso2 is compared by value, so equal codes match even when they are separate
                    // objects.
                    if (java.util.Objects.equals(country.getIso2(), target.getIso2())) {
                        this.selected = country;
                        this.table.getSelectionModel().setSelectionInterval(row, row);
                        this.table.scrollRectToVisible(this.table.getCellRect(row, 0, true));
                        // Stops at the first country with the same ISO code; later duplicates are
                        // not selected.
                        break search;
                    }
                    row++;
                }
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        this.ready = true;
    }

    /**
     * Replaces the German defaults set in initComponents with localized texts from appContext, for
     * the title, the edit button and the four column headers in column order.
     */
    private void updateHeaders() {
        CountryPanel.title = this.appContext.getText(302);
        this.editButton.setText(this.appContext.getText(34));
        this.table.getColumnModel().getColumn(0).setHeaderValue(this.appContext.getText(338));
        this.table.getColumnModel().getColumn(1).setHeaderValue(this.appContext.getText(25));
        this.table.getColumnModel().getColumn(2).setHeaderValue(this.appContext.getText(184));
        this.table.getColumnModel().getColumn(3).setHeaderValue(this.appContext.getText(607));
    }

    private void addSelectionListener() {
        this.table.getSelectionModel().addListSelectionListener(new SelectionButtonToggle(this));
    }

    /**
     * Clears all rows and adds one row per country from getAll, so row i always shows
     * getAll().get(i), which handleRowClick relies on. It also resets selected, except when
     * exactly one country is listed: that country becomes the selection without a click.
     */
    public void refreshTable() throws AppException {
        javax.swing.table.DefaultTableModel model = (javax.swing.table.DefaultTableModel) this.table.getModel();
        var row = 0;
        // Removes rows from the last index down, so removing one row never shifts the index of a
        // row still to be removed.
        for (row = model.getRowCount() - 1; row >= 0; row--) {
            model.removeRow(row);
        }
        this.selected = null;
        for (Country c : (List<Country>) CountryRepository.getAll()) {
            var rowData = new Object[4];
            // Concatenation with an empty string stores the code as text; a null code becomes the
            // text "null".
            rowData[0] = "" + c.getIso2();
            rowData[1] = c.getName();
            // Converts the stored rate text to its display form with TmBetrag.dbToGui before it
            // goes into the table.
            rowData[2] = melsazo.dto.TmBetrag.dbToGui(this.appContext, c.getVatRate().toText());
            // The preselected flag picks between two localized texts, so column 3 holds display
            // text and not a boolean.
            if (c.isPreselected()) {
                rowData[3] = this.appContext.getText(1);
            } else {
                rowData[3] = this.appContext.getText(2);
            }
            model.addRow(rowData);
        }
        // Checks the table's row count, which right after the fill equals the number of countries
        // from getAll.
        if (this.table.getRowCount() == 1) {
            var all = CountryRepository.getAll();
            this.selected = (Country) all.get(0);
        }
    }

    /**
     * Creates the table, its scroll pane and three buttons, wires their listeners and arranges
     * them with GroupLayout: the buttons sit in one row above a table that takes all remaining
     * space.
     */
    private void initComponents() {
        this.scrollPane = new javax.swing.JScrollPane();
        this.table = new javax.swing.JTable();
        this.editButton = new javax.swing.JButton();
        this.addButton = new javax.swing.JButton();
        this.deleteButton = new javax.swing.JButton();

        // The 4x4 placeholder data is only initial content; refreshTable removes these rows before
        // adding real countries.
        this.table.setModel(new CountryTableModel(this,
                new Object[][] { { null, null, null, null },
                        { null, "Default", null, null }, { null, null, null, null },
                        { null, null, null, null } },
                new String[] { "Kennung", "Land", "Umsatzsteuersatz", "Vorauswahl" }));
        // With auto-resize off, the preferred widths set below stay fixed and a horizontal scroll
        // bar appears when the columns exceed the view.
        this.table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        this.table.setRowHeight(20);
        // Only one row can be selected by mouse, which makes the single-row checks in onEdit and
        // the selection toggle the usual case.
        this.table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.table.getTableHeader().setReorderingAllowed(false);
        this.table.addMouseListener(new EntryMouseAdapter(this));
        this.scrollPane.setViewportView(this.table);
        // Guards the width settings in case the model provides no columns.
        if (this.table.getColumnModel().getColumnCount() > 0) {
            this.table.getColumnModel().getColumn(0).setPreferredWidth(70);
            this.table.getColumnModel().getColumn(1).setPreferredWidth(500);
            this.table.getColumnModel().getColumn(2).setPreferredWidth(200);
            this.table.getColumnModel().getColumn(3).setPreferredWidth(100);
        }

        this.editButton.setIcon(
                new javax.swing.ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
        this.editButton.setText("Ändern");
        this.editButton.setToolTipText("");
        // Starts disabled; SelectionButtonToggle enables it once exactly one row is selected.
        this.editButton.setEnabled(false);
        this.editButton.setFocusPainted(false);
        this.editButton.addActionListener(new SecondaryActionListener(this));
        this.addButton.setIcon(
                new javax.swing.ImageIcon(this.getClass().getResource("/add 24-24.png")));
        this.addButton.setText("Hinzufügen");
        this.addButton.addActionListener(new EditActionListener(this));
        this.deleteButton.setIcon(
                new javax.swing.ImageIcon(this.getClass().getResource("/delete_24-24.png")));
        this.deleteButton.setText("Löschen");
        this.deleteButton.addActionListener(new DeleteActionListener(this));

        var layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(this.scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                971, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup().addComponent(this.addButton)
                                                .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.editButton)
                                                .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.deleteButton)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup().addContainerGap()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.editButton,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE, 33,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.addButton)
                                                .addComponent(this.deleteButton))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                208,
                                                Short.MAX_VALUE)
                                        .addContainerGap()));
    }

    /**
     * Runs on a mouse event from the table. It resets selected, then takes the first selected row
     * as an index into getAll. Without a selection it stops early. On a double click it either
     * lets the hosting EntryDialog accept the entry or opens the edit dialog for the row.
     */
    private void handleRowClick(MouseEvent event) {
        try {
            int[] rows = this.table.getSelectedRows();
            selected = null;
            if (rows.length > 0) {
                int row = rows[0];
                selected = (Country) CountryRepository.getAll().get(row);
            }
            if (selected == null) {
                return;
            }
            // A single click only updates selected; click count 2 is needed to act on it.
            if (event.getClickCount() == 2) {
                if (listener != null) {
                    listener.acceptEntry();
                } else {
                    this.onEdit(null);
                }
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Opens the edit dialog only when exactly one row is selected. It finds the country by the
     * name shown in column 1, not by row index. The ReloadCallback passed to the dialog refers
     * back to this panel.
     */
    private void onEdit(java.awt.event.ActionEvent evt) {
        try {
            var rows = this.table.getSelectedRows();
            if (rows.length == 1) {
                var value = this.table.getValueAt(rows[0], 1);
                var country = CountryRepository.findByName((String) value);
                var dialog = new TaxRateEditDialog(this.appContext, country, false,
                        new ReloadCallback(this));
                dialog.setVisible(true);
            }
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Opens the same dialog as onEdit but with a null country, so the dialog starts without an
     * existing entry to edit.
     */
    final void onAdd(java.awt.event.ActionEvent evt) {
        var dialog = new TaxRateEditDialog(this.appContext, null, false, new RefreshCallback3(this));
        dialog.setVisible(true);
    }

    private javax.swing.JButton addButton;
    JButton editButton;
    private javax.swing.JButton deleteButton;

    /**
     * Deletes all selected countries after a confirmation that lists their names, one per line. If
     * any selected country has the same ISO code as the configured country, an error is shown and
     * nothing at all is deleted. For example, with two rows selected where the second is the
     * configured country, the first has already been collected but the method returns before the
     * dialog appears.
     */
    final void onDelete(java.awt.event.ActionEvent evt) {
        try {
            var rows = this.table.getSelectedRows();
            var toDelete = new ArrayList<Country>();
            var names = "";
            for (var i = 0; i < rows.length; i++) {
                var value = this.table.getValueAt(rows[i], 1);
                var country = CountryRepository.findByName((String) value);
                toDelete.add(country);
                names += "\n" + country.getName();
                if (country.getIso2().equals(ConfigLookup.findConfiguredCountry().getIso2())) {
                    this.appContext.showErrorMessage(this.appContext.getText(569));
                    return;
                }
            }
            var answer = javax.swing.JOptionPane.showConfirmDialog(null, this.appContext.getText(364) + "\n" + names,
                    this.appContext.getText(60), javax.swing.JOptionPane.YES_NO_OPTION);
            if (answer != javax.swing.JOptionPane.YES_OPTION) {
                return;
            }
            for (var entry : toDelete) {
                CountryRepository.delete(entry);
                // Clears the repository cache after each delete, so later lookups and the refresh
                // below do not see removed countries.
                CountryRepository.clearCache();
            }
            // Rebuilding the table also resets selected, so getData no longer returns a deleted
            // country.
            this.refreshTable();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    private javax.swing.JScrollPane scrollPane;
    JTable table;

    private void setBusy(boolean busy) {
    }

    @Override
    public Object getData() {
        return this.selected;
    }

    @Override
    public String getLabel() {
        return CountryPanel.title;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Storing the dialog switches double-click behaviour in handleRowClick from editing to
     * accepting the entry.
     */
    @Override
    public void execute(EntryDialog dialog) {
        this.listener = dialog;
    }

    @Override
    public boolean isConfirmed() {
        return this.ready;
    }

    /**
     * Reloads the table only when the result equals JOptionPane.OK_OPTION; any other result leaves
     * the rows unchanged.
     */
    @Override
    public void onResult(int r) {
        if (r == JOptionPane.OK_OPTION) {
            try {
                this.refreshTable();
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
    }

    /**
     * Selects rows whose name column equals target's name and scrolls each one into view. Each
     * call to setSelectionInterval replaces the previous selection, so with duplicate names the
     * last match stays selected.
     */
    public void selectItem(Country target) {
        for (int i = 0; i < this.table.getRowCount(); i++) {
            if (this.table.getValueAt(i, 1).equals(target.getName())) {
                this.table.getSelectionModel().setSelectionInterval(i, i);
                this.table.scrollRectToVisible(this.table.getCellRect(i, 0, true));
            }
        }
    }

    // Entry points for the separate listener classes to reach the private handlers.
    static void forwardRowClick(CountryPanel panel, MouseEvent event) {
        panel.handleRowClick(event);
    }

    static void forwardEdit(CountryPanel panel, ActionEvent event) {
        panel.onEdit(event);
    }

}
