/*
 * Converts InvoiceItemGroup objects to and from rows, one named field per call. Two formatters
 * render the id or the name as a String, and a static method copies one ResultSet column into the
 * object.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.InvoiceItemGroup;

public class ShortRowMapper implements ValueFormatter {

    private AppContext logger;

    public ShortRowMapper(AppContext logger) {
        this.logger = logger;
    }

    /**
     * Keys match case-sensitively, and "" + value turns a null name into the text "null". An
     * unknown key goes to exitWithMessage, and if that call returns, an empty string is returned.
     */
    @Override
    public String formatWith(Object inputRow, Column column) {
        if( column.getName().equals("id") ) {
            return "" + ((InvoiceItemGroup) inputRow).getId();
        } else if( column.getName().equals("bez") ) {
            return "" + ((InvoiceItemGroup) inputRow).getName();

        } else
            logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }

    @Override
    public String formatWithPattern(Object inputRow, String spaltenBez) {
        if( spaltenBez.equals("id") ) {
            return "" + ((InvoiceItemGroup) inputRow).getId();
        } else if( spaltenBez.equals("bez") ) {
            return "" + ((InvoiceItemGroup) inputRow).getName();

        } else
            logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

    /**
     * The id arrives under the key "objid", not the "id" the formatters expect, so the two key
     * sets differ.
     */
    public static void fillShort(InvoiceItemGroup shortName, String spaltenBez, ResultSet rs) throws SQLException {
        if( spaltenBez.equals("objid") ) {
            shortName.setId(rs.getInt("objid"));
        } else if( spaltenBez.equals("bez") ) {
            shortName.setName(rs.getString("bez"));

        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
    }
}
