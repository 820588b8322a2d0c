/*
 * Manages a campaign's recipients in two tables. The left table holds the recipients that get
 * stored; the right one holds entries moved aside, which are never stored and are emptied on each
 * refresh. refresh fills the left table from a named list loaded at construction, and
 * saveRecipients writes the left table back over that list, which MailSender later sends to. Every
 * move between tables and every text import updates the count labels and calls the parent's
 * enterNewMode, so the campaign counts as unsaved. Cells carry a leading space for display, which
 * saveRecipients trims off again.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.dto.report.Labels;
import melsazo.dto.report.NamedList;
import melsazo.dto.report.ReportEntry;

/**
 * Panel mit der Auswahl von Empfängern
 *
 */
public class RecipientsPanel extends JPanel {

    private AppContext app;
    private ReportEntry campaign;
    /**
     * Mail sender that owns this tab, told through enterNewMode about every change to the tables.
     */
    private MailSender parent;
    /**
     * Stored recipient list for this campaign: loaded once in the constructor, replaced as a whole
     * by saveRecipients, and read by onStartSend as a list of Labels.
     */
    private NamedList recipientList;
    private boolean ready = false;

    public RecipientsPanel(AppContext app, ReportEntry versand, MailSender parent) {
        initComponents();
        this.app = app;
        this.campaign = versand;
        this.parent = parent;
        // The list name is the fixed prefix plus the campaign code, so each campaign has its own
        // list.
        recipientList = NamedList.load("DATA029_" + versand.getCode());
        ready = true;
    }

    /**
     * Must run before saveRecipients, because both tables start with placeholder rows of null
     * cells that saveRecipients could not trim. It also discards unsaved moves by rebuilding the
     * left table from the stored list.
     */
    public void refresh() {
        refreshRecipientTable();
        clearSelectedTable();
        updateCounts();
    }

    private void refreshRecipientTable() {
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        // Removing from the last index down keeps every remaining index valid, whereas a forward
        // loop over the shrinking model would skip rows.
        for (int i = generalTabModel.getRowCount() - 1; i >= 0; i--) {
            generalTabModel.removeRow(i);
        }
        for (Labels label : (List<Labels>) recipientList.getItems()) {
            String[] data = new String[3];
            // Columns are address, salutation and name, taken from value, label and note, each
            // with a leading space that saveRecipients trims off again.
            data[0] = " " + label.getValue();
            data[1] = " " + label.getLabel();
            data[2] = " " + label.getNote();
            generalTabModel.addRow(data);
        }
    }

    private void clearSelectedTable() {
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();
        for (int i = selectedTableModel.getRowCount() - 1; i >= 0; i--) {
            selectedTableModel.removeRow(i);
        }
    }

    private void updateCounts() {
        // The counts are read from the tables themselves, so they match after every move, import
        // or refresh.
        leftCountLabel.setText("" + recipientTable.getRowCount());
        rightCountLabel.setText("" + selectedTable.getRowCount());
    }

