/*
 * Fills a JTable with a booking ledger for the filter's period. Invoices and expenses are loaded
 * by two DAO queries, merged into one list, sorted by date and written as rows between an opening
 * line and a closing line. The last column carries a running balance that starts from the filter
 * amount: invoices add their gross total and expenses subtract theirs. Alongside this, per-type
 * counts and net, tax and gross sums are gathered into the BookingTotals that is returned. The
 * merged list is kept so getEntry can map a table row back to its object, which means fillTable
 * must run before getEntry.
 */
package melsazo.booking.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.SqlDates;
import melsazo.statistics.InvoiceExpenseDateComparator;
import melsazo.ui.AppException;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.dict.Expense;
import melsazo.dict.Invoice;
import melsazo.dictionary.ExpenseDao;
import melsazo.dictionary.InvoiceDao;

public class BookingTableBuilder {
    public BookingTableBuilder(melsazo.AppContext localizer, BookingFilter filter) {
        super();
        this.localizer=localizer;
        this.filter=filter;
    }

    /**
     * num counts table rows, and row 0 is the opening line, so row r maps to entries index r-1.
     * num must lie between 1 and the entry count.
     */
    public Object getEntry(int num) {
        return entries.get(num-1); // array start with 0
    }

    private melsazo.AppContext localizer;
    private BookingFilter filter;
    private Money runningTotal;
    /**
     * Holds Invoice and Expense objects in table order; it is null until fillTable first runs and
     * is replaced on each run.
     */
    private List entries;

    public BookingTotals fillTable(JTable table) {
        BookingTotals totals=new BookingTotals();

        // The running balance starts at the filter amount shown on the opening line.
        runningTotal=Money.fromCents(filter.getBetrag().toCent());

        // The cast requires the table to use a DefaultTableModel; any other model makes it throw
        // ClassCastException.
        DefaultTableModel dtm=(DefaultTableModel) table.getModel();

        // reset table
        for (int i=dtm.getRowCount()-1; i>=0; i--) {
            dtm.removeRow(i);
        }

        entries=loadStatusEntries();

        List dated=loadDateEntries();

        // addAll extends the invoice list in place, so entries ends up holding both types.
        entries.addAll(dated);

        // sort by date
        Collections.sort(entries, new InvoiceExpenseDateComparator());

        // Counts every loaded entry, including any of neither type, before any row is written.
        totals.setPaymentCount(entries.size());
        String currency=localizer.getCurrency();

        // put single dummy line and object to start sums
        String[] firstLine=new String[8];

        firstLine[0]=DateUtil.formatDate(localizer,filter.getFromDate());
        firstLine[1]="";
        firstLine[2]="";
        firstLine[3]=localizer.getText(577);
        firstLine[4]="";
        firstLine[5]="";
        firstLine[6]="";
        // The opening line shows the filter amount itself, the same value runningTotal was seeded
        // with.
        firstLine[7]=filter.getBetrag().getTmbetragToGui(localizer)+" "+currency; // SALDO

        dtm.addRow(firstLine);
        Object o;
        String datum= null;
        for (final Object entry : entries) {
            o=entry;
            String[] values=new String[8];
            if (o instanceof Invoice) {
                Invoice rl=(Invoice) o;
                // Invoice rows show the paid-on date in column 0 and their amount in column 5,
                // while expense rows show the invoice date and put their amount in column 6.
                datum = DateHelper.formatDate(rl.getPaidOn());
                values[0]=datum;
                values[1]=rl.getObjectNumber();
                values[2]="";
                values[3]=rl.getInvoiceType();
                values[4]=rl.getMoneyAccount();
                values[5]=rl.getGrossTotal().toDisplayString()+" "+currency; // TOTAL
                values[6]="";
                // Example: with an opening amount of 100.00, an invoice of gross 50.00 gives
                // 150.00 here, and a later expense of gross 30.00 shows -30.00 in column 6 and
                // lowers the balance to 120.00.
                runningTotal=runningTotal.add(rl.getGrossTotal());
                values[7]=runningTotal.toDisplayString()+" "+currency; // SALDO

                // sums for invoices
                totals.setIncomingCount(totals.getIncomingCount()+1);
                totals.setIncomingNet(totals.getIncomingNet().add(rl.getNetTotal())); // anm: not yet taxed
                totals.setIncomingTax(totals.getIncomingTax().add(rl.getTaxAmount()));
                totals.setIncomingGross(totals.getIncomingGross().add(rl.getGrossTotal()));
            } else if (o instanceof Expense) {
                Expense ex=(Expense) o;
                values[0]= DateHelper.formatDate(ex.getInvoiceDate());
                values[1]="";
                values[2]=ex.getObjectNumber();
                values[3]=ex.getDescription();
                values[4]=ex.getCashAccount();
                values[5]="";
                values[6]= ex.getGrossAmount().multiply(-1L).toDisplayString()+" "+currency; // VORGANG
                runningTotal=runningTotal.subtract(ex.getGrossAmount());
                values[7]= runningTotal.toDisplayString()+" "+currency; // SALDO...
                // sums for expenses
                totals.setOutgoingCount(totals.getOutgoingCount()+1);
                totals.setOutgoingNet(totals.getOutgoingNet().add(ex.getNetAmount()));
                totals.setOutgoingTax(totals.getOutgoingTax().add(ex.getVatAmount()));
                totals.setOutgoingGross(totals.getOutgoingGross().add(ex.getGrossAmount()));
            } else {
                // An entry of any other type fills all eight columns with ???. It leaves the
                // running balance and the per-type sums unchanged, though paymentCount has already
                // counted it.
                values[0]="???";
                values[1]="???";
                values[2]="???";
                values[3]="???";
                values[4]="???";
                values[5]="???";
                values[6]="???";
                values[7]="???";
            }

            dtm.addRow(values);
        }

        // put single dummy line and object to end sums
        String[] lastLine=new String[8];

        lastLine[0]=DateUtil.formatDate(localizer,filter.getToDate());
        lastLine[1]="";
        lastLine[2]="";
        lastLine[3]=localizer.getText(578);
        lastLine[4]="";
        lastLine[5]="";
        lastLine[6]="";
        // The closing balance is the running total, including the opening amount.
        lastLine[7]=runningTotal.toDisplayString()+" "+currency; // SALDO

        dtm.addRow(lastLine);

        // The balance sums exclude the opening amount: with an opening amount of 100.00, incoming
        // 50.00 and outgoing 30.00, balanceGross is 20.00 while the closing line shows 120.00.
        totals.setBalanceNet(totals.getIncomingNet().subtract(totals.getOutgoingNet())); // anm: not yet taxed
        totals.setBalanceTax(totals.getIncomingTax().subtract(totals.getOutgoingTax()));
        totals.setBalanceGross(totals.getIncomingGross().subtract(totals.getOutgoingGross()));

        return totals;
    }

