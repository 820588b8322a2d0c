/*
 * Reads and writes rows of the prefixed cache_einstellungen table, each holding objid, bez and
 * wert, and maps them to CacheSetting objects. Each public operation takes the shared
 * DbConnection, runs a private JDBC helper and resets the connector in a finally block. Any
 * failure is printed, logged with context, and rethrown as an AppException with a fixed or
 * translated message. Searches build their SQL from the variant's columns and sort constraints in
 * TableDefinitions, from caller-supplied where fragments, and from a row limit. A static list
 * caches all settings sorted by bez for getSettings and fillComboBox, and findSettings and
 * clearCache drop it.
 */
package melsazo.dictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

import melsazo.column.Column;
import melsazo.database.tables.ParameterMapper;
import melsazo.dict.CacheSetting;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;

public class CacheSettingDao {

    private static final List allColumns = Arrays.asList("objid", "bez", "wert");
    /**
     * Seeds every search column list: buildColumnList copies it, so objid, bez and wert are
     * selected before any variant-specific columns.
     */
    private static final List defaultColumns = Arrays.asList("objid", "bez", "wert");
    /**
     * Filled lazily by getSettings with all rows ordered by bez, and null means not loaded yet.
     * Inserts, updates and deletes in this class leave it as it is, so only clearCache or
     * findSettings make the next getSettings read the table again.
     */
    private static List cachedSettings = null;

    /**
     * Deletes the row whose objid equals the object's id. A non-CacheSetting argument fails the
     * cast inside the try and surfaces as the same AppException as a database error.
     */
    public static void deleteSetting(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeDelete(connector.getConnection(), (CacheSetting) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj="+obj);
            // Callers get only this fixed text; the original exception and the object appear only
            // in the stack trace and in the printError output.
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            connector.reset();
        }
    }

    private static void executeDelete(Connection con, CacheSetting obj) throws SQLException {
        // The table name carries the application prefix and the id is bound as a parameter. When
        // no row matches, executeUpdate affects zero rows and no error is raised.
        final String sql = "delete from " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + " where objid=?";
        PreparedStatement  dbS = con.prepareStatement(sql);
        dbS.setInt(1, obj.getId());
        dbS.executeUpdate(); 
        dbS.close();
    }

    /**
     * Copies designation and value into the given CacheSetting from the row with its id. The
     * not-found AppException thrown by executeLoad is also caught below, so the caller sees the
     * generic unavailability message instead.
     */
    public static void loadSetting(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeLoad(connector.getConnection(), (CacheSetting) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj="+obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connector.reset();
        }
    }

    private static void executeLoad(Connection con, CacheSetting obj) throws SQLException, AppException {
        String ordStr = "";  
        // The int id is concatenated into the SQL, and the empty ordStr adds only an extra space.
        String sql = "select objid,bez,wert from " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + " "+ ordStr +" where objid = " + obj.getId();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        // Set for any returned row, even one whose objid check fails, so only an empty result
        // counts as not found.
        boolean exists = false;
        while (rs.next()) {
            if (rs.getInt("objid")== obj.getId()) {
                obj.setDesignation(rs.getString("bez"));
                obj.setValue3(rs.getString("wert"));
            }
            exists = true;  
        }
        if (!exists)
          throw new AppException("Objekt existiert nicht.");
        st.close();
    }

    /**
     * Clears the combo box cache first, so the next getSettings reloads from the table. Returns a
     * fresh list of CacheSetting objects in which only the selected columns are filled.
     */
    public static List findSettings(int variant, List conditions, int maxrecs) throws AppException {
        clearCache();
        DbConnection connector = DbConnection.getInstance();
        try {
             return selectSettings(connector.getConnection(), variant, conditions, maxrecs);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString()+"\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxrecs);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connector.reset();
        }
    }

