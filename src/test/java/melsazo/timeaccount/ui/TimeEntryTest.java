/*
 * Drives the time account module of the main window through the ReportsUi helpers. setUp creates
 * one account with a unique number and an hourly rate of 80,00. record selects that account's row,
 * records hours in the entry dialog and returns the messages shown. shown filters the entry panel
 * to one month of 2023 and reads the listed dates. All tests share the account; their entries fall
 * in different months, and refused entries are not stored.
 */
package melsazo.timeaccount.ui;

import static melsazo.booking.ui.ReportsUi.button;
import static melsazo.booking.ui.ReportsUi.click;
import static melsazo.booking.ui.ReportsUi.field;
import static melsazo.booking.ui.ReportsUi.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.TestSupport;
import melsazo.booking.ui.ReportsUi;
import melsazo.dto.lookup.FieldStore;
import melsazo.dto.lookup.PersonRecord;

/** Time accounts and hours recorded on them, from the time account module of the main window. */
class TimeEntryTest {

    static AppContext app;
    static TimeAccountPanel accounts;
    /**
     * "TK" plus up to five digits, e.g. TK48213.
     */
    static String number = "TK" + System.nanoTime() % 100000;

    @BeforeAll
    static void setUp() throws Exception {
        ReportsUi.frame();
        app = TestSupport.local();
        ReportsUi.openModule(309);
        accounts = ReportsUi.find(app.getMainFrame(), TimeAccountPanel.class);
        // Buttons are found by label; waitFor returns the dialog once it is showing.
        click(button(accounts, "Zeitkonto anlegen"));
        TimeAccountDialog dialog = ReportsUi.waitFor(TimeAccountDialog.class);
        onEdt(() -> {
            type(dialog, "numberField", number);
            type(dialog, "nameField", "Projekt " + number);
            // Amounts use the decimal comma.
            type(dialog, "standardRateField", "80,00");
        });
        click(field(dialog, "saveButton"));
        // Waits until saving has closed the dialog, so the account exists before any test runs.
        ReportsUi.waitUntilHidden(dialog);
    }