    /*
     * load income entries based on sales invoices, which were paid
     * (or, without a payment date, dated) within the filter period
     */
    private List loadStatusEntries() {
        try {
            List<String> where=new ArrayList<String>();

            Date fromDate=filter.getFromDate();
            Date toDate=filter.getToDate();

            // Both bounds are inclusive in either branch; the else branch also admits
            // unpaid-status invoices by comparing their datum to the same range.
            if (filter.isUseStatusDate()) {
                where.add("rstatus_bez_am is not null and rstatus_bez_am>="
                        +SqlDates.toSqlDate(fromDate)+" and rstatus_bez_am<="
                        +SqlDates.toSqlDate(toDate));
            } else {
                where.add("((rstatus_bez_am is not null and rstatus_bez_am>="
                        +SqlDates.toSqlDate(fromDate)+" and rstatus_bez_am<="
                        +SqlDates.toSqlDate(toDate)+") or "
                        +"(rstatus_bez_am is null and datum>="
                        +SqlDates.toSqlDate(fromDate)+" and datum<="
                        +SqlDates.toSqlDate(toDate)+"))");
            }
            // Single quotes in the account are doubled, as in SQL string literals, before the
            // account is placed in quotes.
            if (filter.getAccount()!=null) {
                where.add("geldkonto='"+filter.getAccount().replace("'", "''")+"'");
            }

            return InvoiceDao.search(1, where, -1);
        } catch (Exception e) {
            // Any failure is shown to the user, wrapped in an AppException unless it already is
            // one. An empty list is then returned, so fillTable continues with the expenses alone.
            melsazo.ui.AppContext.getInstance().showError(e instanceof AppException ? (AppException) e : new AppException(e.toString()));
            return new ArrayList();
        }
    }

    /*
     * load expense items dated within the filter period
     */
    private List loadDateEntries() {
        try {
            List<String> where=new ArrayList<String>();

            // Expenses are always matched on datum with both bounds inclusive; useStatusDate does
            // not apply to them.
            Date fromDate=filter.getFromDate();
            Date toDate=filter.getToDate();

            where.add("datum>="+SqlDates.toSqlDate(fromDate));
            where.add("datum<="+SqlDates.toSqlDate(toDate));

            if (filter.getAccount()!=null) {
                where.add("geldkonto='"+filter.getAccount().replace("'", "''")+"'");
            }

            return ExpenseDao.findByVariant(1, where, -1);
        } catch (Exception e) {
            // Same handling as for invoices: an empty list here lets the ledger show invoices
            // only.
            melsazo.ui.AppContext.getInstance().showError(e instanceof AppException ? (AppException) e : new AppException(e.toString()));
            return new ArrayList();
        }
    }
}
