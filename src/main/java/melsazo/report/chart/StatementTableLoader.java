package melsazo.report.chart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;
import melsazo.statistics.InvoiceExpenseDateComparator;

/**
 * Loading relevant incoming and outgoing payments
 * and filling table with it.
 */
public class StatementTableLoader {

    private AppContext translator;
    private StatementFilter filter;
    private Money runningTotal;
    private List bookings;

    /**
     * Creates a loader for the table of a statement.
     * @param translator the context for language and data access
     * @param filter a bundle of data that acts as a filter.
     */
    public StatementTableLoader(AppContext translator, StatementFilter filter) {
        this.translator = translator;
        this.filter = filter;
    }
/**
     *
     * @param i row number in the table within the statement page
     * @return the data object that corresponds to the row.
     *
     */
    public Object getBooking(int i) {
        // Row 0 of the table is the opening line, so table row i maps to list index i-1.
        return bookings.get(i-1);
    }

    /**
     * Clears the table, then writes an opening line, one line per booking in date order and a
     * closing line; returns totals over the same bookings.
     */
    public StatementTotals loadTable(JTable table) {
        StatementTotals totals = new StatementTotals();
        // Starts at the opening amount of the filter for each load, then adds the bookings of
        // this load.
        runningTotal = Money.fromCents(filter.getAmount().toCent());
        // delete all lines in table
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Removes from the last row down so the indexes still to remove do not shift.
        for(int i=model.getRowCount()-1; i>=0; i--) {
            model.removeRow(i);
        }
        // load data
        bookings = loadStatementEntries();
        // integrate payments
        List payments = loadDateEntries();
        // Mixes invoices and expenses in one list; the sort keeps the running balance in date
        // order.
        bookings.addAll(payments);
        Collections.sort(bookings, new InvoiceExpenseDateComparator());
        // calculate totals
        totals.setPaymentCount(bookings.size());

        // insert data
        String currency = translator.getCurrency();
        String[] line = new String[8];
        line[0] = DateUtil.formatDate(translator, filter.getFromDate());
        line[1] = "";
        line[2] = "";
        line[3] = translator.getText(577);
        line[4] = "";
        line[5] = "";
        line[6] = "";
        // The opening line shows the amount held by the filter, which the running total below
        // starts at.
        line[7] = filter.getAmount().getTmbetragToGui(translator)
                + " " + currency;
        model.addRow(line);


        Iterator it = bookings.iterator();
        while(it.hasNext()) {
            line = new String[8];    
            Object o = it.next();
            if (o instanceof Invoice) {
                Invoice i = (Invoice) o;
                line[0] = DateHelper.formatDate(i.getPaidOn());
                line[1] = i.getObjectNumber();
                line[2] = "";
                line[3] = i.getInvoiceType();
                line[4] = i.getMoneyAccount();
                line[5] = i.getGrossTotal().toDisplayString()
                        + " " + currency;
                line[6] = "";
                // Invoices raise the balance by their gross total; for example 0 plus 119.00 gives
                // 119.00.
                runningTotal = runningTotal.add(i.getGrossTotal());
                line[7] = runningTotal.toDisplayString()
                        + " " + currency;
                // add to totals
                totals.setIncomingCount(totals.getIncomingCount() + 1);
                totals.setIncomingNet(totals.getIncomingNet().add(i.getNetTotal()));
                totals.setIncomingTax(totals.getIncomingTax().add(i.getTaxAmount()));
                totals.setIncomingGross(totals.getIncomingGross().add(i.getGrossTotal()));
            }
            else if (o instanceof Expense) {
                Expense e = (Expense) o;
                line[0] = DateHelper.formatDate(e.getInvoiceDate());
                line[1] = "";
                line[2] = e.getObjectNumber();
                line[3] = e.getDescription();
                line[4] = e.getCashAccount();
                line[5] = "";
                // Shown negated in the outgoing column, while the balance subtracts the positive
                // gross amount.
                line[6] = e.getGrossAmount().multiply(-1L).toDisplayString()
                        + " " + currency;
                runningTotal = runningTotal.subtract(e.getGrossAmount());
                line[7] = runningTotal.toDisplayString()
                        + " " + currency;
                // add to totals
                totals.setOutgoingCount(totals.getOutgoingCount() + 1);
                totals.setOutgoingNet(totals.getOutgoingNet().add(e.getNetAmount()));
                totals.setOutgoingTax(totals.getOutgoingTax().add(e.getVatAmount()));
                totals.setOutgoingGross(totals.getOutgoingGross().add(e.getGrossAmount()));
            }
            else {
                line[0] = "???";
                line[1] = "???";
                line[2] = "???";
                line[3] = "???";
                line[4] = "???";
                line[5] = "???";
                line[6] = "???";
                line[7] = "???";
            }
            model.addRow(line);
        }
        line = new String[8];
        line[0] = DateUtil.formatDate(translator, filter.getToDate());
        line[1] = "";
        line[2] = "";
        line[3] = translator.getText(578);
        line[4] = "";
        line[5] = "";
        line[6] = "";
        // The closing balance equals the last running total, including the opening amount.
        line[7] = runningTotal.toDisplayString() + " " + currency;
        model.addRow(line);
        // calculate totals rest
        totals.setBalanceNet(totals.getIncomingNet().subtract(totals.getOutgoingNet()));
        totals.setBalanceTax(totals.getIncomingTax().subtract(totals.getOutgoingTax()));
        totals.setBalanceGross(totals.getIncomingGross().subtract(totals.getOutgoingGross()));
        return totals;
    }

