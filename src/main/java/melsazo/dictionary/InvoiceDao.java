/*
 * Builds SQL for the prefixed rechnung table and maps its rows to Invoice objects and back. The
 * invoiceColumns list fixes one column order for every statement. selectAll and readColumns read
 * objid plus these columns, and insert and update bind the columns in the same order through
 * bindColumns. Each public method takes the shared DbConnection and resets it in a finally block.
 * Any failure is logged with its inputs and rethrown as an AppException carrying a user message.
 * search assembles its where, order by and limit clauses from caller-supplied conditions and from
 * the table definitions of the chosen variant.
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
import java.util.List;

import melsazo.column.Column;
import melsazo.database.tables.InvoiceRowFormatter;
import melsazo.dict.Invoice;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;

/**
 * Reads and writes the invoice table. Every query reads the whole row, so a listed invoice can be
 * used without reloading it.
 */
public class InvoiceDao {

   // the columns after objid, in the order of the insert and update parameters
   private final static List invoiceColumns =
      Arrays.asList(
         new String[] { "createdt", "updatedt", "objnummer", "create_ben", "update_ben",
                        "rechnungsart", "datum", "leist_ab", "leist_bis",
                        "rstatus_bez", "rstatus_bez_bis", "rstatus_zv", "rstatus_bez_am",
                        "logoName", "logoPfad", "notiz",
                        "kunde_nr", "kunde_adr1", "kunde_adr2", "kunde_adr3", "kunde_adr4", "kunde_adr5", "kunde_adr6", "kunde_adr7", "kunde_anrede", "kunde_name", "kunde_mail", "kunde_tel", "kunde_kat", "kunde_ustid",
                        "a_bez", "a_brief", "a_z1", "a_z2", "a_z3", "a_z4", "a_z5", "a_z6", "a_z7", "a_z8", "a_z9", "a_z10",
                        "txt_bez", "txt1", "txt2",
                        "betragNetto", "betragMwstSatz", "betragMwst", "betragBrutto",
                        "zahlm", "zahlmMitBankdaten", "bank_bez", "bank_1", "bank_2", "bank_3", "bank_4", "verwz", "geldkonto",
                        "f_bez", "f_anz", "f_1", "f_2", "f_3", "f_4", "postversendet" });

