/*
 * Checks the report screens and report queries against the 1997 data set, which is stored once
 * before all tests. setUp opens the frame and the local context, stores the invoices, the expense
 * and one position of the March invoice, then opens the reports module and finds its
 * StatisticsPanel, which every test shares. Most tests reach private components by name through
 * ReportsUi.field and change selections on the event thread through onEdt. Tests that add data use
 * 1996 or 1985, so the 1997 figures stay the same in any test order.
 */
package melsazo.booking.ui;

import static melsazo.booking.ui.ReportsUi.field;
import static melsazo.booking.ui.ReportsUi.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.TestSupport;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dictionary.InvoicePositionDao;
import melsazo.report.chart.BalanceReportPanel;
import melsazo.report.chart.PeriodReportPanel;
import melsazo.statistics.DateBounds;
import melsazo.statistics.StatisticsPanel;
import melsazo.ui.Money;
import melsazo.ui2.AppUtils;

/**
 * The reports of 1997, a year no other test uses: two paid invoices (119,00 in March and 238,00 in
 * June) and one expense (59,50 in April, account Bürobedarf).
 */
class YearlyReportTest {

    /**
     * Set once in setUp and shared by all tests.
     */
    static AppContext app;
    static StatisticsPanel statistics;

    @BeforeAll
    static void setUp() throws Exception {
        ReportsUi.frame();
        app = TestSupport.local();
        // Paid on 10 March with 100 + 19 = 119; R97-2 is invoiced on 1 May but paid on 5 June,
        // with 200 + 38 = 238.
        Invoice march = invoice("R97-1", date(1997, 3, 1), date(1997, 3, 10), 100, 19);
        invoice("R97-2", date(1997, 5, 1), date(1997, 6, 5), 200, 38);
        Expense expense = new Expense();
        expense.setObjectNumber("A97-1");
        expense.setInvoiceDate(date(1997, 4, 2));
        expense.setDescription("Druckerpapier");
        expense.setExpenseAccountName("Bürobedarf");
        // 50 net plus 9,50 VAT gives 59,50 gross, at 19 %.
        expense.setNetAmount(new Money(50L));
        expense.setVatRate(new Money(19L));
        expense.setVatAmount(new Money(9L, 50));
        expense.setGrossAmount(new Money(59L, 50));
        ExpenseDao.save(expense);
        InvoicePosition position = new InvoicePosition();
        // The position needs the id that InvoiceDao.insert set on the March invoice; its total of
        // 100 is the price 50 times the factor 2.
        position.setInvoiceId(march.getId());
        position.setPosition(1);
        position.setCode("B97");
        position.setDescription("Beratung");
        position.setUnit("Std");
        position.setPrice(new Money(50L));
        position.setFactor(new Money(2L));
        position.setTotal(new Money(100L));
        InvoicePositionDao.save(position);
        ReportsUi.openModule(588);
        statistics = ReportsUi.find(app.getMainFrame(), StatisticsPanel.class);
    }

    /**
     * Every invoice is paid and taxed at 19 %, and gross is net plus tax, so net 100 and tax 19
     * give 119.
     */
    static Invoice invoice(String number, Date date, Date paid, long net, long tax) throws Exception {
        Invoice invoice = new Invoice();
        invoice.setObjectNumber(number);
        invoice.setInvoiceType("Rechnung");
        invoice.setInvoiceDate(date);
        invoice.setPaidOn(paid);
        invoice.setPaymentStatus("bezahlt");
        invoice.setNetTotal(new Money(net));
        invoice.setTaxRate(new Money(19L));
        invoice.setTaxAmount(new Money(tax));
        invoice.setGrossTotal(new Money(net + tax));
        InvoiceDao.insert(invoice);
        return invoice;
    }

    static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time, so each date is at midnight; the month is shifted because
        // Calendar counts months from 0, so date(1997, 3, 1) is 1 March 1997.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    /**
     * Expected amounts are formatted by Money itself, so the assertions follow its display format.
     */
    static String money(long euros, int cents) {
        return new Money(euros, cents).toDisplayString();
    }

    static String text(Object owner, String name) throws Exception {
        return ReportsUi.<JTextField>field(owner, name).getText();
    }

