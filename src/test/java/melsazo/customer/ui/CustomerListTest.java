/*
 * Drives the customer list panel and the customer dialog through SwingDriver, then checks the
 * results directly in the database with JDBC queries on the kunde, transaktion and hist tables.
 * Every test builds its own panel or dialog from the AppContext that portal() prepares once.
 * Customer names and numbers carry System.nanoTime(), so rows from earlier runs never match. The
 * steps must run in order: a dialog is awaited with waitFor before its fields are read, and the
 * database is queried only after the dialog is hidden or a waitUntil condition holds.
 */
package melsazo.customer.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.dict.Customer;
import melsazo.dictionary.TableDispatcher;
import melsazo.locale.Translator;
import melsazo.ui.AdDialog;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.MessageDialog;

/**
 * A customer is added, changed and deleted through the customer list's own buttons and dialog.
 */
class CustomerListTest {

    /**
     * Shared by all tests and set once in portal() before any test runs.
     */
    static AppContext ctx;

    @BeforeAll
    static void portal() {
        // The Translator language comes from the local test setup and is set before
        // TestSupport.portal() builds the context.
        Translator.setLanguage(TestSupport.local().getLanguage());
        ctx = TestSupport.portal();
    }

    @Test
    void customerAddedEditedDeletedFromTheList() throws Exception {
        // The one-element array lets the lambda that runs on the event thread hand the new panel
        // back, because a lambda can only capture effectively final locals.
        EntityListPanel[] list = new EntityListPanel[1];
        SwingDriver.onEdt(() -> list[0] = new EntityListPanel(ctx));
        EntityListPanel panel = list[0];
        // The panel's table is read by reflection; the filter check counts its rows, and the edit
        // and delete steps set its selection.
        JTable table = SwingDriver.field(panel, "table");
        // The nanoTime suffix, as in "Kunde 123456789", makes the name unique, so the filter later
        // matches this customer alone.
        String name = "Kunde " + System.nanoTime();

        SwingDriver.click(SwingDriver.field(panel, "addButton"));
        CustomerDialog dialog = SwingDriver.waitFor(CustomerDialog.class);
        String number = ((JTextField) SwingDriver.field(dialog, "numberField")).getText();
        // The add dialog opens with a number already filled in, and that number is the key that
        // city(), count() and history() query by.
        assertFalse(number.isEmpty(), "a new customer gets the next number");
        SwingDriver.type(dialog, "recipient1Field", name);
        SwingDriver.type(dialog, "cityField", "Bonn");
        SwingDriver.click(SwingDriver.field(dialog, "saveButton"));
        // The test waits until the dialog is hidden so that the save is done before kunde is read.
        SwingDriver.waitUntilHidden(dialog);
        assertEquals("Bonn", city(number));

        // The filter text is set and the filter is applied in the same event-thread task;
        // applyFilter gets null as its event argument.
        SwingDriver.onEdt(() -> {
            ((JTextField) fieldOf(panel, "filterField")).setText(name);
            panel.applyFilter(null);
        });
        // Exactly one row shows that the unique name matched only the customer just saved.
        assertEquals(1, table.getRowCount(), "the filter finds the new customer");
        // The edit button acts on the selected row, so row 0 is selected first; it is the only row
        // the filter leaves.
        SwingDriver.onEdt(() -> table.setRowSelectionInterval(0, 0));
        SwingDriver.click(SwingDriver.field(panel, "editButton"));
        dialog = SwingDriver.waitFor(CustomerDialog.class);
        assertEquals(name, ((JTextField) SwingDriver.field(dialog, "recipient1Field")).getText());
        SwingDriver.type(dialog, "cityField", "Köln");
        SwingDriver.click(SwingDriver.field(dialog, "saveButton"));
        SwingDriver.waitUntilHidden(dialog);
        assertEquals("Köln", city(number), "the change is written");

        // The filter is still set, so row 0 is still this customer when the delete button is
        // clicked.
        SwingDriver.onEdt(() -> table.setRowSelectionInterval(0, 0));
        SwingDriver.click(SwingDriver.field(panel, "deleteButton"));
        // The confirmation dialog's button is found by its translated label.
        SwingDriver.press(AdDialog.class, ctx.translate("bestaetigen"));
        // The row count is polled until it reaches 0 instead of being asserted once.
        SwingDriver.waitUntil(() -> count(number) == 0, "the customer is deleted");
        // At least three history rows are expected, one each for the insert, the update and the
        // delete; the >= allows extra entries.
        assertTrue(history(number) >= 3, "insert, update and delete are logged");
    }