   /**
    * Returns the matching Invoice objects, or an empty list when nothing matches. Any exception,
    * including an SQL error in the built statement, is logged with variant, conditions and limit
    * and replaced by a general AppException.
    */
   public static List search(int variant, List conditions, int maxResults) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         return queryInvoices(db.getConnection(), variant, conditions, maxResults);
      } catch (Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" +
                                             "variante=" + variant + "\n" + "bedingungen=" + conditions +
                                             "\n" + "maxres=" + maxResults);
         throw new AppException(
            "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
      } finally {
         // reset runs after success and failure alike.
         db.reset();
      }
   }

   private static List queryInvoices(Connection connection, int variant, List conditions,
                                     int maxResults) throws SQLException {
      List records = new ArrayList();
      // SQL fixes the clause order where, order by, limit; each builder returns an empty string
      // when its clause is not needed.
      String sql = selectAll() + " " + buildWhere(conditions) + buildOrderBy(variant) + buildLimit(maxResults);
      Statement statement = connection.createStatement();
      ResultSet result = statement.executeQuery(sql);
      while (result.next()) {
         // Each row becomes a fresh Invoice, filled column by column.
         Invoice invoice = new Invoice();
         readColumns(invoice, result);
         records.add(invoice);
      }
      // Closing the statement also closes its result set, as JDBC specifies.
      statement.close();
      return records;
   }

   private static String selectAll() {
      // objid comes first, then each entry of invoiceColumns, giving select
      // objid,createdt,updatedt,...,postversendet from <prefix>rechnung; readColumns must read
      // these same names.
      String columns = "objid";
      for (String column: (List<String>)invoiceColumns) {
         columns += "," + column;
      }
      return "select " + columns + " from " + AppContext.getInstance().getPrefix() + "rechnung";
   }

   private static void readColumns(Invoice invoice, ResultSet result) throws SQLException {
      // objid is read by name like every other column, so every name read here must be in the
      // select list.
      InvoiceRowFormatter.fillFromResultSet(invoice, "objid", result);
      for (String column: (List<String>)invoiceColumns) {
         InvoiceRowFormatter.fillFromResultSet(invoice, column, result);
      }
   }

   private static String buildWhere(List conditions) {
      // Null or empty yields no where clause; conditions [a, b] give where a and b. Each condition
      // is a complete SQL predicate inserted as it stands.
      if (conditions == null || conditions.isEmpty()) {
         return "";
      }
      String conj = null;
      for (String condition: (List<String>)conditions) {
         if (conj == null) {
            conj = condition;
         } else {
            conj += " and " + condition;
         }
      }
      return "where " + conj;
   }

   private static String buildLimit(int maxResults) {
      // Zero or a negative value means no limit. Otherwise one more row than requested is asked
      // for, so 50 gives limit 51.
      if (maxResults <= 0) {
         return "";
      }
      return " limit " + (maxResults+1);
   }

   private static String buildOrderBy(int variant) {
      String conj = null;
      // Sort columns come from TableDefinitions for rechnung and the given variant, in their
      // listed order.
      for (Column tableColumn: (List<Column>)TableDefinitions.getConstraints("rechnung", variant)) {
         String name = tableColumn.getName();
         // map internal columns
         if (name.equals("-1") || name.equals("-2")) {
            name = "createdt";
         } else if (name.equals("-3") || name.equals("-4")) {
            name = "updatedt";
         } else if (name.equals("-5")) {
            name = "length(objnummer),objnummer";
         }
         if (conj == null) {
            conj = name;
         } else {
            conj += "," + name;
         }
      }
      // Without sort columns no order by clause is written.
      if (conj == null) {
         return "";
      }
      // For an upgradeable variant, ASC is written only after the last column; because ascending
      // is the SQL default, every column sorts ascending.
      if (TableDefinitions.isUpgradeable("rechnung", variant)) {
         return " order by " + conj + " ASC";
      }
      // Each comma gains DESC, so createdt,length(objnummer),objnummer becomes createdt
      // DESC,length(objnummer) DESC,objnummer DESC; the comma inside the mapped -5 entry is
      // covered the same way.
      return " order by " + conj.replace(",", " DESC,") + " DESC";
   }

   /**
    * Inserts the invoice, sets the new objid on it and returns it.
    */
   public static int insert(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         Invoice invoice = (Invoice)obj;
         // One placeholder per entry of invoiceColumns; objid is left out because the database
         // generates it.
         String marks = "?";
         for (int i = 1; i < invoiceColumns.size(); i++) {
            marks += ",?";
         }
         String sql = "insert into " + AppContext.getInstance().getPrefix() + "rechnung" +
                      "(" + String.join(",", invoiceColumns) + ") values (" + marks + ")";
         // RETURN_GENERATED_KEYS lets the new objid be read back after the insert.
         PreparedStatement statement = db.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
         bindColumns(statement, invoice);
         statement.executeUpdate();
         ResultSet result = statement.getGeneratedKeys();
         // A missing generated key reads as 0.
         int objid = result.next() ? result.getInt(1) : 0;
         statement.close();
         // A zero objid counts as a failure: the exception is caught below and reported as a save
         // error, and setId is never called.
         if (objid == 0) {
            throw new Exception("insert into rechnung: objid ist 0.");
         }
         // The id is set on the passed object as well as returned, so callers can use either.
         invoice.setId(objid);
         return objid;
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" + "obj=" + obj);
         throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
      } finally {
         db.reset();
      }
   }

   public static void update(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         Invoice invoice = (Invoice)obj;
         String sql = "update " + AppContext.getInstance().getPrefix() + "rechnung" +
                      " set " + String.join("=?,", invoiceColumns) + "=? where objid=?";
         PreparedStatement statement = db.getConnection().prepareStatement(sql);
         // bindColumns returns the index after the last column, which is the objid placeholder.
         int next = bindColumns(statement, invoice);
         statement.setInt(next, invoice.getId());
         statement.executeUpdate();
         statement.close();
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" + "obj=" + obj);
         throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
      } finally {
         db.reset();
      }
   }

   // sets the parameters of invoiceColumns in their order and returns the next index
   private static int bindColumns(PreparedStatement statement, Invoice obj) throws SQLException {
      // Each setter must stay at its column's position in invoiceColumns; a column added to the
      // list without a matching setter here shifts every later parameter onto the wrong column.
      int i = 1;
      statement.setTimestamp(i++, obj.getCreatedAtTimestamp());
      statement.setTimestamp(i++, obj.getUpdatedAtTimestamp());
      statement.setString(i++, obj.getObjectNumber());
      statement.setString(i++, obj.getCreatedBy());
      statement.setString(i++, obj.getUpdatedBy());
      statement.setString(i++, obj.getInvoiceType());
      // Date columns are converted through DateHelper.toSqlDate, while the two stamps at the start
      // are bound as timestamps.
      statement.setDate(i++, DateHelper.toSqlDate(obj.getInvoiceDate()));
      statement.setDate(i++, DateHelper.toSqlDate(obj.getServiceFrom()));
      statement.setDate(i++, DateHelper.toSqlDate(obj.getServiceTo()));
      statement.setString(i++, obj.getPaymentStatus());
      statement.setDate(i++, DateHelper.toSqlDate(obj.getStatusUntil()));
      statement.setString(i++, obj.getPaymentReminder());
      statement.setDate(i++, DateHelper.toSqlDate(obj.getPaidOn()));
      statement.setString(i++, obj.getLogoName());
      statement.setString(i++, obj.getLogoPath());
      statement.setString(i++, obj.getNote());
      statement.setString(i++, obj.getCustomerNumber());
      statement.setString(i++, obj.getCustomerAddress1());
      statement.setString(i++, obj.getCustomerAddress2());
      statement.setString(i++, obj.getCustomerAddress3());
      statement.setString(i++, obj.getCustomerAddress4());
      statement.setString(i++, obj.getCustomerAddress5());
      statement.setString(i++, obj.getCustomerAddress6());
      statement.setString(i++, obj.getCustomerAddress7());
      statement.setString(i++, obj.getCustomerSalutation());
      statement.setString(i++, obj.getCustomerName());
      statement.setString(i++, obj.getCustomerEmail());
      statement.setString(i++, obj.getCustomerPhone());
      statement.setString(i++, obj.getCustomerCategory());
      statement.setString(i++, obj.getCustomerVatId());
      statement.setString(i++, obj.getOwnerLabel());
      statement.setString(i++, obj.getOwnerLetterWindow());
      statement.setString(i++, obj.getOwnerAddressLine1());
      statement.setString(i++, obj.getOwnerAddressLine2());
      statement.setString(i++, obj.getOwnerAddressLine3());
      statement.setString(i++, obj.getOwnerAddressLine4());
      statement.setString(i++, obj.getOwnerAddressLine5());
      statement.setString(i++, obj.getOwnerAddressLine6());
      statement.setString(i++, obj.getOwnerAddressLine7());
      statement.setString(i++, obj.getOwnerAddressLine8());
      statement.setString(i++, obj.getOwnerAddressLine9());
      statement.setString(i++, obj.getOwnerAddressLine10());
      statement.setString(i++, obj.getTextTitle());
      statement.setString(i++, obj.getTextBlock1());
      statement.setString(i++, obj.getTextBlock2());
      // Amounts go through setAmount so that a null Money is written as SQL NULL.
      setAmount(statement, i++, obj.getNetTotal());
      setAmount(statement, i++, obj.getTaxRate());
      setAmount(statement, i++, obj.getTaxAmount());
      setAmount(statement, i++, obj.getGrossTotal());
      statement.setString(i++, obj.getPaymentMethod());
      // zahlmMitBankdaten is bound as a boolean and f_anz further down as an int; every other
      // column is a string, timestamp, date or amount.
      statement.setBoolean(i++, obj.isPayWithBankDetails());
      statement.setString(i++, obj.getBankLabel());
      statement.setString(i++, obj.getBankLine1());
      statement.setString(i++, obj.getBankLine2());
      statement.setString(i++, obj.getBankLine3());
      statement.setString(i++, obj.getBankLine4());
      statement.setString(i++, obj.getUsagePurpose());
      statement.setString(i++, obj.getMoneyAccount());
      statement.setString(i++, obj.getFooterLabel());
      statement.setInt(i++, obj.getColumnCount());
      statement.setString(i++, obj.getFooterLine1());
      statement.setString(i++, obj.getFooterLine2());
      statement.setString(i++, obj.getFooterLine3());
      statement.setString(i++, obj.getFooterLine4());
      statement.setDate(i++, DateHelper.toSqlDate(obj.getSentOn()));
      // i now points one past the last bound parameter.
      return i;
   }

   private static void setAmount(PreparedStatement statement, int index, Money amount) throws SQLException {
      // A null amount becomes SQL NULL typed FLOAT; otherwise the BigDecimal of the Money is
      // bound.
      if (amount == null) {
         statement.setNull(index, Types.FLOAT);
      } else {
         statement.setBigDecimal(index, amount.toBigDecimal());
      }
   }

   /**
    * Removes the row with the invoice's objid; an id with no row changes nothing and raises no
    * error.
    */
   public static void delete(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         PreparedStatement statement = db.getConnection().prepareStatement(
            "delete from " + AppContext.getInstance().getPrefix() + "rechnung" + " where objid=?");
         statement.setInt(1, obj.getId());
         statement.executeUpdate();
         statement.close();
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" + "obj=" + obj);
         throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
      } finally {
         db.reset();
      }
   }

   /**
    * Reads the full row of the invoice's objid into it.
    */
   public static void load(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      // found stays false when no row has the given id.
      boolean found = false;
      try {
         // selectAll already ends with the table name, so only the where clause is appended.
         PreparedStatement statement = db.getConnection().prepareStatement(selectAll() + "  where objid = ?");
         statement.setInt(1, obj.getId());
         ResultSet result = statement.executeQuery();
         // Each row read overwrites the object's fields from that row.
         while (result.next()) {
            readColumns((Invoice)obj, result);
            found = true;
         }
         statement.close();
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" + "obj=" + obj);
         throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
      } finally {
         db.reset();
      }
      // The not-found error is thrown after the finally block, outside the catch, so the caller
      // gets this message and not the general one.
      if (!found) {
         throw new AppException("Objekt existiert nicht.");
      }
   }

}
