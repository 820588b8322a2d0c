package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.ContractType;

/**
 * Spaltenwerte von ContractType (id, bez, def): Anzeige als String und Laden aus der Datenbank.
 */
public class NamedRowMapper implements ValueFormatter {

    /**
     * Used only to end the program on unknown column names.
     */
    private AppContext app;

    public NamedRowMapper(AppContext app) {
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
        // obj must be a ContractType. A null description is rendered as "null".
        if (column.getName().equals("id")) {
            return "" + ((ContractType) obj).getId();
        } else if (column.getName().equals("bez")) {
            return "" + ((ContractType) obj).getDescription();
        } else if (column.getName().equals("def")) {
            return "" + ((ContractType) obj).getDefaultFlag();
        }
        // An unknown column ends the application; the return value only satisfies the compiler.
        app.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }


    /**
     * lade Eigenschaft (objid, bez oder def) aus der Datenbank.
     *
     * @param obj  ContractType
     * @param bez  Bezeichnung der Eigenschaft
     * @param rs   ResultSet als Rückgabeeinheit der Datenbankabfrage
     * @throws SQLException SQL-Exception
     */
    public static void loadCategoryField(ContractType obj, String bez, ResultSet rs) throws SQLException {
        // Loads exactly one property per call. The id property name is "objid", while the display
        // column is "id".
        if (bez.equals("objid")) {
            obj.setId(rs.getInt("objid"));
        } else if (bez.equals("bez")) {
            obj.setDescription(rs.getString("bez"));
        } else if (bez.equals("def")) {
            // getBoolean maps SQL NULL to false, so the type is then not the default.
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
            return "" + ((ContractType) obj).getId();
        } else if (spaltenBez.equals("bez")) {
            return "" + ((ContractType) obj).getDescription();
        } else if (spaltenBez.equals("def")) {
            return "" + ((ContractType) obj).getDefaultFlag();
        }
        app.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

}
