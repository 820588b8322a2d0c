/*
 * Formats and loads LockRecord rows, the objects behind the transaktion table, following the
 * pattern of ExpenseMapper. formatWith and formatWithPattern turn a column name into a string, and
 * the static fillFromResultSet copies one named column of the current row into a record. Only the
 * identifier, creation timestamp, login id, user name, table name and locked object id are
 * handled.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.LockRecord;

public class TransaktionMapper implements ValueFormatter {
    private AppContext context;
    
    public TransaktionMapper(AppContext context) {
        this.context = context;
    }
    
    @Override
    public String formatWith(Object object, Column column) {
        if (column.getName().equals("id"))
            return "" + ((LockRecord) object).getId();
        // -1 renders the created date through DateHelper.formatDate2 with the context, and -2
        // renders it through DateFormats.formatTime. formatWithPattern instead concatenates the
        // raw Date for both names.
        if (column.getName().equals("-1")) {
            Date d = ((LockRecord) object).getCreatedDate();
            return DateHelper.formatDate2(context, d);
        }
        if (column.getName().equals("-2")) {
            return DateFormats.formatTime(((LockRecord) object).getCreatedDate());
        }
        if (column.getName().equals("loginid"))
            return "" + ((LockRecord) object).getLoginId();
        if (column.getName().equals("benutzer"))
            return "" + ((LockRecord) object).getUserName();
        if (column.getName().equals("tab"))
            return "" + ((LockRecord) object).getTableName();
        if (column.getName().equals("objid_lock"))
            return "" + ((LockRecord) object).getObjectLockId();
        // Unmatched names are reported through the context, with an empty string returned if that
        // call comes back.
        context.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }
    
    @Override
    public String formatWithPattern(Object object, String spaltenBez) {
        if (spaltenBez.equals("id"))
            return "" + ((LockRecord) object).getId();
        if (spaltenBez.equals("-1"))
            return "" + ((LockRecord) object).getCreatedDate();
        if (spaltenBez.equals("-2"))
            return "" + ((LockRecord) object).getCreatedDate();
        if (spaltenBez.equals("loginid"))
            return "" + ((LockRecord) object).getLoginId();
        if (spaltenBez.equals("benutzer"))
            return "" + ((LockRecord) object).getUserName();
        if (spaltenBez.equals("tab"))
            return "" + ((LockRecord) object).getTableName();
        if (spaltenBez.equals("objid_lock"))
            return "" + ((LockRecord) object).getObjectLockId();
        context.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }
    
    // Copies the column identified by name from the current row into the record.
    public static void fillFromResultSet(LockRecord source, String name, ResultSet rs)
            throws SQLException {
        if (name.equals("objid")) {
            source.setId(rs.getInt("objid"));
            return;
        }
        // -6 and createdt are interchangeable and both read the createdt timestamp; getTimestamp
        // gives null for SQL NULL.
        if (name.equals("-6") || name.equals("createdt")) {
            source.setCreatedDate(rs.getTimestamp("createdt"));
            return;
        }
        if (name.equals("loginid")) {
            // getInt yields 0 for SQL NULL, so a NULL login id or locked object id is stored as 0.
            source.setLoginId(rs.getInt("loginid"));
            return;
        }
        if (name.equals("benutzer")) {
            source.setUserName(rs.getString("benutzer"));
            return;
        }
        if (name.equals("tab")) {
            source.setTableName(rs.getString("tab"));
            return;
        }
        if (name.equals("objid_lock")) {
            source.setObjectLockId(rs.getInt("objid_lock"));
            return;
        }
        // An unknown name is passed to AppContext.exitApp, and no field of the record is set.
        AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + name);
    }
}
