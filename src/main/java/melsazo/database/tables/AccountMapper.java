/*
 * Turns an ExpenseAccount into text per column and fills one from a JDBC row. The two instance
 * formatters pick a getter by column name and render its value through string concatenation. The
 * static populateAccount picks a setter by name and reads the matching column from a ResultSet
 * already positioned on a row. A name with no branch ends the run through AppContext, so a new
 * column needs a branch in all three methods.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.ExpenseAccount;

public class AccountMapper implements ValueFormatter {
    /**
     * Used only to stop the application when a column name has no branch.
     */
    private AppContext appContext;

    public AccountMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String formatWith(Object o, Column column) {
        // The argument is cast to ExpenseAccount without a check, so any other type raises
        // ClassCastException. Concatenation with the empty string gives decimal text for numbers,
        // true or false for flags, and the word null for a null reference: an id of 42 becomes
        // "42".
        if (column.getName().equals("id")) {
            return "" + ((ExpenseAccount)o).getId();
        } else if (column.getName().equals("nummer")) {
            return "" + ((ExpenseAccount)o).getNumber();
        } else if (column.getName().equals("bez")) {
            return "" + ((ExpenseAccount)o).getDescription();
        } else if (column.getName().equals("def")) {
            return "" + ((ExpenseAccount)o).isDefault();
        } else if (column.getName().equals("vorauswahl")) {
            return "" + ((ExpenseAccount)o).isPreselected();
        } else if (column.getName().equals("wirtschaftgut")) {
            return "" + ((ExpenseAccount)o).isGoodsItem();
        } else if (column.getName().equals("euerZeile")) {
            return "" + ((ExpenseAccount)o).getEuerLine();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
            // The return statement is there because the method must yield a String; its empty
            // value is only seen if exitWithMessage comes back.
            return "";
        }
    }

    @Override
    public String formatWithPattern(Object o, String columnName) {
        // Same mapping as formatWith, keyed on a plain name instead of a Column object.
        if (columnName.equals("id")) {
            return "" + ((ExpenseAccount)o).getId();
        } else if (columnName.equals("nummer")) {
            return "" + ((ExpenseAccount)o).getNumber();
        } else if (columnName.equals("bez")) {
            return "" + ((ExpenseAccount)o).getDescription();
        } else if (columnName.equals("def")) {
            return "" + ((ExpenseAccount)o).isDefault();
        } else if (columnName.equals("vorauswahl")) {
            return "" + ((ExpenseAccount)o).isPreselected();
        } else if (columnName.equals("wirtschaftgut")) {
            return "" + ((ExpenseAccount)o).isGoodsItem();
        } else if (columnName.equals("euerZeile")) {
            return "" + ((ExpenseAccount)o).getEuerLine();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
            return "";
        }
    }


    public static void populateAccount(ExpenseAccount target, String columnName, ResultSet rSet) throws SQLException {
        // The row id is keyed as objid here, while the formatters call it id. Under JDBC a SQL
        // NULL reads as 0 from getInt and as false from getBoolean, so such values cannot be told
        // apart from stored zeros or false flags.
        if (columnName.equals("objid"))
            target.setId(rSet.getInt("objid"));
        else if (columnName.equals("nummer"))
            target.setNumber(rSet.getInt("nummer"));
        else if (columnName.equals("bez"))
            target.setDescription(rSet.getString("bez"));
        else if (columnName.equals("def"))
            target.setDefault(rSet.getBoolean("def"));
        else if (columnName.equals("vorauswahl"))
            target.setPreselected(rSet.getBoolean("vorauswahl"));
        else if (columnName.equals("wirtschaftgut"))
            target.setGoodsItem(rSet.getBoolean("wirtschaftgut"));
        else if (columnName.equals("euerZeile"))
            target.setEuerLine(rSet.getString("euerzeile"));
        else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
    }
}
