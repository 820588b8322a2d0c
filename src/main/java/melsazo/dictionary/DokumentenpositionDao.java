/*
 * Reads and writes rows of the prefixed dokumentenposition table as DocumentPosition objects
 * through JDBC. Each public method takes a connection from the DbConnection singleton, passes it
 * to a private worker, and calls close2 in finally. Any failure is logged together with its inputs
 * and replaced by an AppException carrying a user-facing message. The list query builds its SQL
 * from a column list, filter strings, an order clause and a limit, choosing columns and ordering
 * by the variante number through TableDefinitions. Save, update, delete and load identify a row by
 * the object's value, which save fills with the key the database generates.
 */
package melsazo.dictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.ui.Money;
import melsazo.column.Column;
import melsazo.database.tables.ItemRowMapper2;
import melsazo.dict.DocumentPosition;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

public class DokumentenpositionDao {

    private static final List COLUMNS      = Arrays.asList("objid","idDokument","pos","kennung","bez",
                                                             "einheit","preis","faktor","summe");
    /**
     * Every list query selects these columns first, in this order; columns defined for the
     * variante are appended after them.
     */
    private static final List BASE_COLUMNS = Arrays.asList("objid","idDokument","pos","kennung","bez","einheit","preis","faktor","summe");

    /**
     * Returns DocumentPosition objects. Filters are raw SQL conditions joined with "and", and
     * maxres of zero or less means no limit.
     */
    public static List findPositions( int variante, List bedingungen, int maxres ) throws AppException{
        DbConnection    co = DbConnection.getInstance();
        Connection      con;
        try {
            con     = co.getConnection();
            return queryPositions(con,variante,bedingungen,maxres);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nvariante="+variante
                                               +"\nbedingungen="+bedingungen
                                               +"\nmaxres="+maxres
                                               );
            // The original exception is only printed and logged; callers receive just this generic
            // message.
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            // Runs on success and on failure, so the connection is released even when the query
            // throws.
            co.close2();
        }
    }

    // ################################################
    // lesen
    // ################################################
    private static List queryPositions(Connection connection, int variante, List filters, int limit) throws SQLException {
        // The result list is built in column-list order, so each row is bound through exactly the
        // columns the select named.
        List       list = new ArrayList(); // Result objects
        String      sql = null;
        List columnList = buildColumnList(variante);
        // Fragment spacing matters: the where part gets a leading space here, while the order and
        // limit parts bring their own leading spaces.
        sql =   "select "+joinColumns(columnList)
                    +" from "+AppContext.getInstance().getPrefix()+"dokumentenposition"
                    + " "+buildWhereClause(filters)
                    +buildOrderClause(variante)
                    +buildLimitClause(limit);
        Statement s    = connection.createStatement();
        ResultSet rs   = s.executeQuery(sql);
        while( rs.next() ) {
            DocumentPosition item = new DocumentPosition();
            // The same column list that built the select is walked for each row, so every named
            // column is handed to ItemRowMapper2 for that row.
            Iterator iter = columnList.iterator();
            while(iter.hasNext()) {
                String colName = (String)iter.next();
                ItemRowMapper2.bindItem(item, colName, rs);
            }
            list.add(item);
        }
        s.close();
        return list;
    }

    /**
     * Starts from a copy of BASE_COLUMNS so the shared constant list is never modified.
     */
    private static List buildColumnList(int variante) {
        List list = new ArrayList(BASE_COLUMNS);
        List cols = TableDefinitions.getColumns("dokumentenposition", variante);
        Iterator iter = cols.iterator();
        while(iter.hasNext()) {
            Column colDef = (Column)iter.next();
            String name   = colDef.getName();
            // The names "-1" and "-2" both become "-6", and "-3" and "-4" both become "-7";
            // joinColumns later turns "-6" into createdt and "-7" into updatedt.
            if(name.equals("-1") || name.equals("-2")) name="-6";
            else if(name.equals("-3") || name.equals("-4")) name="-7";
            if(!cols.contains(name)) {
                list.add(name);
            }
        }

        return list;
    }

    /**
     * For example ["objid","-6","-5"] becomes "objid,createdt,objnummer"; the comma is added only
     * once the string is non-empty.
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
     * Null or empty filters yield an empty string. For example ["a=1","b=2"] becomes "where a=1
     * and b=2".
     */
    private static String buildWhereClause(List filters) {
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
     * A limit of zero or less adds nothing, so every matching row is read.
     */
    private static String buildLimitClause(int limit) {
        if(limit<=0) return "";
        // One row more than requested is fetched: maxres 50 produces " limit 51".
        limit++;
        return " limit "+limit;
    }

    // ################################################
    // speichern
    // ################################################
    public static int save(DataRow row) throws AppException {
        // Saves the row as a new record and returns the generated objid, which is also stored on
        // the object. A row that is not a DocumentPosition fails the cast and ends in the same
        // AppException.
        DbConnection    co  = DbConnection.getInstance();
        int id = 0;
        try{
                Connection con     = co.getConnection();
                DocumentPosition obj = (DocumentPosition)row;
                id  = insertRow(con, obj);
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
     * objid is left out of the insert so the database assigns it; the key comes back through
     * RETURN_GENERATED_KEYS.
     */
    private static int insertRow(Connection connection, DocumentPosition obj) {
        try {
            PreparedStatement stmt = connection.prepareStatement("insert into "+
                                                                  AppContext.getInstance().getPrefix()+"dokumentenposition"+
                                                                  "(iddokument,pos,kennung,bez,einheit,preis,faktor,summe) values (?,?,?,?,?,?,?,?)",
                                                                  Statement.RETURN_GENERATED_KEYS);
            stmt.setInt(1,obj.getDocumentId());
            stmt.setInt(2,obj.getPosition());
            stmt.setString(3,obj.getCode());
            stmt.setString(4,obj.getDescription());
            stmt.setString(5,obj.getUnit());
            // A null money value is written as SQL NULL; otherwise its BigDecimal form is bound.
            // The same rule holds for factor and total.
            if(obj.getPrice() == null)       stmt.setNull(6, Types.FLOAT);
            else                          stmt.setBigDecimal(6,obj.getPrice().toBigDecimal());
            if(obj.getFactor() == null)       stmt.setNull(7, Types.FLOAT);
            else                          stmt.setBigDecimal(7,obj.getFactor().toBigDecimal());
            if(obj.getTotal() == null)       stmt.setNull(8, Types.FLOAT);
            else                          stmt.setBigDecimal(8,obj.getTotal().toBigDecimal());
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            int id = 0;
            if (rs.next()) { id = rs.getInt(1); }
            stmt.close();
            // A missing generated key leaves id at 0, which is treated as a failed insert.
            if(id==0) {
                throw new Exception("insert into dokumentenposition: objid ist 0.");
            }
            return id;
        }
        catch (Throwable e) {
            // The original Throwable is rethrown unwrapped, so save catches it and turns it into
            // an AppException.
            throw rethrowUnchecked(e);
        }
    }

    // ################################################
    // update
    // ################################################
    public static void update(DataRow row) throws AppException{
        // Overwrites every stored column of the row whose objid equals the object's value; no
        // error is raised when no row matches.
        DbConnection co  = DbConnection.getInstance();
        try{
                Connection con  = co.getConnection();
                updateRow(con,(DocumentPosition)row);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+row);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            co.close2();
        }
    }

    private static void updateRow(Connection connection, DocumentPosition obj) throws SQLException {
         // Parameters 1 to 8 follow the same order and null handling as the insert; parameter 9
         // selects the row.
         PreparedStatement stmt = connection.prepareStatement("update "+AppContext.getInstance().getPrefix()+"dokumentenposition"+" set iddokument=?,pos=?,kennung=?,bez=?,einheit=?,preis=?,faktor=?,summe=? where objid=?");
         stmt.setInt(1,obj.getDocumentId());
         stmt.setInt(2,obj.getPosition());
         stmt.setString(3,obj.getCode());
         stmt.setString(4,obj.getDescription());
         stmt.setString(5,obj.getUnit());
         if(obj.getPrice() == null)       stmt.setNull(6, Types.FLOAT);
         else                          stmt.setBigDecimal(6,obj.getPrice().toBigDecimal());
         if(obj.getFactor() == null)       stmt.setNull(7, Types.FLOAT);
         else                          stmt.setBigDecimal(7,obj.getFactor().toBigDecimal());
         if(obj.getTotal() == null)       stmt.setNull(8, Types.FLOAT);
         else                          stmt.setBigDecimal(8,obj.getTotal().toBigDecimal());
         stmt.setInt(9,obj.getValue());
         stmt.executeUpdate();
         stmt.close();
    }

    // ################################################
    // delete
    // ################################################
    public static void delete(DataRow obj) throws AppException {
        // Removes the row whose objid equals the object's value.
        DbConnection    co = DbConnection.getInstance();
        try{
            Connection con  = co.getConnection();
            deleteRow(con,(DocumentPosition)obj);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            co.close2();
        }
    }

    private static void deleteRow(Connection connection, DocumentPosition obj) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("delete from "+AppContext.getInstance().getPrefix()+"dokumentenposition"+" where objid=?");
        stmt.setInt(1,obj.getValue());
        stmt.executeUpdate();
        stmt.close();
    }

    // ###################################################################
    // single objekt lesen
    // ###################################################################
    public static void load(DataRow obj) throws AppException {
        // Fills the given object from the stored row with the same objid; an unknown objid ends in
        // an AppException.
        DbConnection    co = DbConnection.getInstance();
        try{
            Connection con    = co.getConnection();
            loadRow(con,(DocumentPosition)obj);
         } catch(Exception e){
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nobj="+obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            co.close2();
        }
    }

    private static void loadRow(Connection connection, DocumentPosition obj) throws SQLException, AppException {
         // The objid is an int from getValue, placed directly into the SQL text.
         String sql = "select objid,iddokument,pos,kennung,bez,einheit,preis,faktor,summe"+" from "+AppContext.getInstance().getPrefix()+"dokumentenposition"+"  where objid = "+obj.getValue();
         Statement s      = connection.createStatement();
         ResultSet rs     = s.executeQuery(sql);
         boolean   ex     = false;
         while( rs.next() ) {
            // Fields are copied only from a row whose objid equals the requested value.
            if(rs.getInt("objid") == obj.getValue()) {
                obj.setDocumentId(rs.getInt("iddokument"));
                obj.setPosition(rs.getInt("pos"));
                obj.setCode(rs.getString("kennung"));
                obj.setDescription(rs.getString("bez"));
                obj.setUnit(rs.getString("einheit"));
                // getDouble returns 0 for SQL NULL, so wasNull is checked; on NULL the object's
                // existing price, factor or total is left unchanged.
                double floatPreis = rs.getDouble("preis");
                if(!rs.wasNull()) obj.setPrice(Money.fromDouble(floatPreis));
                double floatFactor = rs.getDouble("faktor");
                if(!rs.wasNull()) obj.setFactor(Money.fromDouble(floatFactor));
                double floatSumme = rs.getDouble("summe");
                if(!rs.wasNull()) obj.setTotal(Money.fromDouble(floatSumme));
            }
            // Set for any returned row, so only an empty result counts as a missing object.
            ex=true;
        }
        if(!ex) {
            throw new AppException("Objekt existiert nicht.");
        }
        s.close();
    }

    /**
     * Sorts by each constraint column of the variante, ascending when the variante is upgradeable
     * and descending otherwise.
     */
    private static String buildOrderClause(int variante) {
         String buf = null;
         List   con = TableDefinitions.getConstraints("dokumentenposition", variante);
         String dir = TableDefinitions.isUpgradeable("dokumentenposition", variante) ? " ASC" : " DESC";
         Iterator iter = con.iterator();
         while(iter.hasNext()) {
             Column colDef = (Column)iter.next();
             String name   = colDef.getName();
             if(name.equals("-1") || name.equals("-2")) name="createdt";
             else if(name.equals("-3") || name.equals("-4")) name="updatedt";
             else if(name.equals("-5")) name="length(objnummer)"+dir+",objnummer";
             if(buf == null)  buf = name+dir; else buf+=","+name+dir;
         }
         // No constraint columns means no order by clause.
         if(buf == null) return "";
         buf = " order by "+buf;
         return buf;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the Throwable leaves unchanged; the
        // RuntimeException return type lets callers write "throw rethrowUnchecked(e)" so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