    /** The yearly tab of the statistics, showing 1997; its balance tab is the selected one. */
    static ReportPanel yearly() throws Exception {
        ReportPanel yearly = field(statistics, "chartTab");
        JTabbedPane tabs = field(statistics, "tabbedPane");
        JComboBox<String> year = field(yearly, "yearSelector");
        // The tab is selected and the year chosen on the event thread; selectOrAddItem adds 1997
        // to the box if it is missing.
        onEdt(() -> {
            tabs.setSelectedComponent(yearly);
            AppUtils.selectOrAddItem("1997", year);
        });
        return yearly;
    }

    @Test
    void yearlyBalanceSumsInvoicesAndExpensesWithRunningBalance() throws Exception {
        SaldoPanel saldo = field(yearly(), "firstTab");
        // Invoices 119 + 238 = 357 gross and the expense is shown negative; the totals are net 300
        // − 50 = 250, tax 57 − 9,50 = 47,50 and gross 357 − 59,50 = 297,50.
        assertEquals("2", text(saldo, "invoiceCount"));
        assertEquals(money(300, 0), text(saldo, "invoiceNet"));
        assertEquals(money(57, 0), text(saldo, "invoiceTax"));
        assertEquals(money(357, 0), text(saldo, "invoiceGross"));
        assertEquals("1", text(saldo, "expenseCount"));
        assertEquals("-" + money(9, 50), text(saldo, "expenseTax"));
        assertEquals("-" + money(59, 50), text(saldo, "expenseGross"));
        assertEquals(money(250, 0), text(saldo, "totalNet"));
        assertEquals(money(47, 50), text(saldo, "totalTax"));
        assertEquals(money(297, 50), text(saldo, "totalGross"));

        // Entries follow the paid dates. Row 1 is R97-1 with a running balance of 119, row 2 the
        // expense with 119 − 59,50 = 59,50, row 3 R97-2, and row 4 ends at 59,50 + 238 = 297,50.
        // Invoice numbers sit in column 1, expense numbers in column 2.
        JTable ledger = field(saldo, "table");
        assertEquals(5, ledger.getRowCount());
        assertEquals("R97-1", ledger.getValueAt(1, 1));
        assertTrue(((String) ledger.getValueAt(1, 7)).startsWith(money(119, 0)));
        assertEquals("A97-1", ledger.getValueAt(2, 2));
        assertTrue(((String) ledger.getValueAt(2, 7)).startsWith(money(59, 50)));
        assertEquals("R97-2", ledger.getValueAt(3, 1));
        assertTrue(((String) ledger.getValueAt(4, 7)).startsWith(money(297, 50)));
    }

    @Test
    void balanceCsvHoldsTheTotalsAndTheLedgerRows() throws Exception {
        SaldoPanel saldo = field(yearly(), "firstTab");
        // buildCsv is called by name through ReportsUi.call; its rows carry the paid dates 10.03
        // and 05.06, use semicolons as separators and show the expense amount as negative.
        String csv = ReportsUi.call(saldo, "buildCsv");
        assertTrue(csv.contains(app.getText(183) + ";" + money(357, 0) + ";"), csv);
        assertTrue(csv.contains("10.03.1997;R97-1;;Rechnung;;" + money(119, 0)), csv);
        assertTrue(csv.contains("02.04.1997;;A97-1;Druckerpapier;;;-" + money(59, 50)), csv);
        assertTrue(csv.contains("05.06.1997;R97-2;;Rechnung;;" + money(238, 0)), csv);
    }

    @Test
    void monthlyBalanceShowsOnlyTheMonth() throws Exception {
        PeriodReportPanel monthly = field(statistics, "summaryTab");
        JComboBox<String> month = field(monthly, "monthBox");
        JComboBox<String> year = field(monthly, "yearBox");
        JTabbedPane tabs = field(statistics, "tabbedPane");
        onEdt(() -> {
            tabs.setSelectedComponent(monthly);
            AppUtils.selectOrAddItem("1997", year);
            // Index 2 is the third entry of the month box; only R97-1, paid on 10 March, falls in
            // it, and the April expense does not.
            month.setSelectedIndex(2);
        });
        BalanceReportPanel balance = field(monthly, "firstTab");
        assertEquals("1", text(balance, "invoiceCount"));
        assertEquals(money(119, 0), text(balance, "invoiceGross"));
        assertEquals("0", text(balance, "expenseCount"));
    }

