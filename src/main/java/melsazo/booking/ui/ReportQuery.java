/*
 * Builds a grouped invoice-line report for a JTable: non-empty ReportFilter values become LIKE
 * clauses appended to one SQL query, and each result row is shown as net, tax and gross strings
 * according to the price-mode setting. Those three amounts are summed into the AmountSet returned
 * to the caller.
 */
package melsazo.booking.ui;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.fromTemplate.SqlDates;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;

public class ReportQuery {

    private AppContext messages;
    
    /**
     * The filter is read afresh on every fillTable call, so changes to it take effect on the next
     * fill.
     */
    private ReportFilter filter;

    public ReportQuery(AppContext messages, ReportFilter filter) {
        this.messages = messages;
        this.filter = filter;
    }

    /**
     * Füllt die übergebene Tabelle mit den nach p.kennung und p.bez gruppierten Rechnungspositionen
     * im Filterzeitraum und liefert die aufsummierten Beträge.
     */
    public AmountSet fillTable(JTable table) throws SQLException, AppException {
        AmountSet s = new AmountSet();
        DefaultTableModel m = (DefaultTableModel) table.getModel();
        // Rows are removed from the last index down so a removal never shifts a row still to be
        // visited; an empty table skips the loop.
        for (int i = m.getRowCount() - 1; i >= 0; i--) {
            m.removeRow(i);
        }
        
        // Filter mit Teiltext-Suche
        String number = "";
        if (!filter.getCustomerNumber().isEmpty())
            number = "and upper(r.kunde_nr) like '%" + filter.getCustomerNumber().toUpperCase().replace("'", "''") + "%'";
        String name = "";
        if (!filter.getCustomerName().isEmpty())
            name = "and upper(r.kunde_adr1) like '%" + filter.getCustomerName().toUpperCase().replace("'", "''") + "%'";
        String stat = "";
        // When the flag is off, no status condition is added at all.
        if (filter.isStatusFilter())
            stat = "and r.rstatus_bez_am is not null";
        
        String accountFilter = "";
        if (!filter.getAccountNumber().isEmpty()) {
            accountFilter = "and upper(p.kennung) like '%" + filter.getAccountNumber().toUpperCase().replace("'", "''") + "%'";
        }
        
        String descriptionFilter = "";
        if (!filter.getDescription().isEmpty()) {
            descriptionFilter = "and upper(p.bez) like '%" + filter.getDescription().toUpperCase().replace("'", "''") + "%'"; 
        }
        
        // Datenbankabfrage ausführen
        ResultSet r = DbConnection.query(""
                + ""
                + "select "
                + "p.kennung,"
                + "p.bez,"
                + "r.betragmwstsatz,"
                + "sum(p.faktor) as faktor,"
                + "sum(p.preis) as preis,"
                + "sum(p.summe) as summe from "
                + ""
                + melsazo.ui.AppContext.getInstance().getPrefix() + "rechnung r, " + melsazo.ui.AppContext.getInstance().getPrefix()
                + "rechnungsposition p "
                + "where p.idrechnung=r.objid and r.datum>=" + SqlDates.toSqlDate(filter.getFrom()) 
                + " and r.datum<=" + SqlDates.toSqlDate(filter.getTo()) 
                + " " + number 
                + " " + name 
                + " " + stat 
                + " " + accountFilter 
                + " " + descriptionFilter 
                + " group by p.kennung,p.bez,r.betragmwstsatz");
        
        while (r.next()) {
            Money mwstRate;
            Money amount;
            Money displayNetto = new Money();
            Money displayBrutto = new Money();
            Money mwst = new Money();
            mwstRate = Money.fromDouble(r.getDouble("betragmwstsatz"));
            amount   = Money.fromDouble(r.getDouble("summe"));
            // With the default "NETTO" mode the stored sum counts as net and VAT is added; any
            // other value treats it as gross and removes VAT.
            if (SettingsStore.getSetting("preisenart", "NETTO").equals("NETTO")) {
                displayNetto = amount;
                displayBrutto = Money.addVat(mwstRate, amount);
            } else {
                displayBrutto = amount;
                displayNetto = Money.removeVat(mwstRate, amount);
            }
            mwst = Money.subtract(displayNetto, displayBrutto);
            String[] oo = new String[]{
                r.getString("kennung"),
                r.getString("bez"),
                Money.fromDouble(r.getDouble("faktor")).toDisplayString(),
                displayNetto.toDisplayString(),   
                mwst.toDisplayString(),
                displayBrutto.toDisplayString()
            };
            m.addRow(oo);
            // Net goes to invoices, the tax column to income and gross to expenses; with no rows
            // the AmountSet stays as newly created.
            s.setInvoices(s.getInvoices().add(displayNetto));
            s.setIncome(s.getIncome().add(mwst));
            s.setExpenses(s.getExpenses().add(displayBrutto));
        }
        // The statement is closed only after the loop has read every row.
        r.getStatement().close();
        
        return s;
    }
}