    /**
     * Wraps the checked exceptions of the field lookup, so it can run inside onEdt lambdas.
     */
    static void type(Object owner, String name, String text) {
        try {
            ReportsUi.<JTextField>field(owner, name).setText(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records hours on the new account; returns the messages the dialog showed. */
    static java.util.List<String> record(String date, String hours, boolean flatTravel) throws Exception {
        // The ReportsUi instance collects the messages shown while it is open.
        try (ReportsUi ui = new ReportsUi()) {
            JTable table = field(accounts, "accountTable");
            onEdt(() -> {
                for (int i = 0; i < table.getRowCount(); i++) {
                    // Exact match without trimming; if no row matches, nothing is selected and the
                    // account field check below fails.
                    if (number.equals(table.getValueAt(i, 0))) {
                        table.setRowSelectionInterval(i, i);
                    }
                }
            });
            click(button(accounts, "Stunden erfassen"));
            TimeEntryDialog dialog = ReportsUi.waitFor(TimeEntryDialog.class);
            assertEquals(number, dialog.timeAccountField.getText());
            onEdt(() -> {
                type(dialog, "dateField", date);
                type(dialog, "billedHoursField", hours);
                try {
                    ReportsUi.<javax.swing.JTextArea>field(dialog, "descriptionArea").setText("Arbeit");
                    ReportsUi.<JCheckBox>field(dialog, "travelFlatRateBox").setSelected(flatTravel);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            click(field(dialog, "saveButton"));
            // Gives the save and any message time to appear. A dialog still showing, e.g. after a
            // refused save, is hidden so the next call opens a fresh one.
            Thread.sleep(1000);
            if (dialog.isShowing()) {
                onEdt(() -> dialog.setVisible(false));
            }
            return ui.messages;
        }
    }

    @Test
    void savedEntryIsListedForItsPeriodOnly() throws Exception {
        // An empty message list means the save was accepted.
        assertTrue(record("15.03.2023", "2,50", false).isEmpty());
        assertTrue(record("01.03.2023", "1,00", false).isEmpty());
        // The stored records carry the date in firstName and the account number in address.
        assertTrue(new FieldStore(app).getItems().stream()
                .anyMatch(e -> "15.03.2023".equals(((PersonRecord) e).getFirstName())
                        && number.equals(((PersonRecord) e).getAddress())));

        java.util.List<String> march = shown("3");
        assertTrue(march.containsAll(java.util.Arrays.asList("01.03.2023", "15.03.2023")), march.toString());
        // April is empty, so the March entries are not shown for other months.
        assertEquals(0, shown("4").size());
    }

    @Test
    void periodEndsBeforeTheFirstOfTheNextMonth() throws Exception {
        assertTrue(record("30.06.2023", "1,00", false).isEmpty());
        assertTrue(record("01.07.2023", "1,00", false).isEmpty());
        // 30.06 appears only in June and 01.07 only in July, so a month's period ends before the
        // first of the next.
        assertEquals(java.util.Arrays.asList("30.06.2023"), shown("6"));
        assertEquals(java.util.Arrays.asList("01.07.2023"), shown("7"));
    }

    @Test
    void invoiceFromTheShownEntriesHasOnePositionPerEntry() throws Exception {
        assertTrue(record("05.09.2023", "2,50", false).isEmpty());
        assertTrue(record("12.09.2023", "1,00", false).isEmpty());
        assertEquals(2, shown("9").size());
        // Kept to prove that a new editor is opened, not the old one reused.
        melsazo.invoice.ui.InvoiceEditPanel before = app.getPrinter();
        // The window must be visible for the new editor to be showing.
        onEdt(() -> app.getMainFrame().setVisible(true));
        try (ReportsUi ui = new ReportsUi()) {
            onEdt(button(entries(), "Rechnung erstellen")::doClick);
            assertTrue(ui.messages.isEmpty(), ui.messages.toString());
        }
        melsazo.invoice.ui.InvoiceEditPanel editor = app.getPrinter();
        assertTrue(editor != before && editor.isShowing());
        // Positions are read from the invoice held by the new editor.
        java.util.List<melsazo.dict.InvoicePosition> positions = melsazo.ui.InvoiceHelper.getInvoices(
                ReportsUi.<melsazo.dict.Invoice>field(editor, "invoice").getValue());
        assertEquals(2, positions.size());
        assertEquals("05.09.2023 Arbeit", positions.get(0).getDescription());
        // 2,50 hours at the account rate of 80,00 give 2,50 × 80,00 = 200,00.
        assertEquals("2,50", positions.get(0).getFactor().toString());
        assertEquals("80,00", positions.get(0).getPrice().toString());
        assertEquals("200,00", positions.get(0).getTotal().toString());
        assertEquals("12.09.2023 Arbeit", positions.get(1).getDescription());
    }

    static TimeEntryPanel entries() {
        return ReportsUi.find(app.getMainFrame(), TimeEntryPanel.class);
    }

    /** The dates the entry panel lists for the new account in the given month of 2023. */
    static java.util.List<String> shown(String month) throws Exception {
        // Reopens the module and selects the entry panel's tab on every call.
        ReportsUi.openModule(309);
        TimeEntryPanel entries = entries();
        JTabbedPane tabs = (JTabbedPane) entries.getParent();
        onEdt(() -> tabs.setSelectedComponent(entries));
        JTable accountTable = field(entries, "accountTable");
        JTable entryTable = field(entries, "entryTable");
        // Filters and selection are set on the event thread; the row count is read after onEdt
        // returns.
        onEdt(() -> {
            type(entries, "fromMonthField", month);
            type(entries, "fromYearField", "2023");
            type(entries, "toMonthField", month);
            type(entries, "toYearField", "2023");
            for (int i = 0; i < accountTable.getRowCount(); i++) {
                // Values in this table are trimmed before comparing, unlike the table in record.
                if (((String) accountTable.getValueAt(i, 0)).trim().equals(number)) {
                    accountTable.setRowSelectionInterval(i, i);
                }
            }
        });
        java.util.List<String> dates = new java.util.ArrayList<>();
        for (int i = 0; i < entryTable.getRowCount(); i++) {
            // Column 1 of the view holds the date.
            dates.add(((String) entryTable.getValueAt(i, 1)).trim());
        }
        return dates;
    }

    @Test
    void flatTravelIsRefusedOnAnAccountThatBillsTravelByTheHour() throws Exception {
        // The account bills travel by the hour, so a flat-rate entry is refused with exactly one
        // message.
        java.util.List<String> messages = record("20.03.2023", "1,00", true);
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).contains("nicht pauschal"), messages.toString());
    }

    @Test
    void aMovedColumnIsPrintedWithItsOwnValues() throws Exception {
        assertTrue(record("10.10.2023", "3,00", false).isEmpty());
        assertEquals(java.util.Arrays.asList("10.10.2023"), shown("10"));
        JTable entryTable = field(entries(), "entryTable");
        // Moves only the view columns, putting the date first; the model order stays unchanged.
        onEdt(() -> entryTable.moveColumn(1, 0));
        try {
            String html = melsazo.fromTemplate.HtmlPrinter.tableToHtml(entryTable);
            assertTrue(html.startsWith("<table class=\"clTab\"><tr><th >Datum</th>"), html);
            // (?s) lets the dot span line breaks; the group holds the first cell's content, which
            // must be the date.
            String firstCell = html.replaceFirst("(?s).*?<td[^>]*>(.*?)</td>.*", "$1");
            assertEquals("10.10.2023", firstCell.trim(), html);
        } finally {
            // Restores the order, because shown reads view column 1 as the date in later tests.
            onEdt(() -> entryTable.moveColumn(0, 1));
        }
    }
}