    /**
     * Loads all invoices paid within the period of the filter.
     * @return list of invoices
     */
    private List loadStatementEntries() {
        try {
        List<String> conditions = new ArrayList<String>();
        Date fromDate = filter.getFromDate();
        Date toDate = filter.getToDate();
        // With the status flag set, only invoices paid within the period count; otherwise unpaid
        // invoices dated within the period count too.
        if (filter.getIncludeStatus()) {
        conditions.add("rstatus_bez_am is not null " +
                "and rstatus_bez_am>=" + SqlDates.toSqlDate(fromDate) +
                " and rstatus_bez_am<=" + SqlDates.toSqlDate(toDate));
        } else {
        conditions.add("((rstatus_bez_am is not null " +
                "and rstatus_bez_am>=" + SqlDates.toSqlDate(fromDate) +
                " and rstatus_bez_am<=" + SqlDates.toSqlDate(toDate) + ")" +
                " or (rstatus_bez_am is null" +
                " and datum>=" + SqlDates.toSqlDate(fromDate) +
                " and datum<=" + SqlDates.toSqlDate(toDate) + "))");
        }
        if (filter.getAccount() != null) {
            // Single quotes are doubled so the account name stays one SQL string literal.
            conditions.add("geldkonto='" + filter.getAccount().replace("'", "''") + "'");
        }
        // Both date limits are inclusive.
        return InvoiceDao.search(1, conditions, -1);
        } catch (Exception e) {
            // On a load error the error is shown and an empty list is returned, so the table still
            // shows the opening and closing lines.
            melsazo.ui.AppContext.getInstance().showError(e instanceof AppException ? (AppException) e : new AppException(e.toString()));
            return new ArrayList<Object>();
        }
    }

    /**
     * Loads all expenses dated within the period of the filter.
     * @return list of expenses
     */
    private List loadDateEntries() {
        try {
            List<String> conditions = new ArrayList<String>();
            Date fromDate = filter.getFromDate();
            Date toDate = filter.getToDate();
            // Expenses are selected by their date alone, with both limits inclusive.
            conditions.add("datum>=" + SqlDates.toSqlDate(fromDate));
            conditions.add("datum<=" + SqlDates.toSqlDate(toDate));
            if (filter.getAccount() != null) {
                conditions.add("geldkonto='" + filter.getAccount().replace("'", "''") + "'");
            }
            return ExpenseDao.findByVariant(1, conditions, -1);
        } catch (Exception e) {
            // On a load error the error is shown and an empty list is returned, so only invoices
            // are shown.
            melsazo.ui.AppContext.getInstance().showError(e instanceof AppException ? (AppException) e : new AppException(e.toString()));
            return new ArrayList<Object>();
        }
    }
    
}
