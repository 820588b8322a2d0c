/*
 * Maps Salutation objects to column text and fills them from JDBC rows over two columns, an id and
 * the salutation text stored under bez. Both formatters share one mapping, keyed by a Column's
 * name or by a plain name. populateType reads objid or bez from the current row, and any other
 * name stops the application through AppContext.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.Salutation;

public class TypeMapper implements ValueFormatter {
    private AppContext appContext;

    public TypeMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String formatWith(Object o, Column column) {
        if (column.getName().equals("id")) {
            return "" + ((Salutation)o).getId();
        } else if (column.getName().equals("bez")) {
            return "" + ((Salutation)o).getSalutation();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
            return "";
        }
    }

    @Override
    public String formatWithPattern(Object o, String columnName) {
        if (columnName.equals("id")) {
            return "" + ((Salutation)o).getId();
        } else if (columnName.equals("bez")) {
            return "" + ((Salutation)o).getSalutation();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
            return "";
        }
    }

    public static void populateType(Salutation target, String columnName, ResultSet rSet) throws SQLException {
        // getInt yields 0 for a NULL objid, so such a row gets id 0. A NULL bez leaves the
        // salutation null, and the formatters then print the text null.
        if (columnName.equals("objid")) {
            target.setId(rSet.getInt("objid"));
        } else if (columnName.equals("bez")) {
            target.setSalutation(rSet.getString("bez"));
        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
    }
}
