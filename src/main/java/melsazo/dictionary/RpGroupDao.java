/*
 * Reads and writes rows of the prefixed dict_rpgruppe table as InvoiceItemGroup objects, with
 * objid as the key and bez as the name. Each public method takes the shared DbConnection, does its
 * SQL in a private helper that receives the Connection, and calls reset in a finally block. Any
 * exception is printed, logged through AppContext.printError together with the inputs, and
 * rethrown as an AppException that carries only a user message. query builds a select from the
 * column and order definitions in TableDefinitions plus caller conditions and a row limit. getAll
 * keeps a static cache of all rows ordered by bez, which fillComboBox and findByName read; query
 * and clearCache empty that cache, while insert, update and delete leave it as it is.
 */
package melsazo.dictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import melsazo.column.Column;
import melsazo.database.tables.ShortRowMapper;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;

public class RpGroupDao {
  private static final List defaultColumns = Arrays.asList("objid", "bez");
  /**
   * Columns every query selects first, ahead of those from TableDefinitions; buildColumns copies
   * this list, so it is never changed.
   */
  private static final List baseColumns = Arrays.asList("objid", "bez");
  /**
   * Result of the last loadAll, shared by all callers; null means not loaded, so the next getAll
   * reads the table again.
   */
  private static List cachedRows = null;

  /**
   * Returns InvoiceItemGroup rows for the definition variant, the conditions and the limit; the
   * list can hold one row more than maxres, because limitClause asks for maxres+1.
   */
  public static List query(int variante, List bedingungen, int maxres)
      throws AppException {
    // Drops the getAll cache before anything else, even if the query below then fails, so the next
    // getAll reads the table again.
    clearCache();
    List rows = null;

    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      rows = queryRows(connection, variante, bedingungen, maxres);
    } catch (Exception ex) {
      ex.printStackTrace();
      // Logs the exception with all three arguments; the AppException below carries only a fixed
      // text and not the cause.
      AppContext.getInstance().printError(ex.toString() + "\n" + "variante=" + variante + "\n" + "bedingungen=" + bedingungen + "\n" + "maxres=" + maxres);
      throw new AppException(
          "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    } finally {
      // Runs on success and on failure alike, after queryRows has either read every row or thrown.
      dbcon.reset();
    }
    return rows;
  }

  /**
   * Builds the select as one string from the prefix, table, column list, where, order and limit
   * parts, then maps each result row into a new InvoiceItemGroup.
   */
  private static List queryRows(Connection connection, int variante, List bedingungen,
      int maxres) throws SQLException {
    List rows = new ArrayList();

    List columns = buildColumns(variante);
    String cols = joinColumns(columns);

    // Example: no variant columns, no order columns, conditions [bez like 'A%'] and maxres 10 give
    // select objid,bez from the prefixed dict_rpgruppe where bez like 'A%' limit 11.
    String sql = "select " + cols + " from "
        + AppContext.getInstance().getPrefix() + "dict_rpgruppe" + " " + whereClause(bedingungen)
        + orderClause(variante) + limitClause(maxres);
    Statement stmt = connection.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    while (rs.next()) {
      InvoiceItemGroup obj = new InvoiceItemGroup();
      // fillShort is given the column codes from buildColumns, such as -6, and not the SQL names
      // that joinColumns wrote into the select.
      for (String column : (List<String>) columns) {
        ShortRowMapper.fillShort(obj, column, rs);
      }
      rows.add(obj);
    }
    stmt.close();
    return rows;
  }

  /**
   * Starts from objid and bez and appends the column names TableDefinitions gives for the variant,
   * so that joinColumns can turn the date codes -6 and -7 into SQL names.
   */
  private static List buildColumns(int variante) {
    List columns = new ArrayList(baseColumns);
    List dbcolumns = TableDefinitions.getColumns("dict_rpgruppe", variante);
    for (Column column : (List<Column>) dbcolumns) {
      String colname = column.getName();
      // creation and update date codes are reduced to one column code each
      if (colname.equals("-1") || colname.equals("-2")) {
        colname = "-6";
      } else if (colname.equals("-3") || colname.equals("-4")) {
        colname = "-7";
      }
      if (!dbcolumns.contains(colname))
        columns.add(colname);
    }
    return columns;
  }

  /**
   * Joins the codes with commas, turning -6 into createdt, -7 into updatedt and -5 into objnummer,
   * while other entries pass through unchanged; for example objid, bez, -6 gives
   * objid,bez,createdt.
   */
  private static String joinColumns(List columns) {
    String cols = "";
    for (String column : (List<String>) columns) {
      if (!cols.isEmpty()) {
        cols += ",";
      }
      if (column.equals("-6")) {
        column = "createdt";
      } else if (column.equals("-7")) {
        column = "updatedt";
      } else if (column.equals("-5")) {
        column = "objnummer";
      }
      cols += column;
    }
    return cols;
  }

