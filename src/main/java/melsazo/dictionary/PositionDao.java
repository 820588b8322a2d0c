/*
 * Reads and writes invoice position rows of the prefixed dict_position table through static
 * methods. Each public method obtains the shared DbConnection, passes its Connection to a private
 * worker that builds and runs the SQL, and resets the connection in finally. Errors are printed,
 * logged through AppContext with the inputs and rethrown as an AppException with a fixed message.
 * Searches combine a variant's configured columns and sort keys from TableDefinitions with raw
 * condition strings and a limit, and fill each InvoicePosition2 field by field through
 * PositionMapper2. A static list of all positions sorted by bez backs the combo box filler and is
 * cleared by clearCache and by every search.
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

import javax.swing.JComboBox;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;
import melsazo.database.tables.PositionMapper2;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.InvoicePosition2;
import melsazo.locale.Translator;
import melsazo.column.Column;

public class PositionDao {
    private static final List positionColumns = Arrays.asList(new String[]{"objid", "kennung", "bez", "einheit", "preis", "faktor", "summe"});
    /**
     * The leading columns of every search; the variant's configured columns follow them.
     */
    private static final List baseColumns = Arrays.asList(new String[]{"objid", "bez"});
    /**
     * List of all positions, filled on demand by getAll and null until then. Only clearCache and
     * findPositions reset it; inserts, updates and deletes here do not, so it can hold outdated
     * rows until one of those runs.
     */
    private static List cache = null;

    /**
     * Searches positions for a TableDefinitions variant. list carries SQL condition strings ANDed
     * together, and i is the wanted maximum, where i <= 0 means unlimited. Returns a fresh list of
     * InvoicePosition2 and clears the cached full list first.
     */
    public static List findPositions(int variant, List list, int i) throws AppException {
        PositionDao.clearCache();

        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            return queryPositions(connection, variant, list, i);
        }
        catch(Exception e) {
            e.printStackTrace();
            // The variant, conditions and limit are logged with the error so the failing query can
            // be rebuilt, while the user gets only the generic text.
            AppContext.getInstance().printError(e.toString() + "\n" +
                    "variante=" + variant + "\n" +
                    "bedingungen=" + list + "\n" +
                    "maxres=" + i);
            throw new AppException(
                    "Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
        }
        finally {
            // Reached on success and on failure alike, so the connection is always reset.
            dbConn.reset();
        }
    }

    private static List queryPositions(Connection connection, int variant, List list, int i) throws SQLException {
        List erg = new ArrayList();

        List input = columnsFor(variant);

        // Example: codes [objid, bez, -5], no conditions, limit 0 and constraints [bez] with DESC
        // give "select objid,bez,objnummer from <prefix>dict_position  order by bez DESC".
        String query = "select " +
                joinColumns(input) +
                " from " +
                AppContext.getInstance().getPrefix() + "dict_position" +
                " " +
                whereClause(list) +
                orderClause(variant) +
                limitClause(i);

        Statement st = connection.createStatement();
        ResultSet set = st.executeQuery(query);
        while(set.next()) {
            InvoicePosition2 obj = new InvoicePosition2();
            // Each field is read by its code in selection order; codes like -6 reach
            // PositionMapper2 untranslated.
            for (Iterator iter = input.iterator(); iter.hasNext();) {
                String field = (String) iter.next();
                PositionMapper2.readColumn(obj, field, set);
            }
            erg.add(obj);
        }
        st.close();

        return erg;
    }

    /**
     * Collects the column codes for a variant, starting with objid and bez and appending each
     * configured column. The creation codes -1 and -2 become -6, and the update codes -3 and -4
     * become -7, so each date column has a single code downstream.
     */
    private static List columnsFor(int variant) {
        List erg = new ArrayList(baseColumns);
        List ires = TableDefinitions.getColumns("dict_position", variant);
        for (Iterator iterator = ires.iterator(); iterator.hasNext();) {
            Column col = (Column) iterator.next();
            String field = col.getName();
            // -1/-2 become the creation date code, -3/-4 the update date code
            if (field.equals("-1") || field.equals("-2")) {
                field = "-6";
            } else if (field.equals("-3") || field.equals("-4")) {
                field = "-7";
            }
            if(!ires.contains(field)) {
                erg.add(field);
            }
        }
        return erg;
    }

    /**
     * Translates codes into SQL column names joined by commas: -6 becomes createdt, -7 updatedt
     * and -5 objnummer, and anything else stays as given. Example: [objid, -6, preis] gives
     * "objid,createdt,preis".
     */
    private static String joinColumns(List input) {
        String columns = "";
        for (Iterator iterator = input.iterator(); iterator.hasNext();) {
            String field = (String) iterator.next();
            // Puts a separator only between fields, never before the first.
            if(!columns.isEmpty()) {
                columns += ",";
            }
            if (field.equals("-6")) {
                field = "createdt";
            } else if(field.equals("-7")) {
                field = "updatedt";
            } else if(field.equals("-5")) {
                field = "objnummer";
            }
            columns += field;
        }
        return columns;
    }

    /**
     * Produces "where " followed by the conditions joined with " and ". Example: [einheit='h',
     * preis>10] gives "where einheit='h' and preis>10". A null or empty list yields "", so no
     * where clause is emitted. Each entry is pasted in as SQL text and must stand alone as a
     * condition.
     */
    private static String whereClause(List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        String where = null;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            String cond = (String) iter.next();
            if(where == null) {
                where = cond;
            }
            else {
                where += " and " + cond;
            }
        }
        // where cannot be null here, since the list was non-empty.
        if (where != null) {
            where = "where " + where;
        }
        return where;
    }

    /**
     * For a positive i the limit sent is i + 1, so a request for 50 rows gives " limit 51"; i <= 0
     * gives no limit clause.
     */
    private static String limitClause(int i) {
        if (i <= 0)
            return "";
        i++;
        return " limit " + i;
    }

    /**
     * Casts obj to InvoicePosition2, inserts it, stores the new objid on it and returns that id.
     * Cast errors, SQL errors and a zero key all end in an AppException with the translated save
     * message.
     */
    public static int save(DataRow obj) throws AppException {
        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            InvoicePosition2 pos = (InvoicePosition2)obj;
            int id = insert(connection, pos);
            pos.setId(id);
            return id;
        }
        catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\n" +
                    "obj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        }
        finally {
            dbConn.reset();
        }
    }

    /**
     * Binds kennung, bez and einheit as strings and preis, faktor and summe as decimals; objid is
     * left to the database and fetched from the generated keys.
     */
    private static int insert(Connection connection, InvoicePosition2 obj) {
        try {
            int key = 0;

            String query =
                    "insert into "+ AppContext.getInstance().getPrefix() + "dict_position" +
                            "(kennung,bez,einheit,preis,faktor,summe) values (?,?,?,?,?,?)";
            PreparedStatement ps = connection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
            ps.setString(1, obj.getIdentifier());
            ps.setString(2, obj.getDescription());
            ps.setString(3, obj.getUnit());
            // Each null Money field is written as SQL NULL, and a non-null one as its BigDecimal.
            if(obj.getPrice() == null) {
                ps.setNull(4, Types.FLOAT);
            } else {
                ps.setBigDecimal(4, obj.getPrice().toBigDecimal());
            }
            if(obj.getFactor() == null) {
                ps.setNull(5, Types.FLOAT);
            } else {
                ps.setBigDecimal(5, obj.getFactor().toBigDecimal());
            }
            if(obj.getTotal() == null) {
                ps.setNull(6, Types.FLOAT);
            } else {
                ps.setBigDecimal(6, obj.getTotal().toBigDecimal());
            }
            ps.executeUpdate();
            ResultSet set = ps.getGeneratedKeys();
            if (set.next()) {
                key = set.getInt(1);
            }
            ps.close();
            // Having no generated key, or a key of 0, is treated as an insert failure.
            if (key == 0)
                throw new Exception("insert into dict_position: objid ist 0.");
            return key;
        } catch (Throwable ex) { sneakyThrow(ex);}
        return 0;
    }

    /**
     * Overwrites the editable columns of the row with obj's id; obj must be an InvoicePosition2.
     */
    public static void update(DataRow obj) throws AppException {
        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            update(connection, (InvoicePosition2)obj);
        }
        catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\n" +
                    "obj=" + obj);
            throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
        }
        finally {
            dbConn.reset();
        }
    }

    /**
     * All six columns are written, and a null price, factor or total becomes SQL NULL. The number
     * of affected rows is ignored, so an unknown id changes nothing without error.
     */
    private static void update(Connection connection, InvoicePosition2 obj) throws SQLException {
        String query = "update "
                + AppContext.getInstance().getPrefix() + "dict_position"
                + " set kennung=?,bez=?,einheit=?,preis=?,faktor=?,summe=? where objid=?";
        PreparedStatement ps = connection.prepareStatement(query);
        ps.setString(1, obj.getIdentifier());
        ps.setString(2, obj.getDescription());
        ps.setString(3, obj.getUnit());
        if(obj.getPrice() == null) {
            ps.setNull(4, Types.FLOAT);
        } else {
            ps.setBigDecimal(4, obj.getPrice().toBigDecimal());
        }
        if(obj.getFactor() == null) {
            ps.setNull(5, Types.FLOAT);
        } else {
            ps.setBigDecimal(5, obj.getFactor().toBigDecimal());
        }
        if(obj.getTotal() == null) {
            ps.setNull(6, Types.FLOAT);
        } else {
            ps.setBigDecimal(6, obj.getTotal().toBigDecimal());
        }
        ps.setInt(7, obj.getId());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Deletes the row with obj's id; a wrong type or an SQL error is reported through an
     * AppException with a delete message.
     */
    public static void delete(DataRow obj) throws AppException {
        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            delete(connection, (InvoicePosition2)obj);
        }
        catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\n" +
                    "obj=" + obj);
            throw new AppException(
                    "Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
        }
        finally {
            dbConn.reset();
        }
    }

    private static void delete(Connection connection, InvoicePosition2 obj) throws SQLException {
        String query = "delete from "
                + AppContext.getInstance().getPrefix() + "dict_position"
                + " where objid=?";
        PreparedStatement ps = connection.prepareStatement(query);
        ps.setInt(1, obj.getId());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Refreshes obj from its row. The worker's not-found AppException is caught here like any
     * other exception, so callers see the generic unavailable text for a missing row as well.
     */
    public static void refresh(DataRow obj) throws AppException {
        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            refresh(connection, (InvoicePosition2)obj);
        }
        catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\n" +
                    "obj=" + obj);
            throw new AppException(
                    "Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
        }
        finally {
            dbConn.reset();
        }
    }

    /**
     * obj.getId() is an int, so the value is concatenated into the query as a plain number.
     */
    private static void refresh(Connection connection, InvoicePosition2 obj) throws SQLException, AppException {
        String query = "select objid,kennung,bez,einheit,preis,faktor,summe from "
                + AppContext.getInstance().getPrefix() + "dict_position"
                + "  where objid = " + obj.getId();
        Statement st = connection.createStatement();
        ResultSet set = st.executeQuery(query);
        boolean found = false;
        while(set.next()) {
            if (set.getInt("objid") == obj.getId()) {
                obj.setIdentifier(set.getString("kennung"));
                obj.setDescription(set.getString("bez"));
                obj.setUnit(set.getString("einheit"));
                // getDouble gives 0 for NULL, so wasNull is what tells them apart; a NULL price,
                // factor or total keeps the object's current value rather than setting it to null.
                double f = set.getDouble("preis");
                if(!set.wasNull()) {
                    obj.setPrice(Money.fromDouble(f));
                }
                f = set.getDouble("faktor");
                if(!set.wasNull()) {
                    obj.setFactor(Money.fromDouble(f));
                }
                f = set.getDouble("summe");
                if(!set.wasNull()) {
                    obj.setTotal(Money.fromDouble(f));
                }
            }
            // found becomes true for any row returned, even one whose objid differed.
            found = true;
        }
        if (!found) {
            throw new AppException("Objekt existiert nicht.");
        }
        st.close();
    }

    /**
     * Builds the sort clause from the variant's constraint columns. It maps -1 and -2 to createdt,
     * -3 and -4 to updatedt, and -5 to length(objnummer),objnummer, so numbers of fewer characters
     * sort first. The whole clause uses ASC when isUpgradeable is true and DESC otherwise; no
     * constraints give "".
     */
    private static String orderClause(int variant) {
        String order = null;
        List clist = TableDefinitions.getConstraints("dict_position", variant);
        for (Iterator iter = clist.iterator(); iter.hasNext();)
        {
            Column col = (Column)iter.next();
            String cname = col.getName();
            if (cname.equals("-1") || cname.equals("-2"))
                cname = "createdt";
            else if (cname.equals("-3") || cname.equals("-4"))
                cname = "updatedt";
            else if (cname.equals("-5"))
                cname = "length(objnummer),objnummer";
            if (order == null)
                order = cname;
            else
                order += "," + cname;
        }
        if (order == null)
            return "";
        String dir;
        if (TableDefinitions.isUpgradeable("dict_position", variant))
            dir = " ASC";
        else
            dir = " DESC";
        // Replacing each comma with the direction plus a comma, then appending the direction,
        // gives every key the same direction. Example: [-1, kennung] with ASC gives " order by
        // createdt ASC,kennung ASC".
        order = " order by " + order.replace(",", dir + ",") + dir ;
        return order;
    }

    /**
     * Adds each cached position's description to the combo box in bez order, loading the cache if
     * it is empty; existing entries stay.
     */
    public static void fillComboBox(JComboBox combobox) throws AppException
    {
        List all = getAll();
        for (Iterator iterator = all.iterator(); iterator.hasNext();)
        {
            InvoicePosition2 obj = (InvoicePosition2)iterator.next();
            combobox.addItem(obj.getDescription());
        }

    }

    /**
     * Hands out the cached list instance itself, so all callers see one shared list; the database
     * is queried only when the cache is null.
     */
    public static List getAll() throws AppException {
        if (cache == null) {
            cache = fetchAll();
        }
        return cache;
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Loads every position, resetting the connection afterwards and wrapping any failure in an
     * AppException.
     */
    private static List fetchAll() throws AppException {
        DbConnection dbConn = DbConnection.getInstance();
        try {
            Connection connection = dbConn.getConnection();
            return queryAll(connection);
        }
        catch(Exception e) {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString());
            throw new AppException(
                    "Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.");
        }
        finally {
            dbConn.reset();
        }
    }

    /**
     * Reads the fixed column set by name, ordered by bez; a NULL preis, faktor or summe leaves
     * that field of the new object at its default.
     */
    private static List queryAll(Connection connection) throws SQLException {
        List list = new ArrayList();
        String query = "select objid,kennung,bez,einheit,preis,faktor,summe from "
                + AppContext.getInstance().getPrefix() + "dict_position"
                + "  order by bez";
        Statement st = connection.createStatement();
        ResultSet set = st.executeQuery(query);
        while(set.next()) {
            InvoicePosition2 obj = new InvoicePosition2();
            obj.setId(set.getInt("objid"));
            obj.setIdentifier(set.getString("kennung"));
            obj.setDescription(set.getString("bez"));
            obj.setUnit(set.getString("einheit"));
            double f = set.getDouble("preis");
            if(!set.wasNull()) {
                obj.setPrice(Money.fromDouble(f));
            }
            f = set.getDouble("faktor");
            if(!set.wasNull()) {
                obj.setFactor(Money.fromDouble(f));
            }
            f = set.getDouble("summe");
            if(!set.wasNull()) {
                obj.setTotal(Money.fromDouble(f));
            }
            list.add(obj);
        }
        st.close();
        return list;
    }

    /**
     * The unchecked cast to T is erased, so the throwable passes through as it is whatever its
     * type, and no caller has to declare it; this method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