    @Test
    void numberOfAnotherCustomerIsRefused() throws Exception {
        EntityListPanel[] list = new EntityListPanel[1];
        SwingDriver.onEdt(() -> list[0] = new EntityListPanel(ctx));
        SwingDriver.click(SwingDriver.field(list[0], "addButton"));
        CustomerDialog first = SwingDriver.waitFor(CustomerDialog.class);
        String number = ((JTextField) SwingDriver.field(first, "numberField")).getText();
        // The first customer is saved with only its suggested number, so that number now exists in
        // kunde.
        SwingDriver.click(SwingDriver.field(first, "saveButton"));
        SwingDriver.waitUntilHidden(first);

        SwingDriver.click(SwingDriver.field(list[0], "addButton"));
        CustomerDialog second = SwingDriver.waitFor(CustomerDialog.class);
        // Typing the first customer's number into the second dialog makes its save collide with
        // the existing row.
        SwingDriver.type(second, "numberField", number);
        SwingDriver.click(SwingDriver.field(second, "saveButton"));
        MessageDialog box = SwingDriver.waitFor(MessageDialog.class);
        String message = ((JTextArea) SwingDriver.field(box, "messageArea")).getText();
        // The whole message is passed as the failure text, so a different message shows up in the
        // test report.
        assertTrue(message.contains(ctx.translate("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.")), message);
        SwingDriver.press(MessageDialog.class, ctx.translate("schliessen"));
        SwingDriver.waitUntilHidden(box);
        // After the error box closes, the second dialog must still be showing, so another number
        // can be chosen.
        assertTrue(second.isShowing(), "the dialog stays open");
        JButton cancel = SwingDriver.field(second, "cancelButton");
        SwingDriver.click(cancel);
        SwingDriver.waitUntilHidden(second);
        // There is still exactly one row with that number, so the refused save wrote nothing.
        assertEquals(1, count(number));
    }

    @Test
    void escapeReleasesTheLockOfTheEditedCustomer() throws Exception {
        Customer customer = new Customer();
        // The number is "E" plus nanoTime modulo 100000000. For example, 1234567890123 gives
        // "E67890123".
        customer.setNumber("E" + System.nanoTime() % 100000000L);
        // The value returned by the insert is kept as the customer's value; locks() uses it as the
        // object id in transaktion.
        customer.setValue(TableDispatcher.insert("kunde", customer));
        // invokeLater returns at once, so the test thread goes on to waitFor while the dialog is
        // being shown; the save callback does nothing.
        SwingUtilities.invokeLater(() -> new CustomerDialog(ctx, "kunde", customer, c -> { }).setVisible(true));
        CustomerDialog dialog = SwingDriver.waitFor(CustomerDialog.class);
        assertEquals(1, locks(customer.getValue()), "opening the customer locks it");
        JTextField field = SwingDriver.field(dialog, "cityField");
        // A KEY_PRESSED event for Escape, with no modifiers and no key char, is sent straight to
        // the city field instead of clicking Cancel.
        SwingDriver.onEdt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        SwingDriver.waitUntilHidden(dialog);
        assertEquals(0, locks(customer.getValue()), "Escape releases the lock as Cancel does");
    }

    /**
     * Used inside the onEdt lambda, where the checked exception of SwingDriver.field is rethrown
     * as an IllegalStateException.
     */
    private static Object fieldOf(Object owner, String name) {
        try {
            return SwingDriver.field(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the ort column of the customer with this objnummer, or null when no such row exists.
     */
    private static String city(String number) throws Exception {
        try (PreparedStatement st = DbConnection.getInstance().getConnection()
                .prepareStatement("select ort from kunde where objnummer=?")) {
            st.setString(1, number);
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Unlike the other query helpers, it declares no checked exception, so it can be called from
     * the waitUntil condition.
     */
    private static int count(String number) {
        try (PreparedStatement st = DbConnection.getInstance().getConnection()
                .prepareStatement("select count(*) from kunde where objnummer=?")) {
            st.setString(1, number);
            ResultSet rs = st.executeQuery();
            // count(*) always returns one row, so next() is not checked.
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts the lock rows in transaktion for table kunde and the given object id; 1 means the
     * customer is locked.
     */
    private static int locks(int customerId) throws Exception {
        try (PreparedStatement st = DbConnection.getInstance().getConnection()
                .prepareStatement("select count(*) from transaktion where tab=? and objid_lock=?")) {
            st.setString(1, "kunde");
            st.setInt(2, customerId);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Counts the hist rows whose obj_nr is the customer number.
     */
    private static int history(String number) throws Exception {
        try (PreparedStatement st = DbConnection.getInstance().getConnection()
                .prepareStatement("select count(*) from hist where obj_nr=?")) {
            st.setString(1, number);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }
}