    @Test
    void categoriesGroupExpensesByTheirAccount() throws Exception {
        ReportPanel yearly = yearly();
        JTabbedPane tabs = field(yearly, "tabs");
        BookingPanel categories = field(yearly, "secondTab");
        onEdt(() -> tabs.setSelectedComponent(categories));
        JTable expenses = field(field(categories, "summaryTab"), "expenseTable");
        // The account name is read with a leading space, which the assertion expects.
        String account = (String) expenses.getValueAt(0, 0);
        // The inner tabs go back to index 0 so the balance tab is selected again for the other
        // tests that call yearly().
        onEdt(() -> tabs.setSelectedIndex(0));
        assertEquals(" Bürobedarf", account);
    }

    @Test
    void journalTotalsKeepVatAndGrossApart() throws Exception {
        InvoiceFilter filter = new InvoiceFilter();
        filter.setStartDate(date(1997, 1, 1));
        filter.setEndDate(date(1997, 12, 31));
        // An empty table model with 13 columns; loadRows fills it and returns the totals.
        JTable table = new JTable(new javax.swing.table.DefaultTableModel(0, 13));
        Totals totals = new ReportLoader(app, filter).loadRows(table);
        // One row for 1997, with the totals of R97-1: 100 net, 19 VAT, 119 gross.
        assertEquals(1, table.getRowCount());
        assertEquals(money(100, 0), totals.getNet().toDisplayString());
        assertEquals(money(19, 0), totals.getTax().toDisplayString());
        assertEquals(money(119, 0), totals.getGross().toDisplayString());
    }

    @Test
    void positionSumsAreGroupedWithTheirVatRate() throws Exception {
        ReportFilter filter = new ReportFilter();
        filter.setFrom(date(1997, 1, 1));
        filter.setTo(date(1997, 12, 31));
        JTable table = new JTable(new javax.swing.table.DefaultTableModel(0, 6));
        AmountSet sums = new ReportQuery(app, filter).fillTable(table);
        // Column 4 holds 19, the VAT of the 100 position at 19 %, and getExpenses holds 100 + 19 =
        // 119.
        assertEquals(1, table.getRowCount());
        assertEquals("B97", table.getValueAt(0, 0));
        assertEquals(money(19, 0), table.getValueAt(0, 4));
        assertEquals(money(119, 0), sums.getExpenses().toDisplayString());
    }

    @Test
    void positionSumsKeepTheirCentsAtSixFigures() throws Exception {
        // Three 1996 positions of 100000, 100000 and 100000,01 must add up to 300000,01 in column
        // 3 without losing the cent.
        Invoice invoice = invoice("R96-1", date(1996, 3, 1), date(1996, 3, 10), 300000, 57000);
        for (Money total : new Money[] {new Money(100000L), new Money(100000L), new Money(100000L, 1)}) {
            InvoicePosition position = new InvoicePosition();
            position.setInvoiceId(invoice.getId());
            position.setCode("M96");
            position.setDescription("Maschine");
            position.setTotal(total);
            InvoicePositionDao.save(position);
        }
        ReportFilter filter = new ReportFilter();
        filter.setFrom(date(1996, 1, 1));
        filter.setTo(date(1996, 12, 31));
        JTable table = new JTable(new javax.swing.table.DefaultTableModel(0, 6));
        new ReportQuery(app, filter).fillTable(table);
        assertEquals(money(300000, 1), table.getValueAt(0, 3));
    }

    @Test
    void yearRangeCoversInvoicesOlderThanAnyExpense() throws Exception {
        invoice("R85-1", date(1985, 2, 1), date(1985, 2, 3), 10, 1);
        // The static loaded field of DateBounds is reset through reflection so that getMinYear is
        // computed again with the 1985 invoice present.
        java.lang.reflect.Field loaded = DateBounds.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(null, false);
        assertTrue(DateBounds.getMinYear() <= 1985, "" + DateBounds.getMinYear());
    }
}
