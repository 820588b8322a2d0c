/*
 * Maps InvoiceSettings objects between ResultSet rows and strings, one named field per call.
 * Besides an id, a name and a default flag, the settings hold six text fields and four groups of
 * seven keys each. The groups are spalte, anz, width and aligment, and every group shares the
 * suffixes Nummer, Kennung, Position, Faktor, Einheit, Preis and Betrag. The spalte group holds
 * Strings, anz holds booleans, and width and aligment hold ints. formatWith and formatWithPattern
 * share one key table, and the static fillTemplate uses the same keys except that the identifier
 * is "objid".
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.InvoiceSettings;

/**
 * Holds no state apart from the AppContext, so one instance can format any number of rows.
 */
public class TemplateRowMapper implements ValueFormatter {

    /**
     * Consulted only when a key matches no branch, to report that key through exitWithMessage.
     */
    private AppContext logger;

    public TemplateRowMapper(AppContext logger) {
        this.logger = logger;
    }

    /**
     * Resolves column.getName() by walking an equals chain. The first match casts inputRow to
     * InvoiceSettings and returns the value concatenated to "", so ints print in decimal, booleans
     * print as "true" or "false", and a null reference prints as "null". An aligment key is
     * compared against up to 37 names before it matches.
     */
    @Override
    public String formatWith(Object inputRow, Column column) {
        // The identifier key here is "id"; fillTemplate reads the same value under "objid".
        if( column.getName().equals("id") ) {
            return "" + ((InvoiceSettings) inputRow).getId();
        } else if( column.getName().equals("bez") ) {
            return "" + ((InvoiceSettings) inputRow).getName();
        } else if( column.getName().equals("def") ) {
            return "" + ((InvoiceSettings) inputRow).isDefaultFlag();

        } else if( column.getName().equals("rechnungsvorlage") ) {
            // These six text fields are returned as stored, so a template or footer that is null
            // shows as "null", not as an empty string.
            return "" + ((InvoiceSettings) inputRow).getInvoiceTemplate();
        } else if( column.getName().equals("rechnungstext") ) {
            return "" + ((InvoiceSettings) inputRow).getInvoiceText();
        } else if( column.getName().equals("verwendungszweck") ) {
            return "" + ((InvoiceSettings) inputRow).getPurpose();
        } else if( column.getName().equals("mailvorlage") ) {
            return "" + ((InvoiceSettings) inputRow).getMailTemplate();
        } else if( column.getName().equals("meineadresse") ) {
            return "" + ((InvoiceSettings) inputRow).getMyAddress();
        } else if( column.getName().equals("footer") ) {
            return "" + ((InvoiceSettings) inputRow).getFooter();

        } else if( column.getName().equals("spalteNummer") ) {
            // The spalte keys return the String set for each of the seven suffixes; fillTemplate
            // reads them from the lower-cased database labels.
            return "" + ((InvoiceSettings) inputRow).getColumnNumber();
        } else if( column.getName().equals("spalteKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnCode();
        } else if( column.getName().equals("spaltePosition") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnPosition();
        } else if( column.getName().equals("spalteFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnFactor();
        } else if( column.getName().equals("spalteEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnUnit();
        } else if( column.getName().equals("spaltePreis") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnPrice();
        } else if( column.getName().equals("spalteBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnAmount();

        } else if( column.getName().equals("anzNummer") ) {
            // The anz keys report boolean settings. A value read from a NULL database column holds
            // false, so it prints "false".
            return "" + ((InvoiceSettings) inputRow).isQuantityNumber();
        } else if( column.getName().equals("anzKennung") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityCode();
        } else if( column.getName().equals("anzPosition") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityPosition();
        } else if( column.getName().equals("anzFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityFactor();
        } else if( column.getName().equals("anzEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityUnit();
        } else if( column.getName().equals("anzPreis") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityPrice();
        } else if( column.getName().equals("anzBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityAmount();

        } else if( column.getName().equals("widthNummer") ) {
            // The width keys return ints. For example, a width of 40 prints "40", and a width read
            // from a NULL column prints "0".
            return "" + ((InvoiceSettings) inputRow).getWidthNumber();
        } else if( column.getName().equals("widthKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthCode();
        } else if( column.getName().equals("widthPosition") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthPosition();
        } else if( column.getName().equals("widthFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthFactor();
        } else if( column.getName().equals("widthEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthUnit();
        } else if( column.getName().equals("widthPreis") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthPrice();
        } else if( column.getName().equals("widthBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthAmount();

        } else if( column.getName().equals("aligmentNummer") ) {
            // The key prefix is spelled "aligment" here and in the database labels, so a caller
            // asking for "alignmentNummer" falls through to the error branch.
            return "" + ((InvoiceSettings) inputRow).getAlignmentNumber();
        } else if( column.getName().equals("aligmentKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentCode();
        } else if( column.getName().equals("aligmentPosition") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentPosition();
        } else if( column.getName().equals("aligmentFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentFactor();
        } else if( column.getName().equals("aligmentEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentUnit();
        } else if( column.getName().equals("aligmentPreis") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentPrice();
        } else if( column.getName().equals("aligmentBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentAmount();

        } else
            logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        // Reached only when exitWithMessage returns; the caller then gets an empty string for the
        // unknown key.
        return "";
    }

    /**
     * Repeats the formatWith table for a bare key name instead of a Column. A key added to one
     * method must also be added to the other and to fillTemplate, or that path hits the error
     * branch.
     */
    @Override
    public String formatWithPattern(Object inputRow, String spaltenBez) {
        // Comparison is case-sensitive, so "ID" or "Bez" is treated as unknown. A null spaltenBez
        // throws NullPointerException on the first equals call.
        if( spaltenBez.equals("id") ) {
            return "" + ((InvoiceSettings) inputRow).getId();
        } else if( spaltenBez.equals("bez") ) {
            return "" + ((InvoiceSettings) inputRow).getName();
        } else if( spaltenBez.equals("def") ) {
            return "" + ((InvoiceSettings) inputRow).isDefaultFlag();

        } else if( spaltenBez.equals("rechnungsvorlage") ) {
            return "" + ((InvoiceSettings) inputRow).getInvoiceTemplate();
        } else if( spaltenBez.equals("rechnungstext") ) {
            return "" + ((InvoiceSettings) inputRow).getInvoiceText();
        } else if( spaltenBez.equals("verwendungszweck") ) {
            return "" + ((InvoiceSettings) inputRow).getPurpose();
        } else if( spaltenBez.equals("mailvorlage") ) {
            return "" + ((InvoiceSettings) inputRow).getMailTemplate();
        } else if( spaltenBez.equals("meineadresse") ) {
            return "" + ((InvoiceSettings) inputRow).getMyAddress();
        } else if( spaltenBez.equals("footer") ) {
            return "" + ((InvoiceSettings) inputRow).getFooter();

        } else if( spaltenBez.equals("spalteNummer") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnNumber();
        } else if( spaltenBez.equals("spalteKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnCode();
        } else if( spaltenBez.equals("spaltePosition") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnPosition();
        } else if( spaltenBez.equals("spalteFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnFactor();
        } else if( spaltenBez.equals("spalteEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnUnit();
        } else if( spaltenBez.equals("spaltePreis") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnPrice();
        } else if( spaltenBez.equals("spalteBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getColumnAmount();

        } else if( spaltenBez.equals("anzNummer") ) {
            // Booleans from the anz group concatenate to "true" or "false", never to an empty
            // string.
            return "" + ((InvoiceSettings) inputRow).isQuantityNumber();
        } else if( spaltenBez.equals("anzKennung") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityCode();
        } else if( spaltenBez.equals("anzPosition") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityPosition();
        } else if( spaltenBez.equals("anzFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityFactor();
        } else if( spaltenBez.equals("anzEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityUnit();
        } else if( spaltenBez.equals("anzPreis") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityPrice();
        } else if( spaltenBez.equals("anzBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).isQuantityAmount();

        } else if( spaltenBez.equals("widthNummer") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthNumber();
        } else if( spaltenBez.equals("widthKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthCode();
        } else if( spaltenBez.equals("widthPosition") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthPosition();
        } else if( spaltenBez.equals("widthFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthFactor();
        } else if( spaltenBez.equals("widthEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthUnit();
        } else if( spaltenBez.equals("widthPreis") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthPrice();
        } else if( spaltenBez.equals("widthBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getWidthAmount();

        } else if( spaltenBez.equals("aligmentNummer") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentNumber();
        } else if( spaltenBez.equals("aligmentKennung") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentCode();
        } else if( spaltenBez.equals("aligmentPosition") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentPosition();
        } else if( spaltenBez.equals("aligmentFaktor") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentFactor();
        } else if( spaltenBez.equals("aligmentEinheit") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentUnit();
        } else if( spaltenBez.equals("aligmentPreis") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentPrice();
        } else if( spaltenBez.equals("aligmentBetrag") ) {
            return "" + ((InvoiceSettings) inputRow).getAlignmentAmount();

        } else
            logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        // As in formatWith, this line is reached only when the error call returns.
        return "";
    }

    /**
     * Copies the single column named by spaltenBez from the current ResultSet row into template
     * and leaves every other field untouched, so building a full object takes one call per key.
     * The cursor must already be on a row. A key with no branch goes to AppContext.exitApp, which
     * is static, so this method needs no instance.
     */
    public static void fillTemplate(InvoiceSettings template, String spaltenBez, ResultSet rs) throws SQLException {
        if( spaltenBez.equals("objid") ) {
            // The key "objid" replaces the "id" key the formatters use.
            template.setId(rs.getInt("objid"));
        } else if( spaltenBez.equals("bez") ) {
            template.setName(rs.getString("bez"));
        } else if( spaltenBez.equals("def") ) {
            // getBoolean yields false for SQL NULL, so an unset flag cannot be told apart from an
            // explicit false.
            template.setDefaultFlag(rs.getBoolean("def"));

        } else if( spaltenBez.equals("rechnungsvorlage") ) {
            // Text fields keep SQL NULL as a null reference, which formatWith later prints as
            // "null".
            template.setInvoiceTemplate(rs.getString("rechnungsvorlage"));
        } else if( spaltenBez.equals("rechnungstext") ) {
            template.setInvoiceText(rs.getString("rechnungstext"));
        } else if( spaltenBez.equals("verwendungszweck") ) {
            template.setPurpose(rs.getString("verwendungszweck"));
        } else if( spaltenBez.equals("mailvorlage") ) {
            template.setMailTemplate(rs.getString("mailvorlage"));
        } else if( spaltenBez.equals("meineadresse") ) {
            template.setMyAddress(rs.getString("meineadresse"));
        } else if( spaltenBez.equals("footer") ) {
            // footer closes the text group. All six text fields are read with getString from
            // labels identical to their keys, since these keys are already lower case.
            template.setFooter(rs.getString("footer"));

        } else if( spaltenBez.equals("spalteNummer") ) {
            // From here on, the key's camel-case form differs from the column label, which is the
            // lower-cased key. For example, spalteNummer reads the column "spaltenummer", so
            // renaming a database column means editing the label, not the key.
            template.setColumnNumber(rs.getString("spaltenummer"));
        } else if( spaltenBez.equals("spalteKennung") ) {
            template.setColumnCode(rs.getString("spaltekennung"));
        } else if( spaltenBez.equals("spaltePosition") ) {
            template.setColumnPosition(rs.getString("spalteposition"));
        } else if( spaltenBez.equals("spalteFaktor") ) {
            template.setColumnFactor(rs.getString("spaltefaktor"));
        } else if( spaltenBez.equals("spalteEinheit") ) {
            template.setColumnUnit(rs.getString("spalteeinheit"));
        } else if( spaltenBez.equals("spaltePreis") ) {
            template.setColumnPrice(rs.getString("spaltepreis"));
        } else if( spaltenBez.equals("spalteBetrag") ) {
            template.setColumnAmount(rs.getString("spaltebetrag"));

        } else if( spaltenBez.equals("anzNummer") ) {
            // Flags go through getBoolean, so a NULL column becomes false.
            template.setQuantityNumber(rs.getBoolean("anznummer"));
        } else if( spaltenBez.equals("anzKennung") ) {
            template.setQuantityCode(rs.getBoolean("anzkennung"));
        } else if( spaltenBez.equals("anzPosition") ) {
            template.setQuantityPosition(rs.getBoolean("anzposition"));
        } else if( spaltenBez.equals("anzFaktor") ) {
            template.setQuantityFactor(rs.getBoolean("anzfaktor"));
        } else if( spaltenBez.equals("anzEinheit") ) {
            template.setQuantityUnit(rs.getBoolean("anzeinheit"));
        } else if( spaltenBez.equals("anzPreis") ) {
            template.setQuantityPrice(rs.getBoolean("anzpreis"));
        } else if( spaltenBez.equals("anzBetrag") ) {
            template.setQuantityAmount(rs.getBoolean("anzbetrag"));

        } else if( spaltenBez.equals("widthNummer") ) {
            // Widths use getInt, which returns 0 for SQL NULL. A stored 120 sets 120, and
            // getWidthNumber then formats it as "120".
            template.setWidthNumber(rs.getInt("widthnummer"));
        } else if( spaltenBez.equals("widthKennung") ) {
            template.setWidthCode(rs.getInt("widthkennung"));
        } else if( spaltenBez.equals("widthPosition") ) {
            template.setWidthPosition(rs.getInt("widthposition"));
        } else if( spaltenBez.equals("widthFaktor") ) {
            template.setWidthFactor(rs.getInt("widthfaktor"));
        } else if( spaltenBez.equals("widthEinheit") ) {
            template.setWidthUnit(rs.getInt("widtheinheit"));
        } else if( spaltenBez.equals("widthPreis") ) {
            template.setWidthPrice(rs.getInt("widthpreis"));
        } else if( spaltenBez.equals("widthBetrag") ) {
            template.setWidthAmount(rs.getInt("widthbetrag"));

        } else if( spaltenBez.equals("aligmentNummer") ) {
            // Alignment values are ints as well. The code attaches no meaning to particular
            // numbers; it only carries them through.
            template.setAlignmentNumber(rs.getInt("aligmentnummer"));
        } else if( spaltenBez.equals("aligmentKennung") ) {
            template.setAlignmentCode(rs.getInt("aligmentkennung"));
        } else if( spaltenBez.equals("aligmentPosition") ) {
            template.setAlignmentPosition(rs.getInt("aligmentposition"));
        } else if( spaltenBez.equals("aligmentFaktor") ) {
            template.setAlignmentFactor(rs.getInt("aligmentfaktor"));
        } else if( spaltenBez.equals("aligmentEinheit") ) {
            template.setAlignmentUnit(rs.getInt("aligmenteinheit"));
        } else if( spaltenBez.equals("aligmentPreis") ) {
            template.setAlignmentPrice(rs.getInt("aligmentpreis"));
        } else if( spaltenBez.equals("aligmentBetrag") ) {
            // This is the last branch; a key outside all 37 branches reaches AppContext.exitApp
            // with the key in its message.
            template.setAlignmentAmount(rs.getInt("aligmentbetrag"));

        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
    }
}
