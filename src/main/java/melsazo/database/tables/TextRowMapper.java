/*
 * Maps InvoiceTextBlock objects between ResultSet rows and strings, one named field per call. Each
 * object holds an id, a name, a default flag and two text blocks. The formatters accept "id" for
 * the identifier, while fillText expects "objid".
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.InvoiceTextBlock;

public class TextRowMapper implements ValueFormatter {

    private AppContext logger;

    public TextRowMapper(AppContext logger) {
        this.logger = logger;
    }

    /**
     * Looks the column name up in an equals chain and casts inputRow to InvoiceTextBlock only in
     * the matching branch. A null text block becomes the string "null".
     */
    @Override
    public String formatWith(Object inputRow, Column column) {
        if( column.getName().equals("id") ) {
            return "" + ((InvoiceTextBlock) inputRow).getId();
        } else if( column.getName().equals("bez") ) {
            return "" + ((InvoiceTextBlock) inputRow).getName();
        } else if( column.getName().equals("def") ) {
            return "" + ((InvoiceTextBlock) inputRow).isDefaultFlag();

        } else if( column.getName().equals("txt1") ) {
            return "" + ((InvoiceTextBlock) inputRow).getTextBlock1();
        } else if( column.getName().equals("txt2") ) {
            return "" + ((InvoiceTextBlock) inputRow).getTextBlock2();

        } else
            logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        // Returned only if exitWithMessage comes back for an unrecognised key.
        return "";
    }

    /**
     * Mirrors formatWith for a plain key name, so a key added here must also be added there and in
     * fillText.
     */
    @Override
    public String formatWithPattern(Object inputRow, String spaltenBez) {
        if( spaltenBez.equals("id") ) {
            return "" + ((InvoiceTextBlock) inputRow).getId();
        } else if( spaltenBez.equals("bez") ) {
            return "" + ((InvoiceTextBlock) inputRow).getName();
        } else if( spaltenBez.equals("def") ) {
            return "" + ((InvoiceTextBlock) inputRow).isDefaultFlag();

        } else if( spaltenBez.equals("txt1") ) {
            return "" + ((InvoiceTextBlock) inputRow).getTextBlock1();
        } else if( spaltenBez.equals("txt2") ) {
            return "" + ((InvoiceTextBlock) inputRow).getTextBlock2();

        } else
            logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

    /**
     * Sets one field from the current row per call. txt1 and txt2 are read with getString, so SQL
     * NULL stays null, while a NULL def becomes false. Unknown keys go to the static
     * AppContext.exitApp.
     */
    public static void fillText(InvoiceTextBlock text, String spaltenBez, ResultSet rs) throws SQLException {
        if( spaltenBez.equals("objid") ) {
            text.setId(rs.getInt("objid"));
        } else if( spaltenBez.equals("bez") ) {
            text.setName(rs.getString("bez"));
        } else if( spaltenBez.equals("def") ) {
            text.setDefaultFlag(rs.getBoolean("def"));

        } else if( spaltenBez.equals("txt1") ) {
            text.setTextBlock1(rs.getString("txt1"));
        } else if( spaltenBez.equals("txt2") ) {
            text.setTextBlock2(rs.getString("txt2"));

        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
    }
}