    private static List selectSettings(Connection con, int variant, List conditions, int maxrecs) throws SQLException {
        List cacheparameters = new ArrayList();
        List cols = buildColumnList(variant);

        String ordStr = buildOrderBy(variant);
        // The pieces are concatenated in this order: column list, prefixed table, where clause
        // (empty or starting with "where"), sort clause and limit (each empty or starting with a
        // space).
        String sql = "select "+joinColumns(cols)+" from " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + " " + buildWhere(conditions) + ordStr + buildLimit(maxrecs);
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            CacheSetting cacheparameter = new CacheSetting();
            // Each selected column name, including negative codes, goes to ParameterMapper, which
            // fills that column of the current row into the object.
            for (Iterator it=cols.iterator();it.hasNext();)
                ParameterMapper.populateParameter(cacheparameter, (String)it.next(), rs);
            cacheparameters.add(cacheparameter);
        }
        st.close();
        return cacheparameters;
    }

    /**
     * Starts from defaultColumns and appends the variant's column codes from TableDefinitions.
     * Before the contains check, creation codes -1/-2 become -6 and change codes -3/-4 become -7,
     * which joinColumns later turns into createdt or updatedt.
     */
    private static List buildColumnList(int variant) {
       List cols = new ArrayList(defaultColumns);
       List variantCols = TableDefinitions.getColumns("cache_einstellungen", variant);
       for (Iterator it=variantCols.iterator();it.hasNext();) {
           Column col = (Column)it.next();
           String id = col.getName();
           // codes -1/-2 stand for the creation date, -3/-4 for the last change
           if (id.equals("-1"))
             id = "-6";
           else if (id.equals("-2"))
             id = "-6";
           else if (id.equals("-3"))
             id = "-7";
           else if (id.equals("-4"))
             id = "-7";
           if (!variantCols.contains(id))
             cols.add(id);
       }
       return cols;
    }

    /**
     * Joins the codes with commas, translating -6 to createdt, -7 to updatedt and -5 to objnummer,
     * and passes other names through. For example, ["objid","bez","-6"] yields
     * "objid,bez,createdt".
     */
    private static String joinColumns(List list) {
        String joined = "";
        for (Iterator it=list.iterator();it.hasNext();) {
            String col = (String)it.next();
            if (!joined.isEmpty())
              joined += ",";
            if (col.equals("-6"))
              col = "createdt";
            else if (col.equals("-7"))
              col = "updatedt";
            else if (col.equals("-5"))
              col = "objnummer";
            joined += col;
        }
        return joined;
    }

    /**
     * Joins the caller's SQL fragments with " and " behind "where" and inserts them verbatim; a
     * null or empty list gives "". For example, ["bez='a'","wert='b'"] gives "where bez='a' and
     * wert='b'".
     */
    private static String buildWhere(List conditions) {
        if (conditions==null || conditions.isEmpty())
          return "";
        String where = null;
        for (Iterator it=conditions.iterator();it.hasNext();) {
            String condition = (String)it.next();
            if (where==null)
              where = condition;
            else
              where += " and " + condition;
        }
        if (where != null)
          where = "where " + where;
        return where; 
     }

    /**
     * Builds the sort clause from the variant's constraints in their order, and -5 expands to two
     * terms, length(objnummer) and objnummer. Upgradeable variants get one trailing ASC. Others
     * have every comma replaced by " DESC," plus a final DESC, so each term descends. For example,
     * constraints -5 and bez give " order by length(objnummer) DESC,objnummer DESC,bez DESC".
     */
    private static String buildOrderBy(int variant) {
        String order = null;
        List constraints = TableDefinitions.getConstraints("cache_einstellungen", variant);
        for (Iterator it=constraints.iterator();it.hasNext();) {
            Column constraint = (Column)it.next();
            String col = constraint.getName();
            if (col.equals("-1"))
              col = "createdt";
            else if (col.equals("-2"))
              col = "createdt";
            else if (col.equals("-3"))
              col = "updatedt";
            else if (col.equals("-4"))
              col = "updatedt";
            else if (col.equals("-5"))
              col = "length(objnummer),objnummer";
            if (order==null)
              order = col;
            else
              order += "," + col;
        }
        if (order == null)
          return ""; 
        if (TableDefinitions.isUpgradeable("cache_einstellungen", variant))
          order = " order by "+order+" ASC";
        else
          order = " order by "+order.replace(",", " DESC,")+" DESC";
        return order;
    }

    /**
     * Zero or negative maxrecs means no limit. Otherwise one row more than requested is fetched,
     * so maxrecs 20 gives " limit 21".
     */
    private static String buildLimit(int maxrecs) {
        if (maxrecs<=0)
          return "";
        return " limit " + (maxrecs+1);
    }

    /**
     * Writes bez and wert to the row matching the object's id and never changes objid. The failure
     * message comes from Translator.
     */
    public static void updateSetting(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeUpdate(connector.getConnection(), (CacheSetting) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString()+"\nobj="+obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            connector.reset();
        }
    }

    private static void executeUpdate(Connection con, CacheSetting obj) throws SQLException {
        final String sql = "update " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + " set bez=?,wert=? where objid=?";
        PreparedStatement dbS = con.prepareStatement(sql);
        dbS.setString(1, obj.getDesignation());
        dbS.setString(2, obj.getValue3());
        dbS.setInt(3, obj.getId());
        dbS.executeUpdate(); 
        dbS.close();
    }

    /**
     * Inserts a new row, stores the generated key on the object with setId and returns it. Because
     * executeInsert rejects a zero key, a normal return is never 0; on failure the object's id is
     * left unchanged.
     */
    public static int insertSetting(DataRow obj) throws AppException {
       int objId = 0;
       DbConnection connector = DbConnection.getInstance();
       try {
            Connection con = connector.getConnection();
            CacheSetting cacheparameter =  (CacheSetting)obj;

            objId = executeInsert(con, cacheparameter);
            cacheparameter.setId(objId);
       } catch (Exception ex) {
           ex.printStackTrace();
           AppContext.getInstance().printError(ex.toString()+"\nobj="+obj);
           throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
       } finally {
           connector.reset();
       }
       return objId;
    }

    /**
     * Only bez and wert are inserted, and objid is read back as the first generated key. The
     * nested finally blocks close the key result set and the statement even if reading fails. A
     * missing key leaves objectId at 0 and is rejected below.
     */
    private static int executeInsert(Connection con, CacheSetting obj) throws Exception {
            int objectId = 0;
            final String sql = "insert into " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + "(bez,wert) values (?,?)";
            PreparedStatement dbP = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            try {
                dbP.setString(1, obj.getDesignation());
                dbP.setString(2, obj.getValue3());
                dbP.executeUpdate();
                ResultSet rsi = dbP.getGeneratedKeys();
                try {
                    if (rsi.next())
                        objectId = rsi.getInt(1);
                } finally {
                    rsi.close();
                }
            } finally {
                dbP.close();
            }
            if (objectId ==0) throw new Exception("insert into cache_einstellungen: objid ist 0.");
            return objectId;
     }

    /**
     * Appends each cached setting's designation to the box in bez order and keeps the box's
     * existing items. The first call after the cache is cleared loads from the database.
     */
    public static void fillComboBox(JComboBox box) throws AppException {
        List list = getSettings();
        for (Iterator it=list.iterator();it.hasNext();) {
            CacheSetting parameter = (CacheSetting)it.next();
            box.addItem(parameter.getDesignation());
        }
    }

    /**
     * Returns the shared cached list itself, so a caller that changes it affects every later
     * caller until the cache is cleared.
     */
    public static List getSettings() throws AppException {
        if (cachedSettings==null)
          cachedSettings = fetchSettings();
        return cachedSettings;
    }

    public static void clearCache() {
        cachedSettings = null;
    }

    /**
     * Uses the same connection handling and error wrapping as the other public methods, with no
     * object details to log.
     */
    private static List fetchSettings() throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             return queryAllSettings(connector.getConnection());
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString());
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connector.reset();
        }
    }

    private static List queryAllSettings(Connection con) throws SQLException {
        List list = new ArrayList();
        // Loads id, designation and value for every row, sorted by bez, with no variant, condition
        // or limit applied.
        String sql = "select objid,bez,wert from " + AppContext.getInstance().getPrefix() + "cache_einstellungen" + "  order by bez";
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            CacheSetting cacheparameter = new CacheSetting();
            cacheparameter.setId(rs.getInt("objid"));
            cacheparameter.setDesignation(rs.getString("bez"));
            cacheparameter.setValue3(rs.getString("wert"));
            list.add(cacheparameter);
        }
        st.close();
        return list;
    }
}
