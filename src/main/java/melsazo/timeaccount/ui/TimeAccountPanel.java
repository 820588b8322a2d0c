package melsazo.timeaccount.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import melsazo.AppContext;
import melsazo.dto.lookup.AbsenceRecord;

/** The list of the time accounts. It allows to create, change and delete
 * time accounts and to record hours on them. */
public class TimeAccountPanel extends JPanel implements TimeEntryListener {
    /** the application */
    private AppContext appContext;
    /** the time accounts in the order of the table rows */
    private List<AbsenceRecord> accounts = new ArrayList<AbsenceRecord>();

    /**
     * Its rows match the accounts list by index, and refresh always rebuilds both together.
     */
    private JTable accountTable;

    /** the constructor
     * @param appContext  the application */
    public TimeAccountPanel(AppContext appContext) {
        this.appContext = appContext;
        initComponents();
        refresh();
    }

    private void initComponents() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton createButton = new JButton("Zeitkonto anlegen");
        createButton.addActionListener(new ForwardActionOne(this));
        buttonPanel.add(createButton);
        JButton changeButton = new JButton("Zeitkonto ändern");
        changeButton.addActionListener(new ForwardActionTwo(this));
        buttonPanel.add(changeButton);
        JButton deleteButton = new JButton("Zeitkonto löschen");
        deleteButton.addActionListener(new ForwardActionThree(this));
        buttonPanel.add(deleteButton);
        JButton recordButton = new JButton("Stunden erfassen");
        recordButton.addActionListener(new ForwardActionFour(this));
        buttonPanel.add(recordButton);
        JButton refreshButton = new JButton("Aktualisieren");
        refreshButton.addActionListener(new ForwardActionFive(this));
        buttonPanel.add(refreshButton);

        // Starts with no rows; refresh fills it at the end of construction.
        accountTable = new JTable(new EditableTableModel(this, new Object[0][], new String[] {
            "Nummer", "Bezeichnung", "Status", "gültig ab", "gültig bis", "Kontingent", "gebucht", "Standardsatz"
        }));
        accountTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // No row sorter is installed and columns cannot be moved, so a selected view row indexes
        // the accounts list directly.
        accountTable.getTableHeader().setReorderingAllowed(false);
        accountTable.addMouseListener(new OwnerMousePressAdapter(this));

        setLayout(new BorderLayout());
        add(buttonPanel, BorderLayout.NORTH);
        add(new JScrollPane(accountTable), BorderLayout.CENTER);
    }

    /** To fill the table from the time accounts, without "Urlaub" and "Krankheit" */
    public void refresh() {
        EditableTableModel model = (EditableTableModel) accountTable.getModel();
        // The table rows and the accounts list are cleared together so their indexes keep
        // matching.
        model.setRowCount(0);
        accounts.clear();
        for (AbsenceRecord account : (List<AbsenceRecord>) appContext.getDatabase().getTimeAccounts().getItems()) {
            // Accounts labelled "Urlaub" or "Krankheit" are never listed, so this panel cannot
            // change or delete them.
            if ("Urlaub".equals(account.getLabel()) || "Krankheit".equals(account.getLabel())) {
                continue;
            }
            accounts.add(account);
            // The value order must match the header columns given in initComponents.
            model.addRow(new Object[] {
                account.getName(), account.getLabel(), account.isApproved() ? "aktiv" : "inaktiv",
                account.getPeriod(), account.getPeriodEnd(), account.getUnit(), account.getHalfDay(),
                account.getStartDate()
            });
        }
    }

    /** @return the time account of the selected row, or null */
    private AbsenceRecord selectedAccount() {
        // Shows an error message and returns null when no row is selected, so callers only have to
        // check for null.
        int row = accountTable.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(this, "Bitte wählen Sie ein Zeitkonto aus.",
                    appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return accounts.get(row);
    }

    /** to create a new time account
     * @param actionEvent  the action event */
    void onFirstAction(ActionEvent actionEvent) {
        new TimeAccountDialog(appContext.getMainFrame(), appContext, null, this).setVisible(true);
    }

    /** to change the selected time account
     * @param actionEvent  the action event */
    void onSecondAction(ActionEvent actionEvent) {
        AbsenceRecord account = selectedAccount();
        if (account != null) {
            new TimeAccountDialog(appContext.getMainFrame(), appContext, account, this).setVisible(true);
        }
    }

    /** to delete the selected time account after a confirmation
     * @param actionEvent  the action event */
    void onThirdAction(ActionEvent actionEvent) {
        AbsenceRecord account = selectedAccount();
        if (account == null) {
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Zeitkonto \"" + account.getLabel() + "\" löschen?",
                appContext.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // The store is saved right after the removal, then the table and the navigator tree are
        // reloaded.
        appContext.getDatabase().getTimeAccounts().remove(account);
        appContext.getDatabase().getTimeAccounts().save();
        refresh();
        appContext.getMainFrame().getNavigator().getTree().refresh();
    }

    /** to record hours, on the selected time account if there is one
     * @param actionEvent  the action event */
    void onFourthAction(ActionEvent actionEvent) {
        // Unlike change and delete, no selection is needed here; the account number field then
        // stays empty.
        TimeEntryDialog dialog = new TimeEntryDialog(appContext, null, this, null);
        int row = accountTable.getSelectedRow();
        if (row >= 0) {
            // Pre-fills the number of the selected row's account.
            dialog.timeAccountField.setText(accounts.get(row).getName());
        }
        dialog.setVisible(true);
    }

    /** to reload the table
     * @param actionEvent  the action event */
    void onFifthAction(ActionEvent actionEvent) {
        refresh();
    }

    /** a double click changes the time account of the row
     * @param mouseEvent  the mouse pressed event */
    void onMousePressed(MouseEvent mouseEvent) {
        // Checked on every press. The second press of a double click opens the change dialog, and
        // a third quick press counts 3 and does nothing.
        if (mouseEvent.getClickCount() == 2) {
            // onSecondAction receives null as its event.
            onSecondAction(null);
        }
    }

    /** the booked hours of the account have changed */
    @Override
    public void onEntrySaved() {
        // Reloads all rows; the current selection is not kept.
        refresh();
    }
}
