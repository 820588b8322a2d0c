/*
 * Drives the expense list of the main window and its edit dialog through the ReportsUi helpers,
 * then reads the stored expense back through ExpenseDao by its unique description. Each test first
 * calls ReportsUi.frame() and then opens the expense view on the event thread before looking up
 * the ExpenseListPanel. Dialogs are awaited with waitFor and waitUntilHidden before the store is
 * queried. Field values are set inside a single onEdt block, where the checked exception of field
 * is rethrown as an IllegalStateException.
 */
package melsazo.expenses.dialog;

import static melsazo.booking.ui.ReportsUi.click;
import static melsazo.booking.ui.ReportsUi.field;
import static melsazo.booking.ui.ReportsUi.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.booking.ui.ReportsUi;
import melsazo.dict.Expense;
import melsazo.dictionary.ExpenseDao;
import melsazo.ui.MessageDialog;
import melsazo.ui.Money;
import melsazo.ui2.AppUtils;

class ExpenseEditDialogTest {

    /**
     * Returns the current text of the named text field, which is read by reflection.
     */
    static String text(Object owner, String name) throws Exception {
        return ReportsUi.<JTextField>field(owner, name).getText();
    }

    static Expense stored(String description) {
        // Looks up expenses through variant 1 with the where clause bez='description'. Exactly one
        // row must match, which is why every description carries nanoTime.
        List<?> rows = ExpenseDao.findByVariant(1, Collections.singletonList("bez='" + description + "'"), -1);
        assertEquals(1, rows.size());
        return (Expense) rows.get(0);
    }

