/*
 * Loads invoice positions for a date range and a set of optional filters from the database into a
 * JTable, and sums their amounts. loadRows first clears the table model. It then builds one SQL
 * join of the prefixed invoice and position tables, adding a LIKE clause for each filter that is
 * not empty. For each result row it derives net, gross and a difference amount from the stored sum
 * and VAT rate. It appends a 13-cell string row and adds the amounts to a Totals object, which it
 * returns.
 */
package melsazo.booking.ui;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;
import melsazo.ui.SettingsStore;
import melsazo.fromTemplate.SqlDates;

public class ReportLoader 
{
    /**
     * filter supplies every criterion that loadRows writes into the SQL; the table-name prefix is
     * read from the AppContext singleton instead.
     */
    private AppContext config;
    private InvoiceFilter filter;
    
    public ReportLoader(AppContext config, InvoiceFilter filter)
    {
        this.config = config;
        this.filter = filter;
    }
    
    /**
     * Replaces the model's rows with one row per matching invoice position and returns the summed
     * amounts; when nothing matches, the returned Totals still holds its initial new Money()
     * values. An SQLException from the query or from reading a row passes to the caller.
     */
    public Totals loadRows(JTable table) throws SQLException, AppException
    {
        Totals totals = new Totals();
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be visited unchanged; counting up would skip every second row.
        for(int r = model.getRowCount() -1; r >= 0; r--)
        {
            model.removeRow(r);
        }
        
        ResultSet rs = null;
        
        String strNo = "";
        
        // Each optional criterion adds an and-clause only when its text is non-empty; otherwise it
        // stays "" and adds only a space to the query.
        if (!filter.getCustomerNumber().isEmpty())
        {
            // Both the column and the input are upper-cased, so this is a case-insensitive
            // substring test: input ab becomes like '%AB%' and matches a customer number such as
            // XAB1.
            strNo = "and upper(r.kunde_nr) like '%" + escapeSql(filter.getCustomerNumber().toUpperCase()) + "%'";
        }
        
        String strName = "";
        
        if (!filter.getCustomerName().isEmpty())
        {
            strName = "and upper(r.kunde_adr1) like '%" + escapeSql(filter.getCustomerName().toUpperCase()) + "%'";
        }
        
        String strPaid = "";
        
        // An invoice counts as paid when rstatus_bez_am has a value; with the box unchecked, paid
        // and unpaid invoices both come back.
        if (filter.isPaidOnly()) {
            strPaid = "and r.rstatus_bez_am is not null";
        }
        
        String strCounter = "";
        
        if (! filter.getIdentifier().isEmpty())
        {
            strCounter = "and upper(p.kennung) like '%" + escapeSql(filter.getIdentifier().toUpperCase()) + "%'";
        }
        
        String strDiscr = "";
        
        if (! filter.getPosition().isEmpty())
        {
            strDiscr = "and upper(p.bez) like '%" + escapeSql(filter.getPosition().toUpperCase()) + "%'";
        }
        
        // Joins invoice r to its positions p through p.idrechnung = r.objid, with both date bounds
        // inclusive; both table names get the configured prefix, so a prefix x_ queries
        // x_rechnung.
        String strSql = "select r.kunde_nr,r.kunde_adr1,r.objnummer,r.datum,r.rstatus_bez_am,r.betragmwstsatz,p.kennung,p.bez,p.faktor,p.preis,p.summe "
            + "from " + melsazo.ui.AppContext.getInstance().getPrefix() + "rechnung r, " 
            + melsazo.ui.AppContext.getInstance().getPrefix() + "rechnungsposition p "
            + "where p.idrechnung=r.objid and r.datum>=" + SqlDates.toSqlDate(filter.getStartDate()) 
            + " and r.datum<=" + SqlDates.toSqlDate(filter.getEndDate()) 
            + " " + strNo
            + " " + strName
            + " " + strPaid
            + " " + strCounter
            + " " + strDiscr + " ";
            
        rs = DbConnection.query(strSql);
    
        while(rs.next())
        {        
            Money tax = Money.fromDouble(rs.getDouble("betragmwstsatz"));
            Money total = Money.fromDouble(rs.getDouble("summe"));
            Money net = new Money();
            Money gross = new Money();
            Money grossNet = new Money();
            
            // When the setting reads NETTO, the stored position sum is taken as net and gross is
            // derived with the row's VAT rate; with any other value the sum is taken as gross and
            // net is derived from it.
            if (SettingsStore.getSetting("preisenart", "NETTO").equals("NETTO"))
            {
                net = total;
                gross = Money.addVat(tax, net);
            }
            else
            {
                gross = total;
                net = Money.removeVat(tax, gross);
            }
            
            // grossNet fills display column 11 and is the amount that gets summed into the tax
            // total below.
            grossNet = Money.subtract(net, gross);
            
            // Cells are filled by index 0 to 12 in select-list order, with dates formatted by
            // DateHelper and amounts converted to display strings here.
            String [] cols = new String[13];

            cols[0] = rs.getString("kunde_nr");
            cols[1] = rs.getString("kunde_adr1");
            cols[2] = rs.getString("objnummer");
            cols[3] = DateHelper.formatDate(rs.getDate("datum"));
            cols[4] = DateHelper.formatDate(rs.getDate("rstatus_bez_am"));
            cols[5] = rs.getString("kennung");
            cols[6] = rs.getString("bez");
            cols[7] = Money.fromDouble(rs.getDouble("faktor")).toDisplayString();
            cols[8] = Money.fromDouble(rs.getDouble("preis")).toDisplayString();
            cols[9] = net.toDisplayString();
            cols[10] = tax.toDisplayString() + " %";
            cols[11] = grossNet.toDisplayString();
            cols[12] = gross.toDisplayString();
            model.addRow(cols);
            
            // Each sum is rebuilt with add and stored back through its setter, so every row adds
            // its net, grossNet and gross to the running totals.
            totals.setNet(totals.getNet().add(net));
            totals.setTax(totals.getTax().add(grossNet));
            totals.setGross(totals.getGross().add(gross));
        }
        
        // Closing the statement also closes its result set under JDBC; this step is reached only
        // when the loop finishes without an exception.
        rs.getStatement().close(); 
        return totals;
    }
    
    // Doubles single quotes so filter text cannot end the SQL string literal.
    private static String escapeSql(String value)
    {
        return value.replace("'", "''");
    }
}
