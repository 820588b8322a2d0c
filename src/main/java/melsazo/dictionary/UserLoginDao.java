/*
 * Reads and writes rows of the prefixed benutzer_login table, whose columns createdt, benid and
 * aktivitaet are mapped to a UserLogin's creation time, user id and activity. Each public method
 * takes the shared DbConnection, calls a private JDBC helper and resets the connector in a finally
 * block. Any failure is printed, logged and rethrown as an AppException. findLogins composes a
 * select from the variant's columns and sort constraints in TableDefinitions, caller where
 * fragments and a limit. The other public methods act on a single row by objid, and no results are
 * cached between calls.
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

import melsazo.column.Column;
import melsazo.database.tables.ActivityMapper;
import melsazo.dict.UserLogin;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;

public class UserLoginDao {

    private static final List allColumns = Arrays.asList("objid", "createdt", "benid", "aktivitaet");
    /**
     * Seeds every search column list, so objid is always selected first, ahead of the variant's
     * columns.
     */
    private static final List keyColumns = Arrays.asList("objid");

    /**
     * Deletes by objid. A non-UserLogin argument fails the cast inside the try and becomes the
     * same AppException as a database error.
     */
    public static void deleteLogin(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeDelete(connector.getConnection(), (UserLogin) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj="+obj);
            throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
        } finally {
            connector.reset();
        }
    }

    private static void executeDelete(Connection con, UserLogin obj) throws SQLException {
        final String sql = "delete from " + AppContext.getInstance().getPrefix() + "benutzer_login" + " where objid=?";
        PreparedStatement  dbS = con.prepareStatement(sql);
        dbS.setInt(1, obj.getId());
        dbS.executeUpdate(); 
        dbS.close();
    }

    /**
     * Copies creation time, user id and activity from the row with the object's id. The not-found
     * AppException from executeLoad is caught below and replaced with the generic message.
     */
    public static void loadLogin(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeLoad(connector.getConnection(), (UserLogin) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString() + "\nobj="+obj);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connector.reset();
        }
    }

    private static void executeLoad(Connection con, UserLogin obj) throws SQLException, AppException {
        String ordStr = "";  
        String sql = "select objid,createdt,benid,aktivitaet from " + AppContext.getInstance().getPrefix() + "benutzer_login" + " "+ ordStr +" where objid = " + obj.getId();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        // Becomes true for any returned row, so only an empty result raises not-found.
        boolean exists = false;
        while (rs.next()) {
            if (rs.getInt("objid")== obj.getId()) {
                obj.setCreated(rs.getTimestamp("createdt"));
                obj.setUserId(rs.getInt("benid"));
                obj.setActivity(rs.getInt("aktivitaet"));
            }
            exists = true;  
        }
        if (!exists)
          throw new AppException("Objekt existiert nicht.");
        st.close();
    }

    /**
     * Returns new UserLogin objects in which ActivityMapper fills only the selected columns. A
     * positive maxrecs asks the database for maxrecs+1 rows.
     */
    public static List findLogins(int variant, List conditions, int maxrecs) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             return selectLogins(connector.getConnection(), variant, conditions, maxrecs);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString()+"\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxrecs);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        } finally {
            connector.reset();
        }
    }

    private static List selectLogins(Connection con, int variant, List conditions, int maxrecs) throws SQLException {
        List userlogins = new ArrayList();
        List cols = buildColumnList(variant);

        String ordStr = buildOrderBy(variant);
        // The where and sort pieces carry their own leading text, so absent parts contribute an
        // empty string.
        String sql = "select "+joinColumns(cols)+" from " + AppContext.getInstance().getPrefix() + "benutzer_login" + " " + buildWhere(conditions) + ordStr + buildLimit(maxrecs);
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            UserLogin userlogin = new UserLogin();
            for (Iterator it=cols.iterator();it.hasNext();)
                ActivityMapper.populateActivity(userlogin, (String)it.next(), rs);
            userlogins.add(userlogin);
        }
        st.close();
        return userlogins;
    }

    /**
     * Starts from objid alone and appends the variant's column codes. Before the contains check,
     * creation codes -1/-2 are rewritten to -6 and change codes -3/-4 to -7, so joinColumns can
     * emit createdt or updatedt.
     */
    private static List buildColumnList(int variant) {
       List cols = new ArrayList(keyColumns);
       List variantCols = TableDefinitions.getColumns("benutzer_login", variant);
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
     * Comma-joins the codes, turning -6 into createdt, -7 into updatedt and -5 into objnummer. For
     * example, ["objid","-6","benid"] gives "objid,createdt,benid".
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
     * Joins raw SQL fragments with " and " after "where", or returns "" for null or empty input.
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
     * Sort terms follow the constraint order. Upgradeable variants sort ascending with one
     * trailing ASC; others get DESC after every comma-separated term. For a non-upgradeable
     * variant, constraints -1 and benid give " order by createdt DESC,benid DESC".
     */
    private static String buildOrderBy(int variant) {
        String order = null;
        List constraints = TableDefinitions.getConstraints("benutzer_login", variant);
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
        if (TableDefinitions.isUpgradeable("benutzer_login", variant))
          order = " order by "+order+" ASC";
        else
          order = " order by "+order.replace(",", " DESC,")+" DESC";
        return order;
    }

    /**
     * No limit for zero or negative input; otherwise one extra row is requested, so maxrecs 100
     * gives " limit 101".
     */
    private static String buildLimit(int maxrecs) {
        if (maxrecs<=0)
          return "";
        return " limit " + (maxrecs+1);
    }

    public static void updateLogin(DataRow obj) throws AppException {
        DbConnection connector = DbConnection.getInstance();
        try {
             executeUpdate(connector.getConnection(), (UserLogin) obj);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppContext.getInstance().printError(ex.toString()+"\nobj="+obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        } finally {
            connector.reset();
        }
    }

    /**
     * Rewrites createdt, benid and aktivitaet of the matching row from the object, taking the
     * creation time from getCreatedTimestamp.
     */
    private static void executeUpdate(Connection con, UserLogin obj) throws SQLException {
        final String sql = "update " + AppContext.getInstance().getPrefix() + "benutzer_login" + " set createdt=?,benid=?,aktivitaet=? where objid=?";
        PreparedStatement dbS = con.prepareStatement(sql);
        dbS.setTimestamp(1, obj.getCreatedTimestamp());
        dbS.setInt(2, obj.getUserId());
        dbS.setInt(3, obj.getActivity());
        dbS.setInt(4, obj.getId());
        dbS.executeUpdate(); 
        dbS.close();
    }

    /**
     * Returns the generated key and sets it on the object. Any failure, including a zero key,
     * surfaces as the translated AppException and leaves the object's id unchanged.
     */
    public static int insertLogin(DataRow obj) throws AppException {
       int objId = 0;
       DbConnection connector = DbConnection.getInstance();
       try {
            Connection con = connector.getConnection();
            UserLogin userlogin =  (UserLogin)obj;

            objId = executeInsert(con, userlogin);
            userlogin.setId(objId);
       } catch (Exception ex) {
           ex.printStackTrace();
           AppContext.getInstance().printError(ex.toString()+"\nobj="+obj);
           throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
       } finally {
           connector.reset();
       }
       return objId;
    }

    private static int executeInsert(Connection con, UserLogin obj) throws Exception {
            int objectId = 0;
            // createdt is supplied by the object rather than left to the database, and objid is
            // read back as the first generated key.
            final String sql = "insert into " + AppContext.getInstance().getPrefix() + "benutzer_login" + "(createdt,benid,aktivitaet) values (?,?,?)";
            PreparedStatement dbP = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            dbP.setTimestamp(1, obj.getCreatedTimestamp());
            dbP.setInt(2, obj.getUserId());
            dbP.setInt(3, obj.getActivity());
            dbP.executeUpdate();
            ResultSet rsi = dbP.getGeneratedKeys();
            if (rsi.next())
                objectId = rsi.getInt(1);
            dbP.close();
            // When no generated key comes back, objectId also stays at 0, so that case is rejected
            // too.
            if (objectId ==0) throw new Exception("insert into benutzer_login: objid ist 0.");
            return objectId;
     }
}
