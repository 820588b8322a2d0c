/*
 * Maps InvoiceTemplate objects between ResultSet rows and strings, one named field per call. The
 * fields are an id, a name, a default flag, HTML and two CSS texts. A caller loops over its
 * columns and invokes the matching method once for each.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.InvoiceTemplate;

public class StyleRowMapper implements ValueFormatter {

    /**
     * Used only to report a column key the formatters do not handle.
     */
    private AppContext logger;

    public StyleRowMapper(AppContext logger) {
        this.logger = logger;
    }

    /**
     * Every branch casts inputRow to InvoiceTemplate, so a row of another type throws
     * ClassCastException only when a known key is requested. An unknown key skips the cast.
     */
    @Override
    public String formatWith(Object inputRow, Column column) {
        if( column.getName().equals("id") ) {
            return "" + ((InvoiceTemplate) inputRow).getId();
        } else if( column.getName().equals("bez") ) {
            return "" + ((InvoiceTemplate) inputRow).getName();
        } else if( column.getName().equals("def") ) {
            // The flag renders through string concatenation, so true gives "true".
            return "" + ((InvoiceTemplate) inputRow).isDefaultFlag();

        } else if( column.getName().equals("html") ) {
            return "" + ((InvoiceTemplate) inputRow).getHtml();
        } else if( column.getName().equals("cssPdf") ) {
            return "" + ((InvoiceTemplate) inputRow).getCssPdf();
        } else if( column.getName().equals("cssScreen") ) {
            return "" + ((InvoiceTemplate) inputRow).getCssScreen();

        } else
            logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }

    /**
     * Same key-to-getter table as formatWith, but keyed by a bare name. The two chains must be
     * kept in step.
     */
    @Override
    public String formatWithPattern(Object inputRow, String spaltenBez) {
        if( spaltenBez.equals("id") ) {
            return "" + ((InvoiceTemplate) inputRow).getId();
        } else if( spaltenBez.equals("bez") ) {
            return "" + ((InvoiceTemplate) inputRow).getName();
        } else if( spaltenBez.equals("def") ) {
            return "" + ((InvoiceTemplate) inputRow).isDefaultFlag();

        } else if( spaltenBez.equals("html") ) {
            return "" + ((InvoiceTemplate) inputRow).getHtml();
        } else if( spaltenBez.equals("cssPdf") ) {
            return "" + ((InvoiceTemplate) inputRow).getCssPdf();
        } else if( spaltenBez.equals("cssScreen") ) {
            return "" + ((InvoiceTemplate) inputRow).getCssScreen();

        } else
            logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

    /**
     * Reads one column per call, and the key "objid" stands where the formatters use "id". The CSS
     * keys read the lower-cased labels "csspdf" and "cssscreen". A SQL NULL gives null for the
     * strings and false for the flag.
     */
    public static void fillStyle(InvoiceTemplate style, String spaltenBez, ResultSet rs) throws SQLException {
        if( spaltenBez.equals("objid") ) {
            style.setId(rs.getInt("objid"));
        } else if( spaltenBez.equals("bez") ) {
            style.setName(rs.getString("bez"));
        } else if( spaltenBez.equals("def") ) {
            style.setDefaultFlag(rs.getBoolean("def"));

        } else if( spaltenBez.equals("html") ) {
            style.setHtml(rs.getString("html"));
        } else if( spaltenBez.equals("cssPdf") ) {
            style.setCssPdf(rs.getString("csspdf"));
        } else if( spaltenBez.equals("cssScreen") ) {
            style.setCssScreen(rs.getString("cssscreen"));

        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
    }
}
