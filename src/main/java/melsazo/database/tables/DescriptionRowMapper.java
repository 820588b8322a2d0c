package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.ContractTerminationPeriod;

/**
 * Spaltenwerte von ContractTerminationPeriod (id, bez): Anzeige als String und Laden aus der Datenbank.
 */
public class DescriptionRowMapper implements ValueFormatter {

    /**
     * Used only to end the program on unknown column names.
     */
    private AppContext app;

    public DescriptionRowMapper(AppContext app) {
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
        // obj must be a ContractTerminationPeriod, with only id and bez as columns. A null
        // description is rendered as "null".
        if (column.getName().equals("id")) {
            return "" + ((ContractTerminationPeriod) obj).getId();
        } else if (column.getName().equals("bez")) {
            return "" + ((ContractTerminationPeriod) obj).getDescription();
        }
        app.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }


    /**
     * lade Eigenschaft (objid oder bez) aus der Datenbank.
     *
     * @param obj  ContractTerminationPeriod
     * @param bez  Bezeichnung der Eigenschaft
     * @param rs   ResultSet als Rückgabeeinheit der Datenbankabfrage
     * @throws SQLException SQL-Exception
     */
    public static void loadEntryField(ContractTerminationPeriod obj, String bez, ResultSet rs) throws SQLException {
        // Only "objid" and "bez" are known properties. Any other name ends the application.
        if (bez.equals("objid")) {
            obj.setId(rs.getInt("objid"));
        } else if (bez.equals("bez")) {
            // A NULL bez from the database is stored as null.
            obj.setDescription(rs.getString("bez"));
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
            return "" + ((ContractTerminationPeriod) obj).getId();
        } else if (spaltenBez.equals("bez")) {
            return "" + ((ContractTerminationPeriod) obj).getDescription();
        }
        app.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

}