    /**
     * Stores the left table's rows only; entries sitting in the right table are dropped from the
     * stored list.
     */
    public void saveRecipients() {
        List<Labels> temp = new ArrayList<Labels>();
        // Rows are collected from last to first, so the stored list holds them in reverse table
        // order: table rows a, b, c are stored as c, b, a and come back in that order on the next
        // refresh.
        for (int i = recipientTable.getRowCount() - 1; i >= 0; i--) {
            Labels eintrag = new Labels();
            // Trimming removes the display space and any spaces typed around the value; the cast
            // requires every cell to be a String.
            eintrag.setValue(((String) recipientTable.getValueAt(i, 0)).trim());
            eintrag.setLabel(((String) recipientTable.getValueAt(i, 1)).trim());
            eintrag.setNote(((String) recipientTable.getValueAt(i, 2)).trim());
            temp.add(eintrag);
        }
        // The stored list is replaced as a whole.
        recipientList.setItems(temp);
        recipientList.save();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        addButton = new JButton();
        removeButton = new JButton();
        addAllButton = new JButton();
        removeAllButton = new JButton();
        rightScrollPane = new JScrollPane();
        selectedTable = new JTable();
        leftScrollPane = new JScrollPane();
        recipientTable = new JTable();
        manualEntryButton = new JButton();
        leftCaptionLabel = new JLabel();
        leftCountLabel = new JLabel();
        rightCaptionLabel = new JLabel();
        rightCountLabel = new JLabel();

        addButton.setIcon(new ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        // The four buttons move marked or all rows between the tables, and each one ends by
        // marking the campaign unsaved.
        addButton.addActionListener(new RecipientsActionListener(this));

        removeButton.setIcon(new ImageIcon(getClass().getResource("/1leftarrow 24-24.png"))); // NOI18N
        removeButton.addActionListener(new RemoveButtonListener(this));

        addAllButton.setIcon(new ImageIcon(getClass().getResource("/2rightarrow 24-24.png"))); // NOI18N
        addAllButton.addActionListener(new AddAllListener(this));

        removeAllButton.setIcon(new ImageIcon(getClass().getResource("/2leftarrow 24-24.png"))); // NOI18N
        removeAllButton.addActionListener(new RemoveAllListener(this));

        // The right table starts with four placeholder rows of null cells; clearSelectedTable
        // removes them on refresh.
        selectedTable.setModel(new EditFlagTableModel(this,
                new Object [][] {
            {null, null, null},
            {null, null, null},
            {null, null, null},
            {null, null, null}
        },
                new String [] {
                    "Kunden-E-Mails", "Anrede", "Name"
                }
        ));
        selectedTable.setRowHeight(20);
        // Column reordering is off, so the view column indexes 0 to 2 used with getValueAt always
        // match the model's address, salutation and name.
        selectedTable.getTableHeader().setReorderingAllowed(false);
        rightScrollPane.setViewportView(selectedTable);
        // Column widths are set only when the model supplied columns.
        if (selectedTable.getColumnModel().getColumnCount() > 0) {
            selectedTable.getColumnModel().getColumn(0).setPreferredWidth(140);
            selectedTable.getColumnModel().getColumn(1).setPreferredWidth(60);
            selectedTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        }

        // The left table also starts with four null placeholder rows, which refreshRecipientTable
        // clears.
        recipientTable.setModel(new EditFlagTableModelAlt(this,
                new Object [][] {
            {null, null, null},
            {null, null, null},
            {null, null, null},
            {null, null, null}
        },
                new String [] {
                    "Empfänger", "Anrede", "Name"
                }
        ));
        recipientTable.setRowHeight(20);
        recipientTable.getTableHeader().setReorderingAllowed(false);
        leftScrollPane.setViewportView(recipientTable);
        if (recipientTable.getColumnModel().getColumnCount() > 0) {
            recipientTable.getColumnModel().getColumn(0).setPreferredWidth(140);
            recipientTable.getColumnModel().getColumn(1).setPreferredWidth(60);
            recipientTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        }

        manualEntryButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        manualEntryButton.setText("Empfänger manuell eingeben");
        manualEntryButton.addActionListener(new ManualEntryListener(this));

        leftCaptionLabel.setText("Anzahl:");

	// Placeholder text; updateCounts replaces it with the row count.
	leftCountLabel.setText("jLabel2");

	rightCaptionLabel.setText("Anzahl:");

	rightCountLabel.setText("jLabel4");

        // The tables sit side by side at fixed widths of 407 and 414 with the move buttons between
        // them, and only their height grows with the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(manualEntryButton)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(leftScrollPane, GroupLayout.PREFERRED_SIZE, 407, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(addAllButton)
                                                                .addComponent(removeAllButton)
                                                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                                        .addComponent(addButton)
                                                                        .addComponent(removeButton))))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(leftCaptionLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(leftCountLabel)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(rightCaptionLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(rightCountLabel))
                                                .addComponent(rightScrollPane, GroupLayout.PREFERRED_SIZE, 414, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap(101, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(142, 142, 142)
                                        .addComponent(addButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(removeButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(addAllButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(removeAllButton))
                                .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(manualEntryButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(rightScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
                                                .addComponent(leftScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(leftCaptionLabel)
                                                .addComponent(leftCountLabel)
                                                .addComponent(rightCaptionLabel)
                                                .addComponent(rightCountLabel))))
                        .addContainerGap())
        );
    }

    // markierte Einträge von der linken Tabelle (Empfänger) in die rechte (Kunden-E-Mails) verschieben
    void addSelected(ActionEvent evt) {
        int[] rowsToMove = recipientTable.getSelectedRows();
        // Nothing marked means no change, and the campaign is not marked unsaved.
        if (rowsToMove.length < 1) {
            return;
        }
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();
        // getSelectedRows returns indexes in ascending order, so walking them from the end removes
        // higher rows first and lower indexes stay valid. For example, with rows 1 and 3 marked,
        // row 3 moves first, then row 1; going forward, removing row 1 would shift old row 3 to
        // index 2.
        for (int i = rowsToMove.length - 1; i >= 0; i--) {
            int row = rowsToMove[i];
            String[] temp = new String[3];
            temp[0] = (String) recipientTable.getValueAt(row, 0);
            temp[1] = (String) recipientTable.getValueAt(row, 1);
            temp[2] = (String) recipientTable.getValueAt(row, 2);
            // Cells are copied as they are, leading space included, and appended to the end of the
            // right table, so moved rows arrive in reverse order.
            selectedTableModel.addRow(temp);
            generalTabModel.removeRow(row);
        }
        updateCounts();
        // The move reaches the stored list only on the next save.
        parent.enterNewMode();
    }

    // markierte Einträge von der rechten Tabelle (Kunden-E-Mails) zurück in die linke (Empfänger)
    final void removeSelected(ActionEvent evt) {
        // Mirror of addSelected with the tables swapped: the marked right-table rows return to the
        // left table and are stored again on the next save.
        int[] rowsToMove = selectedTable.getSelectedRows();
        if (rowsToMove.length < 1) {
            return;
        }
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();
        // Same last-to-first walk over the ascending selection as in addSelected, so each removal
        // leaves the remaining indexes valid.
        for (int i = rowsToMove.length - 1; i >= 0; i--) {
            int row = rowsToMove[i];
            String[] temp = new String[3];
            temp[0] = (String) selectedTable.getValueAt(row, 0);
            temp[1] = (String) selectedTable.getValueAt(row, 1);
            temp[2] = (String) selectedTable.getValueAt(row, 2);
            generalTabModel.addRow(temp);
            selectedTableModel.removeRow(row);
        }
        updateCounts();
        parent.enterNewMode();
    }

    // alle Einträge von der linken Tabelle (Empfänger) in die rechte (Kunden-E-Mails)
    final void addAllRecipients(ActionEvent evt) {
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();
        // Always takes the current last row, so getValueAt and removeRow use the same index while
        // the table shrinks; the right table receives the rows in reverse order.
        for (int i = recipientTable.getRowCount() - 1; i >= 0; i--) {
            String[] temp = new String[3];
            temp[0] = (String) recipientTable.getValueAt(i, 0);
            temp[1] = (String) recipientTable.getValueAt(i, 1);
            temp[2] = (String) recipientTable.getValueAt(i, 2);
            selectedTableModel.addRow(temp);
            generalTabModel.removeRow(i);
        }
        updateCounts();
        // An empty left table leaves the loop idle, but the campaign is still marked unsaved.
        parent.enterNewMode();
    }

    // alle Einträge von der rechten Tabelle (Kunden-E-Mails) in die linke (Empfänger)
    final void removeAllRecipients(ActionEvent evt) {
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();
        // Same last-to-first walk as addAllRecipients, moving every right-table row back into the
        // left table, which is the one that gets saved.
        for (int i = selectedTable.getRowCount() - 1; i >= 0; i--) {
            String[] temp = new String[3];
            temp[0] = (String) selectedTable.getValueAt(i, 0);
            temp[1] = (String) selectedTable.getValueAt(i, 1);
            temp[2] = (String) selectedTable.getValueAt(i, 2);
            generalTabModel.addRow(temp);
            selectedTableModel.removeRow(i);
        }
        updateCounts();
        parent.enterNewMode();
    }

    // Dialog zum Empfänger manuell hinzufügen
    final void openManualEntry(ActionEvent evt) {
        // The dialog is owned by the main frame and receives this panel.
        new RecipientDialog(app.getMainFrame(), this).setVisible(true);
    }

    // Zeilen im Format E-Mail;Anrede;Name in die Empfängertabelle übernehmen
    public void addRecipientsFromText(String text) {
        DefaultTableModel generalTabModel = (DefaultTableModel) recipientTable.getModel();
        // Splits on newline only; empty lines are skipped.
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.isEmpty()) {
                continue;
            }
            // String.split drops trailing empty fields, so a line made only of semicolons, such as
            // ";;", yields no pieces and is skipped.
            String[] pieces = line.split(";");
            if (pieces.length == 0) {
                continue;
            }
            String[] temp = new String[3];
            temp[0] = " " + pieces[0];
            temp[1] = "";
            temp[2] = "";
            if (pieces.length > 2) {
                temp[1] = " " + pieces[1];
                temp[2] = " " + pieces[2];
            }
            // Imported rows go into the left table, so they are stored on the next save.
            generalTabModel.addRow(temp);
        }
        updateCounts();
        parent.enterNewMode();
    }

    /**
     * Row count of the left table, which onSave uses for the locked flag; unsaved rows count too.
     */
    public int getRecipientCount() {
        return recipientTable.getRowCount();
    }

    /**
     * The stored list matches the table only after saveRecipients, and onStartSend sends to its
     * items.
     */
    public NamedList getRecipientList() {
        return recipientList;
    }

    /**
     * Created in initComponents; recipientTable is the left table that gets saved, and
     * selectedTable is the right one that is never stored.
     */
    private JButton addAllButton;
    private JButton addButton;
    private JLabel leftCaptionLabel;
    private JLabel leftCountLabel;
    private JScrollPane leftScrollPane;
    private JButton manualEntryButton;
    private JTable recipientTable;
    private JButton removeAllButton;
    private JButton removeButton;
    private JLabel rightCaptionLabel;
    private JLabel rightCountLabel;
    private JScrollPane rightScrollPane;
    private JTable selectedTable;
}