  /**
   * Joins the conditions with and and puts where in front, so [a=1, b=2] gives where a=1 and b=2.
   * Null or an empty list gives an empty string and no where clause. Each condition is placed in
   * the SQL exactly as given.
   */
  private static String whereClause(List bedingungen) {
    if ((bedingungen == null) || bedingungen.isEmpty()) {
      return "";
    }
    String restriction = null;
    for (String bed : (List<String>) bedingungen) {
      if (restriction == null) {
        restriction = bed;
      } else {
        restriction += " and " + bed;
      }
    }
    if (restriction != null) {
      restriction = "where " + restriction;
    }
    return restriction;
  }

  /**
   * A maxres of zero or less means no limit; otherwise the limit is one above maxres, so 50 gives
   * limit 51.
   */
  private static String limitClause(int maxres) {
    if (maxres <= 0) {
      return "";
    }
    maxres++;
    return " limit " + maxres;
  }

  /**
   * Inserts the name as a new row, writes the generated objid back into the object with setValue
   * and returns it. obj must be an InvoiceItemGroup; any other DataRow fails the cast and ends as
   * the AppException below.
   */
  public static int insert(DataRow obj) throws AppException {
    int id = 0;
    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      InvoiceItemGroup g = (InvoiceItemGroup) obj;
      id = insertRow(connection, g);
      g.setValue(id);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString() + "\n" + "obj=" + obj);
      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
    } finally {
      dbcon.reset();
    }
    return id;
  }

  /**
   * Only bez is inserted; objid comes from the auto-increment key and is read back through
   * getGeneratedKeys.
   */
  private static int insertRow(Connection connection, InvoiceItemGroup obj) throws Exception {
    int id = 0;
    PreparedStatement stmt = connection
        .prepareStatement("insert into "
            + AppContext.getInstance().getPrefix() + "dict_rpgruppe"
            + "(bez" + ") values (?)",
            Statement.RETURN_GENERATED_KEYS);
    stmt.setString(1, obj.getName());
    stmt.executeUpdate();

    ResultSet generatedKeys = stmt.getGeneratedKeys();
    if (generatedKeys.next()) {
      id = generatedKeys.getInt(1);
    }
    stmt.close();
    // When no generated key is returned, id stays 0 and the insert counts as failed.
    if (id == 0) {
      throw new Exception("insert into dict_rpgruppe: objid ist 0.");
    }
    return id;
  }

  /**
   * Writes the object's name to the row whose objid equals getValue; the update count is not
   * checked, so a missing row raises no error.
   */
  public static void update(DataRow obj) throws AppException {
    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      InvoiceItemGroup g = (InvoiceItemGroup) obj;
      updateRow(connection, g);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString() + "\n" + "obj=" + obj);
      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
    } finally {
      dbcon.reset();
    }
  }

  private static void updateRow(Connection connection, InvoiceItemGroup obj) throws SQLException {
    PreparedStatement stmt = connection
        .prepareStatement("update "
            + AppContext.getInstance().getPrefix() + "dict_rpgruppe"
            + " set bez=? where objid=?");
    stmt.setString(1, obj.getName());
    stmt.setInt(2, obj.getValue());
    stmt.executeUpdate();
    stmt.close();
  }

  /**
   * Deletes the row with the object's objid; as with update, no error is raised when no row
   * matches.
   */
  public static void delete(DataRow obj) throws AppException {
    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      InvoiceItemGroup g = (InvoiceItemGroup) obj;
      deleteRow(connection, g);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString() + "\n" + "obj=" + obj);
      throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
    } finally {
      dbcon.reset();
    }
  }

  private static void deleteRow(Connection connection, InvoiceItemGroup obj) throws SQLException {
    PreparedStatement stmt = connection
        .prepareStatement("delete from "
            + AppContext.getInstance().getPrefix() + "dict_rpgruppe"
            + " where objid=?");
    stmt.setInt(1, obj.getValue());
    stmt.executeUpdate();
    stmt.close();
  }

  /**
   * Fills the object's name from the row with its objid. The not-found AppException from loadRow
   * is caught here as well, so the caller receives the general unavailability message instead.
   */
  public static void load(DataRow obj) throws AppException {
    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      InvoiceItemGroup g = (InvoiceItemGroup) obj;
      loadRow(connection, g);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString() + "\n" + "obj=" + obj);
      throw new AppException(
          "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    } finally {
      dbcon.reset();
    }
  }

  private static void loadRow(Connection connection, InvoiceItemGroup obj)
      throws SQLException, AppException {
    String sql = "select objid,bez from "
        + AppContext.getInstance().getPrefix() + "dict_rpgruppe"
        + "  where objid = " + obj.getValue();
    Statement stmt = connection.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    boolean notfound = true;
    while (rs.next()) {
      // The where clause already limits rows to this objid; the check guards only the name copy,
      // while any returned row clears notfound.
      if (rs.getInt("objid") == obj.getValue()) {
        obj.setName(rs.getString("bez"));
      }
      notfound = false;
    }
    if (notfound) {
      throw new AppException("Objekt existiert nicht.");
    }
    stmt.close();
  }

  /**
   * Builds the order by part from the constraint columns TableDefinitions gives for the variant.
   * -1 and -2 become createdt, -3 and -4 become updatedt, and -5 sorts by length first, so that
   * among digit strings 9 comes before 10. No constraints give an empty string.
   */
  private static String orderClause(int variante) {
    String restriction = null;
    List orderby = TableDefinitions.getConstraints("dict_rpgruppe",
        variante);
    for (Column column : (List<Column>) orderby) {
      String oby = column.getName();
      if (oby.equals("-1") || oby.equals("-2")) {
        oby = "createdt";
      } else if (oby.equals("-3") || oby.equals("-4")) {
        oby = "updatedt";
      } else if (oby.equals("-5")) {
        oby = "length(objnummer),objnummer";
      }
      if (restriction == null) {
        restriction = oby;
      } else {
        restriction += "," + oby;
      }
    }
    if (restriction == null) {
      return "";
    }
    // Upgradeable variants sort ascending, the others descending with DESC after each column.
    // Example: bez and -1 give order by bez,createdt ASC, or else order by bez DESC,createdt DESC.
    // For -5 the comma inside its expression also gets DESC: length(objnummer) DESC,objnummer
    // DESC.
    if (TableDefinitions.isUpgradeable("dict_rpgruppe",
        variante)) {
      restriction = " order by " + restriction + " ASC";
    } else {
      restriction = " order by " + restriction.replace(",", " DESC,") + " DESC";
    }
    return restriction;
  }

  /**
   * Adds every name from getAll to the combo box in bez order, after any items the box already
   * holds; the box is not cleared first.
   */
  public static void fillComboBox(JComboBox cb) throws AppException {
    List alleobjekte = getAll();
    for (InvoiceItemGroup obj : (List<InvoiceItemGroup>) alleobjekte) {
      cb.addItem(obj.getName());
    }
  }

  /**
   * Loads all rows once and then returns the same list object on each call until query or
   * clearCache resets it, so a caller that changes this list changes the cache.
   */
  public static List getAll() throws AppException {
    if (cachedRows == null) {
      cachedRows = loadAll();
    }
    return cachedRows;
  }

  public static void clearCache() {
    cachedRows = null;
  }

  private static List loadAll() throws AppException {
    List rows = null;

    DbConnection dbcon = DbConnection.getInstance();
    try {
      Connection connection = dbcon.getConnection();
      rows = fetchAllRows(connection);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString());
      throw new AppException(
          "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    } finally {
      dbcon.reset();
    }
    return rows;
  }

  private static List fetchAllRows(Connection connection) throws SQLException {
    List rows = new ArrayList();

    String sql = "select objid,bez from "
        + AppContext.getInstance().getPrefix() + "dict_rpgruppe"
        + "  order by bez";
    Statement stmt = connection.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    while (rs.next()) {
      InvoiceItemGroup obj = new InvoiceItemGroup();
      obj.setValue(rs.getInt("objid"));
      obj.setName(rs.getString("bez"));
      rows.add(obj);
    }
    stmt.close();
    return rows;
  }

  /**
   * Returns the first cached row whose name equals the given one exactly, case included. Because
   * it reads the cache, rows added or renamed after the cache was filled are not seen until query
   * or clearCache resets it.
   */
  public static InvoiceItemGroup findByName(String name)
      throws AppException {
    List alleobjekte = getAll();
    for (InvoiceItemGroup obj : (List<InvoiceItemGroup>) alleobjekte) {
      if (obj.getName().equals(name)) {
        return obj;
      }
    }
    throw new AppException("Das Objekt mit der Bezeichnung \"" + name
        + "\" ist nicht gefunden. Es kann sein, dass dieses inzwischen von einem anderen Benutzer gelöscht oder umbenannt wurde.");
  }
}
