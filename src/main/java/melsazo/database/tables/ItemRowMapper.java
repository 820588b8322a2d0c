/*
 * Turns RpGruppePos properties into display strings and loads them from a JDBC ResultSet, one
 * property per call, keyed by a property name. formatWith and formatWithPattern dispatch on the
 * same nine names and give identical output: preis, faktor and summe go through Money.format, and
 * all other properties go through string concatenation. loadItemField copies one value from the
 * ResultSet's current row into the object, so a caller calls it once per property for each row.
 * Any name that no branch matches ends in an AppContext exit method instead of an exception.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.RpGruppePos;

/**
 * Spaltenwerte von RpGruppePos: Anzeige als String und Laden aus der Datenbank.
 */
public class ItemRowMapper implements ValueFormatter {

    /**
     * Used only to report an unknown column name through exitWithMessage.
     */
    private AppContext app;

    public ItemRowMapper(AppContext app) {
        this.app = app;
    }

    /**
     * Rückgabe Wert
     *
     * @param obj    Object
     * @param column Spaltenbezeichnung
     * @return Wert als String
     */
    @Override
    public String formatWith(Object obj, Column column) {
        // Names are compared exactly and case-sensitively, and the first match returns. The "" +
        // value concatenation turns a null string property into the text "null".
        if (column.getName().equals("id")) {
            return "" + ((RpGruppePos) obj).getId();
        } else if (column.getName().equals("idRpgruppe")) {
            return "" + ((RpGruppePos) obj).getIdRpgruppe();
        } else if (column.getName().equals("pos")) {
            return "" + ((RpGruppePos) obj).getPos();
        } else if (column.getName().equals("kennung")) {
            return "" + ((RpGruppePos) obj).getKennung();
        } else if (column.getName().equals("bez")) {
            return "" + ((RpGruppePos) obj).getBez();
        } else if (column.getName().equals("einheit")) {
            return "" + ((RpGruppePos) obj).getEinheit();
        } else if (column.getName().equals("preis")) {
            // Only the three money-valued columns are formatted through Money; ids, positions and
            // texts are shown raw.
            return Money.format(((RpGruppePos) obj).getPreis());
        } else if (column.getName().equals("faktor")) {
            return Money.format(((RpGruppePos) obj).getFaktor());
        } else if (column.getName().equals("summe")) {
            return Money.format(((RpGruppePos) obj).getSumme());
        }
        // Reached only when no name matched. The return below satisfies the compiler and is the
        // result if exitWithMessage returns.
        app.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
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
        // Same mapping and output as formatWith, keyed by a plain string instead of a Column; no
        // pattern is applied in any branch.
        if (spaltenBez.equals("id")) {
            return "" + ((RpGruppePos) obj).getId();
        } else if (spaltenBez.equals("idRpgruppe")) {
            return "" + ((RpGruppePos) obj).getIdRpgruppe();
        } else if (spaltenBez.equals("pos")) {
            return "" + ((RpGruppePos) obj).getPos();
        } else if (spaltenBez.equals("kennung")) {
            return "" + ((RpGruppePos) obj).getKennung();
        } else if (spaltenBez.equals("bez")) {
            return "" + ((RpGruppePos) obj).getBez();
        } else if (spaltenBez.equals("einheit")) {
            return "" + ((RpGruppePos) obj).getEinheit();
        } else if (spaltenBez.equals("preis")) {
            return Money.format(((RpGruppePos) obj).getPreis());
        } else if (spaltenBez.equals("faktor")) {
            return Money.format(((RpGruppePos) obj).getFaktor());
        } else if (spaltenBez.equals("summe")) {
            return Money.format(((RpGruppePos) obj).getSumme());
        }
        app.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }


    /**
     * lade Eigenschaft u.a. aus der Datenbank.
     *
     * @param obj  RpGruppePos
     * @param bez  Bezeichnung der Eigenschaft
     * @param rs   ResultSet als Rückgabeeinheit der Datenbankabfrage
     * @throws SQLException SQL-Exception
     */
    public static void loadItemField(RpGruppePos obj, String bez, ResultSet rs) throws SQLException {
        // The id is requested as "objid" here but formatted as "id". For idRpgruppe the ResultSet
        // column is read as "idrpgruppe".
        if (bez.equals("objid")) {
            obj.setId(rs.getInt("objid"));
        } else if (bez.equals("idRpgruppe")) {
            obj.setIdRpgruppe(rs.getInt("idrpgruppe"));
        } else if (bez.equals("pos")) {
            obj.setPos(rs.getInt("pos"));
        } else if (bez.equals("kennung")) {
            // For SQL NULL, getString returns null, and that null is stored unchanged.
            obj.setKennung(rs.getString("kennung"));
        } else if (bez.equals("bez")) {
            obj.setBez(rs.getString("bez"));
        } else if (bez.equals("einheit")) {
            obj.setEinheit(rs.getString("einheit"));
        } else if (bez.equals("preis")) {
            // getDouble gives 0 for SQL NULL, so wasNull is checked. On NULL the property is left
            // as it was instead of being set to zero.
            double f = rs.getDouble("preis");
            if (!rs.wasNull()) {
                obj.setPreis(Money.fromDouble(f));
            }
        } else if (bez.equals("faktor")) {
            double f = rs.getDouble("faktor");
            if (!rs.wasNull()) {
                obj.setFaktor(Money.fromDouble(f));
            }
        } else if (bez.equals("summe")) {
            double f = rs.getDouble("summe");
            if (!rs.wasNull()) {
                obj.setSumme(Money.fromDouble(f));
            }
        } else {
            // Unknown names end the application through the static exitApp, since no instance is
            // available in a static method.
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + bez);
        }
    }

}
