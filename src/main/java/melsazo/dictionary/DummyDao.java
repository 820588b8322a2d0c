/*
 * Reads, inserts, updates and deletes rows of the prefixed "dummy" table and maps them to Dummy
 * objects. Each public method takes a connection from the shared DbConnection, hands it to a
 * private worker and calls close2 in finally; any failure is logged through AppContext and
 * rethrown as an AppException with a user-facing message. Listing builds its SQL from
 * TableDefinitions for the given variant: the selected columns come from getColumns and the sort
 * order from getConstraints. After save, the generated objid is written back into the row.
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

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.column.Column;
import melsazo.dict.Dummy;
import melsazo.database.tables.ObjectRowMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

public class DummyDao {

    private static final List COLUMNS      = Arrays.asList("objid","createdt","updatedt","objnummer","bez");
    /**
     * Seed of every column list built for a query, so objid is always the first selected column.
     */
    private static final List BASE_COLUMNS = Arrays.asList("objid");

    /**
     * Returns Dummy objects, with only the columns of the given variant filled in. Each entry of
     * bedingungen must be a ready SQL condition string. maxres of zero or less means no limit.
     */
    public static List findDummies( int variante, List bedingungen, int maxres ) throws AppException{
        DbConnection    co = DbConnection.getInstance();
        Connection      con;
        try {
            con     = co.getConnection();
            return queryDummies(con,variante,bedingungen,maxres);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nvariante="+variante
                                               +"\nbedingungen="+bedingungen
                                               +"\nmaxres="+maxres
                                               );
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            // Runs on success and on failure alike, after the return value or the AppException has
            // been produced.
            co.close2();
        }
    }

    // ################################################
    // lesen
    // ################################################
    private static List queryDummies(Connection connection, int variante, List filters, int limit) throws SQLException {
        List       list = new ArrayList(); // Result objects
        String      sql = null;
        // The same list drives both the select clause and the per-column mapping below, so the two
        // stay in step.
        List columnList = buildColumnList(variante);
        // Fragments are joined as-is: the where part is preceded by a space, and the order and
        // limit parts bring their own leading space.
        sql =   "select "+joinColumns(columnList)
                    +" from "+AppContext.getInstance().getPrefix()+"dummy"
                    + " "+buildWhereClause(filters)
                    +buildOrderClause(variante)
                    +buildLimitClause(limit);
        Statement s    = connection.createStatement();
        ResultSet rs   = s.executeQuery(sql);
        while( rs.next() ) {
            Dummy item = new Dummy();
            Iterator iter = columnList.iterator();
            while(iter.hasNext()) {
                String colName = (String)iter.next();
                // Sets one field per selected name. Names are those before joinColumns rewrote
                // them, so codes such as "-6" still reach the mapper.
                ObjectRowMapper.readFromResultSet(item, colName, rs);
            }
            list.add(item);
        }
        s.close();
        return list;
    }

    /**
     * Codes are folded before they are added: "-1" or "-2" becomes "-6", and "-3" or "-4" becomes
     * "-7". joinColumns later turns those into createdt and updatedt.
     */
    private static List buildColumnList(int variante) {
        List list = new ArrayList(BASE_COLUMNS);
        List cols = TableDefinitions.getColumns("dummy", variante);
        Iterator iter = cols.iterator();
        while(iter.hasNext()) {
            Column colDef = (Column)iter.next();
            String name   = colDef.getName();
            if(name.equals("-1") || name.equals("-2")) name="-6";
            else if(name.equals("-3") || name.equals("-4")) name="-7";
            if(!cols.contains(name)) {
                list.add(name);
            }
        }

        return list;
    }

    /**
     * Turns the internal column names into a comma-separated select list. For example, objid, -6
     * and -5 become "objid,createdt,objnummer".
     */
    private static String joinColumns(List columnList) {
        String list = "";
        Iterator iter = columnList.iterator();
        while(iter.hasNext()) {
            String s = (String)iter.next();
            if(!list.isEmpty()) list+=",";
            if(s.equals("-6"))      s = "createdt";
            else if(s.equals("-7")) s = "updatedt";
            else if(s.equals("-5")) s = "objnummer";
            list+=s;
        }
        return list;
    }

    /**
     * Joins the filter strings with " and " behind a single "where". For example, ["a=1","b=2"]
     * gives "where a=1 and b=2".
     */
    private static String buildWhereClause(List filters) {
        // A null or empty filter list adds no where clause at all.
        if(filters==null || filters.isEmpty()) return "";
        String buf = null;
        Iterator iter = filters.iterator();
        while (iter.hasNext()) {
            String clause = (String)iter.next();
            if(buf == null)  buf = clause;
            else             buf+=" and "+clause;
        }
        if(buf != null) buf="where "+buf;
        return buf;
    }

    /**
     * Asks the database for one row more than requested. For example, 20 becomes " limit 21", so
     * callers can see more than maxres items.
     */
    private static String buildLimitClause(int limit) {
        if(limit<=0) return "";
        limit++;
        return " limit "+limit;
    }

    // ################################################
    // speichern
    // ################################################
    public static int save(DataRow row) throws AppException {
        // id stays 0 unless insertRow returns a key; insertRow itself rejects a zero key.
        DbConnection    co  = DbConnection.getInstance();
        int id = 0;
        try{
                Connection con     = co.getConnection();
                Dummy obj = (Dummy)row;
                id  = insertRow(con, obj);
                // Writes the generated key back into the row, so later update, delete or load
                // calls on the same object address the new record.
                obj.setValue(id);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+row);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            co.close2();
        }
        return id;
    }

    /**
     * Timestamps, number and description are bound as parameters. objid is left to the database
     * and read back from the generated keys.
     */
    private static int insertRow(Connection connection, Dummy obj) {
        try {
            PreparedStatement stmt = connection.prepareStatement("insert into "+
                                                                  AppContext.getInstance().getPrefix()+"dummy"+
                                                                  "(createdt,updatedt,objnummer,bez) values (?,?,?,?)",
                                                                  Statement.RETURN_GENERATED_KEYS);
            stmt.setTimestamp(1,obj.getCreatedAtTimestamp());
            stmt.setTimestamp(2,obj.getUpdatedAtTimestamp());
            stmt.setString(3,obj.getObjectNumber());
            stmt.setString(4,obj.getDescription());
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            int id = 0;
            if (rs.next()) { id = rs.getInt(1); }
            stmt.close();
            // A missing generated key leaves id at 0, and that is treated as a failed insert.
            if(id==0) {
                throw new Exception("insert into dummy: objid ist 0.");
            }
            return id;
        }
        catch (Throwable e) {
            // Passes any exception on without wrapping it. save's catch then logs it and turns it
            // into an AppException.
            throw rethrowUnchecked(e);
        }
    }

    // ################################################
    // update
    // ################################################
    public static void update(DataRow row) throws AppException{
        DbConnection co  = DbConnection.getInstance();
        try{
                Connection con  = co.getConnection();
                // The cast means any DataRow that is not a Dummy fails here with a
                // ClassCastException and is reported as a save failure.
                updateRow(con,(Dummy)row);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+row);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            co.close2();
        }
    }

    private static void updateRow(Connection connection, Dummy obj) throws SQLException {
         PreparedStatement stmt = connection.prepareStatement("update "+AppContext.getInstance().getPrefix()+"dummy"+" set createdt=?,updatedt=?,objnummer=?,bez=? where objid=?");
         stmt.setTimestamp(1,obj.getCreatedAtTimestamp());
         stmt.setTimestamp(2,obj.getUpdatedAtTimestamp());
         stmt.setString(3,obj.getObjectNumber());
         stmt.setString(4,obj.getDescription());
         // The object's value is used as the objid key, so every stored column except objid is
         // overwritten from the object.
         stmt.setInt(5,obj.getValue());
         stmt.executeUpdate();
         stmt.close();
    }

    // ################################################
    // delete
    // ################################################
    public static void delete(DataRow obj) throws AppException {
        DbConnection    co = DbConnection.getInstance();
        try{
            Connection con  = co.getConnection();
            // Deletes by the object's value as objid. A key with no matching row raises no error.
            deleteRow(con,(Dummy)obj);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            co.close2();
        }
    }

    private static void deleteRow(Connection connection, Dummy obj) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("delete from "+AppContext.getInstance().getPrefix()+"dummy"+" where objid=?");
        stmt.setInt(1,obj.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    // ###################################################################
    // single objekt lesen
    // ###################################################################
    public static void load(DataRow obj) throws AppException {
        // Fills the given object in place from its stored row and throws "Objekt existiert nicht."
        // when no row has its objid.
        DbConnection    co = DbConnection.getInstance();
        try{
            Connection con    = co.getConnection();
            loadRow(con,(Dummy)obj);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            co.close2();
        }
    }

    private static void loadRow(Connection connection, Dummy obj) throws SQLException, AppException {
         String sql = "select objid,createdt,updatedt,objnummer,bez"+" from "+AppContext.getInstance().getPrefix()+"dummy"+"  where objid = "+obj.getValue();
         Statement s      = connection.createStatement();
         ResultSet rs     = s.executeQuery(sql);
         boolean   ex     = false;
         while( rs.next() ) {
            // The row's objid is checked again before the object's fields are overwritten.
            if(rs.getInt("objid") == obj.getValue()) {
                obj.setCreatedAt(rs.getTimestamp("createdt"));
                obj.setUpdatedAt(rs.getTimestamp("updatedt"));
                obj.setObjectNumber(rs.getString("objnummer"));
                obj.setDescription(rs.getString("bez"));
            }
            ex=true;
        }
        // ex is set by any returned row, so only an empty result counts as missing.
        if(!ex) {
            throw new AppException("Objekt existiert nicht.");
        }
        s.close();
    }

    /**
     * Maps constraint codes to sort expressions: "-1"/"-2" map to createdt, "-3"/"-4" to updatedt,
     * and "-5" to length(objnummer),objnummer, which sorts numbers by length first and then by
     * text.
     */
    private static String buildOrderClause(int variante) {
         String buf = null;
         List   con = TableDefinitions.getConstraints("dummy", variante);
         Iterator iter = con.iterator();
         while(iter.hasNext()) {
             Column colDef = (Column)iter.next();
             String name   = colDef.getName();
             if(name.equals("-1") || name.equals("-2")) name="createdt";
             else if(name.equals("-3") || name.equals("-4")) name="updatedt";
             else if(name.equals("-5")) name="length(objnummer),objnummer";
             if(buf == null)  buf = name; else buf+=","+name;
         }
         if(buf == null) return "";
         // In the upgradeable case "ASC" is written only once, at the end, and applies to the last
         // expression. The earlier ones use the database default order.
         if(TableDefinitions.isUpgradeable("dummy", variante)) {
            buf = " order by "+buf+" ASC";
         } else {
            // Every comma gains a DESC, including the one inside the "-5" expansion. For example,
            // "createdt,length(objnummer),objnummer" gives " order by createdt
            // DESC,length(objnummer) DESC,objnummer DESC".
            buf = " order by "+buf.replace(",", " DESC,")+" DESC";
         }
         return buf;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does not check the type and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write "throw
        // rethrowUnchecked(e)".
        throw (T) thrown;
    }
}
