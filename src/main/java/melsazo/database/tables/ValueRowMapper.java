package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.VatRate;

/**
 * Spaltenwerte von VatRate (id, wert, def): Anzeige als String und Laden aus der Datenbank.
 */
public class ValueRowMapper implements ValueFormatter {

    /**
     * Used only to end the program on unknown column names.
     */
    private AppContext app;

    public ValueRowMapper(AppContext app) {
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
        // obj must be a VatRate. "def" is rendered as "true" or "false".
        if (column.getName().equals("id")) {
            return "" + ((VatRate) obj).getId();
        } else if (column.getName().equals("wert")) {
            // The rate is formatted with the same Money formatting as amounts.
            return Money.format(((VatRate) obj).getRate());
        } else if (column.getName().equals("def")) {
            return "" + ((VatRate) obj).getDefaultFlag();
        }
        app.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }


    /**
     * lade Prozentsatz Mehrwertsteuer aus der Datenbank.
     *
     * @param obj  VatRate
     * @param bez  Bezeichnung der Eigenschaft
     * @param rs   ResultSet als Rückgabeeinheit der Datenbankabfrage
     * @throws SQLException SQL-Exception
     */
    public static void loadSettingField(VatRate obj, String bez, ResultSet rs) throws SQLException {
        // Property names here are "objid", "wert" and "def". Any other name ends the application.
        if (bez.equals("objid")) {
            obj.setId(rs.getInt("objid"));
        } else if (bez.equals("wert")) {
            // Checked with wasNull so a NULL rate keeps its previous value instead of becoming 0.
            double f = rs.getDouble("wert");
            if (!rs.wasNull()) {
                obj.setRate(Money.fromDouble(f));
            }
        } else if (bez.equals("def")) {
            // getBoolean maps SQL NULL to false, so a missing flag reads as not default.
            boolean b = rs.getBoolean("def");
            obj.setDefaultFlag(b);
        } else {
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
            return "" + ((VatRate) obj).getId();
        } else if (spaltenBez.equals("wert")) {
            return Money.format(((VatRate) obj).getRate());
        } else if (spaltenBez.equals("def")) {
            return "" + ((VatRate) obj).getDefaultFlag();
        }
        app.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

}
