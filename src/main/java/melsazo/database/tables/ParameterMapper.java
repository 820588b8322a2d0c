/*
 * Maps CacheSetting objects to column text and back from JDBC rows over three columns: id, bez and
 * wert. Both formatters return the id, designation and value3 as text, keyed either by a Column's
 * name or by a plain name. populateParameter reads objid, bez and wert from the current row into
 * the matching setters. Any other name stops the application.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.CacheSetting;

public class ParameterMapper implements ValueFormatter {
    private AppContext appContext;

    public ParameterMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String formatWith(Object o, Column column) {
        if (column.getName().equals("id")) {
            return "" + ((CacheSetting)o).getId();
        } else if (column.getName().equals("bez")) {
            return "" + ((CacheSetting)o).getDesignation();
        } else if (column.getName().equals("wert")) {
            // The wert column is held in value3 as a String, so a SQL NULL that populateParameter
            // read shows here as the text null.
            return "" + ((CacheSetting)o).getValue3();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
            return "";
        }
    }

    @Override
    public String formatWithPattern(Object o, String columnName) {
        if (columnName.equals("id")) {
            return "" + ((CacheSetting)o).getId();
        } else if (columnName.equals("bez")) {
            return "" + ((CacheSetting)o).getDesignation();
        } else if (columnName.equals("wert")) {
            return "" + ((CacheSetting)o).getValue3();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
            return "";
        }
    }

    public static void populateParameter(CacheSetting target, String columnName, ResultSet rSet) throws SQLException {
        // Called once per column name for the current row. The id column is named objid here but
        // id in the formatters, so the two sets of names differ.
        if (columnName.equals("objid")) {
            target.setId(rSet.getInt("objid"));
        } else if (columnName.equals("bez")) {
            target.setDesignation(rSet.getString("bez"));
        } else if (columnName.equals("wert")) {
            target.setValue3(rSet.getString("wert"));
        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
    }
}
