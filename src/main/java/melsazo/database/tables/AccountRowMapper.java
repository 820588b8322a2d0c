package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.PaymentMethod;

/**
 * Spaltenwerte von PaymentMethod (id, bez, def, mitBankdaten): Anzeige als String und Laden aus der Datenbank.
 */
public class AccountRowMapper implements ValueFormatter {

    /**
     * Used only to end the program on unknown column names.
     */
    private AppContext app;

    public AccountRowMapper(AppContext app) {
        this.app = app;
    }


    /**
     * Rückgabe Wert
     *
     * @param obj    Object
     * @param column Spaltenbezeichnung
     * @return Wert als String ohne Formatvorgabe
     */
    @Override
    public String formatWith(Object obj, Column column) {
        // obj must be a PaymentMethod. Boolean flags are rendered as "true" or "false".
        if (column.getName().equals("id")) {
            return "" + ((PaymentMethod) obj).getId();
        } else if (column.getName().equals("bez")) {
            return "" + ((PaymentMethod) obj).getDescription();
        } else if (column.getName().equals("def")) {
            return "" + ((PaymentMethod) obj).getDefaultFlag();
        } else if (column.getName().equals("mitBankdaten")) {
            return "" + ((PaymentMethod) obj).getWithBankData();
        }
        app.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }


    /**
     * lade Eigenschaft u.a. aus der Datenbank.
     *
     * @param obj  PaymentMethod
     * @param bez  Bezeichnung der Eigenschaft
     * @param rs   ResultSet als Rückgabeeinheit der Datenbankabfrage
     * @throws SQLException SQL-Exception
     */
    public static void loadAccountField(PaymentMethod obj, String bez, ResultSet rs) throws SQLException {
        // The property name "mitBankdaten" is mixed case, but the ResultSet column is read as
        // "mitbankdaten".
        if (bez.equals("objid")) {
            obj.setId(rs.getInt("objid"));
        } else if (bez.equals("bez")) {
            obj.setDescription(rs.getString("bez"));
        } else if (bez.equals("def")) {
            // getBoolean maps SQL NULL to false for both flags.
            boolean b = rs.getBoolean("def");
            obj.setDefaultFlag(b);
        } else if (bez.equals("mitBankdaten")) {
            boolean b = rs.getBoolean("mitbankdaten");
            obj.setWithBankData(b);
        } else {
            // An unknown property name ends the application.
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + bez);
        }
    }


    /**
     * Rückgabe Wert
     *
     * @param obj   Object
     * @param spaltenBez Spaltenbezeichnung
     * @return Wert als String im gewünschten Format
     */
    @Override
    public String formatWithPattern(Object obj, String spaltenBez) {
        // Same mapping as formatWith, keyed by the column name string.
        if (spaltenBez.equals("id")) {
            return "" + ((PaymentMethod) obj).getId();
        } else if (spaltenBez.equals("bez")) {
            return "" + ((PaymentMethod) obj).getDescription();
        } else if (spaltenBez.equals("def")) {
            return "" + ((PaymentMethod) obj).getDefaultFlag();
        } else if (spaltenBez.equals("mitBankdaten")) {
            return "" + ((PaymentMethod) obj).getWithBankData();
        }
        app.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

}