    /**
     * From the expense list of the main window: a new expense of 119,00 gross at 19 % is split into
     * 100,00 net and 19,00 VAT, saved, opened again from the list and saved unchanged.
     */
    @Test
    void expenseIsSavedWithItsVatSplitAndKeepsItOnReopening() throws Exception {
        ReportsUi.frame();
        String description = "Taxi " + System.nanoTime();
        try (ReportsUi ui = new ReportsUi()) {
            onEdt(() -> TestSupport.local().getMainFrame().showExpenses());
            ExpenseListPanel list = ReportsUi.find(TestSupport.local().getMainFrame(), ExpenseListPanel.class);

            click(field(list, "addButton"));
            ExpenseEditDialog dialog = ReportsUi.waitFor(ExpenseEditDialog.class);
            JComboBox<String> rate = field(dialog, "taxRateCombo");
            onEdt(() -> {
                try {
                    ReportsUi.<JTextField>field(dialog, "titleField").setText(description);
                    // The 19 % entry is selected by its Money display string and added to the
                    // combo first if it is not there.
                    AppUtils.selectOrAddItem(new Money(19L).toDisplayString(), rate);
                    // 119,00 gross at 19 % splits into 119 / 1,19 = 100,00 net and 19,00 VAT,
                    // which the two next asserts expect in the dialog.
                    ReportsUi.<JTextField>field(dialog, "grossAmountField").setText("119,00");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // Money display strings are compared, so the expected values use the same number
            // format as the fields.
            assertEquals(new Money(100L).toDisplayString(), text(dialog, "netAmountField"));
            assertEquals(new Money(19L).toDisplayString(), text(dialog, "vatField"));
            click(field(dialog, "saveButton"));
            ReportsUi.waitUntilHidden(dialog);

            Expense saved = stored(description);
            assertEquals(new Money(100L).toDisplayString(), saved.getNetAmount().toDisplayString());
            assertEquals(new Money(19L).toDisplayString(), saved.getVatAmount().toDisplayString());
            assertEquals(new Money(119L).toDisplayString(), saved.getGrossAmount().toDisplayString());

            // Scans every row of the list model and keeps the last row whose description matches;
            // row stays -1 when none does.
            int row = -1;
            for (int i = 0; i < list.model.getRowCount(); i++) {
                if (((Expense) list.model.getRow(i)).getDescription().equals(description)) {
                    row = i;
                }
            }
            // Copied into an effectively final variable so that the onEdt lambda can use it.
            int selected = row;
            onEdt(() -> list.table.setRowSelectionInterval(selected, selected));
            click(field(list, "editButton"));
            ExpenseEditDialog again = ReportsUi.waitFor(ExpenseEditDialog.class);
            assertEquals(new Money(100L).toDisplayString(), text(again, "netAmountField"));
            JButton save = field(again, "saveButton");
            // If the reopened dialog starts with save disabled, its edit button is clicked first
            // so that it can be saved.
            if (!save.isEnabled()) {
                onEdt(((JButton) ReportsUi.field(again, "editButton"))::doClick);
            }
            click(save);
            ReportsUi.waitUntilHidden(again);
            assertEquals(new Money(100L).toDisplayString(), stored(description).getNetAmount().toDisplayString());
            // ui.messages holds any messages shown during the test, and the round trip must not
            // have raised one.
            assertTrue(ui.messages.isEmpty(), ui.messages.toString());
        }
    }

    /** A gross amount of 300.000,01 entered in a new expense is stored and loaded with its cent. */
    @Test
    void sixFigureGrossAmountKeepsItsCents() throws Exception {
        ReportsUi.frame();
        String description = "Maschine " + System.nanoTime();
        onEdt(() -> TestSupport.local().getMainFrame().showExpenses());
        click(field(ReportsUi.find(TestSupport.local().getMainFrame(), ExpenseListPanel.class), "addButton"));
        ExpenseEditDialog dialog = ReportsUi.waitFor(ExpenseEditDialog.class);
        onEdt(() -> {
            try {
                ReportsUi.<JTextField>field(dialog, "titleField").setText(description);
                // The gross amount is typed in Money's own display format, so the field gets the
                // same text the final asserts compare against.
                ReportsUi.<JTextField>field(dialog, "grossAmountField").setText(new Money(300000L, 1).toDisplayString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        click(field(dialog, "saveButton"));
        ReportsUi.waitUntilHidden(dialog);
        // A second read by id through ExpenseDao.load tests the single-record path as well as the
        // list query used by stored().
        Expense loaded = new Expense();
        loaded.setId(stored(description).getId());
        ExpenseDao.load(loaded);
        assertEquals(new Money(300000L, 1).toDisplayString(), stored(description).getGrossAmount().toDisplayString());
        assertEquals(new Money(300000L, 1).toDisplayString(), loaded.getGrossAmount().toDisplayString());
    }

    /**
     * A capital asset of 200,00 net, above the first limit of 150,01, is refused without a
     * description.
     */
    @Test
    void assetAboveTheLimitNeedsADescription() throws Exception {
        ReportsUi.frame();
        onEdt(() -> TestSupport.local().getMainFrame().showExpenses());
        ExpenseListPanel list = ReportsUi.find(TestSupport.local().getMainFrame(), ExpenseListPanel.class);
        click(field(list, "addButton"));
        ExpenseEditDialog dialog = ReportsUi.waitFor(ExpenseEditDialog.class);
        JComboBox<String> rate = field(dialog, "taxRateCombo");
        onEdt(() -> {
            try {
                // An empty title leaves the asset without the description that the save requires.
                ReportsUi.<JTextField>field(dialog, "titleField").setText("");
                ReportsUi.<JCheckBox>field(dialog, "commercialGoodCheckBox").setSelected(true);
                AppUtils.selectOrAddItem(new Money(19L).toDisplayString(), rate);
                // 238,00 gross at 19 % is 238 / 1,19 = 200,00 net, above the limit named in the
                // description.
                ReportsUi.<JTextField>field(dialog, "grossAmountField").setText("238,00");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        click(field(dialog, "saveButton"));
        MessageDialog message = ReportsUi.waitFor(MessageDialog.class);
        String text = ReportsUi.<JTextArea>field(message, "messageArea").getText();
        // open is read before dispose() hides the dialog, and the asserts come last, so the dialog
        // is disposed even when they fail.
        onEdt(() -> message.setVisible(false));
        boolean open = dialog.isShowing();
        onEdt(dialog::dispose);
        assertTrue(text.contains(TestSupport.local().getText(361)), text);
        assertTrue(open);
    }
}
