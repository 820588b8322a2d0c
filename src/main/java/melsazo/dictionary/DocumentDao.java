/*
 * Reads, inserts, updates and deletes rows of the prefixed dokument table, mapping them to and
 * from DocumentRecord objects. Each public method gets the shared DbConnection, passes its
 * connection to a private helper that builds and runs the SQL, and calls reset in a finally block
 * whether or not that succeeds. On any Exception it prints the stack trace, logs the inputs
 * through AppContext and throws an AppException with a user-facing message instead. Searches build
 * the select list, where clause, ordering and limit from the TableDefinitions for a variant and
 * let DocumentRowMapper fill each record. Insert and update bind the same 52 data columns by
 * position, and save stores the generated key on the record, which update, delete and load then
 * use as the objid.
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

import melsazo.database.tables.DocumentRowMapper;
import melsazo.dict.DocumentRecord;
import melsazo.dictionary3.TableDefinitions;
import melsazo.column.Column;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;

public class DocumentDao {

   private final static List documentColumns =
      Arrays.asList(
         new String[] { "objid", "createdt", "updatedt", "objnummer",
                        "create_ben", "update_ben",
                        "dokumentenart", "rechnungsart", "status", "betreff", "datum",
                        "logoName", "logoPfad", "notiz",
                        "kunde_nr", "kunde_adr1", "kunde_adr2", "kunde_adr3", "kunde_adr4", "kunde_adr5", "kunde_adr6", "kunde_adr7", "kunde_anrede", "kunde_name", "kunde_mail", "kunde_tel", "kunde_kat", "kunde_ustid",
                        "a_bez", "a_brief", "a_z1", "a_z2", "a_z3", "a_z4", "a_z5", "a_z6", "a_z7", "a_z8", "a_z9", "a_z10",
                        "txt_bez", "txt1", "txt2",
                        "betragNetto", "betragMwstSatz", "betragMwst", "betragBrutto",
                        "f_bez", "f_anz", "f_1", "f_2", "f_3", "f_4" });
   /**
    * Columns every search selects, ahead of the variant's own columns; selectColumns copies this
    * list, so this shared one is never changed.
    */
   private final static List baseColumns =
      Arrays.asList(
         new String[] { "objid", "betreff" });

   /**
    * Returns a list of DocumentRecord objects matching all conditions, ordered and columned as the
    * table definition for variant says; a maxResults of zero or less means no limit. Failures
    * reach the caller only as the AppException below, with the cause kept only in the log.
    */
   public static List findDocuments(int variant,
                                    List conditions, int maxResults) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         return queryDocuments(db.getConnection(), variant, conditions, maxResults);
      } catch (Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() + "\n" +
                                             "variante=" + variant + "\n" + "bedingungen=" + conditions +
                                             "\n" + "maxres=" + maxResults);
         throw new AppException(
            "Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
      } finally {
         // Runs after the return value is computed and also after the AppException is thrown.
         db.reset();
      }
   }

   /**
    * Builds one select statement from the helpers below and maps each row into a new
    * DocumentRecord, in result order.
    */
   private static List queryDocuments(Connection connection,
                                      int variant, List conditions,
                                      int maxResults) throws SQLException {

      List records = new ArrayList();
      List columns = selectColumns(variant);
      // Each helper supplies its own leading space or none; with no conditions the text is "...
      // dokument  order by ..." and with no order or limit it ends right after the table name.
      String sql = "select " + joinColumns(columns) +
                   " from " + AppContext.getInstance().getPrefix() + "dokument" +
                   " " + buildWhere(conditions) + buildOrderBy(variant) + buildLimit(maxResults);
      Statement statement = connection.createStatement();
      ResultSet result = statement.executeQuery(sql);
      while (result.next()) {
         DocumentRecord record = new DocumentRecord();
         // The entries passed here are the internal names from selectColumns, so codes such as
         // "-6" or "-5" reach bindDocument rather than the SQL names joinColumns wrote.
         for (String column: (List<String>)columns) {
            DocumentRowMapper.bindDocument(record, column, result);
         }
         records.add(record);
      }
      // Closing the statement also closes its result set under JDBC rules; it is reached only when
      // the loop finishes without an exception.
      statement.close();
      return records;
   }

   // merge base and table columns
   private static List selectColumns(int variant) {
      // Starts with objid and betreff so they are always selected and sit first, even when the
      // variant defines no columns.
      List columns = new ArrayList(baseColumns);
      List tableColumns = TableDefinitions.getColumns("dokument", variant);
      for (Column tableColumn: (List<Column>)tableColumns) {
         // Both creation codes collapse into "-6" and both update codes into "-7", so the contains
         // check below keeps one entry each; for table columns betreff, -1, -2, -5 the result is
         // objid, betreff, -6, -5.
         String name = tableColumn.getName();
         // map internal columns
         if (name.equals("-1") || name.equals("-2")) {
            name = "-6";
         } else if (name.equals("-3") || name.equals("-4")) {
            name = "-7";
         }
         // add column, if not already added
         if (!columns.contains(name)) {
            columns.add(name);
         }
      }
      return columns;
   }

   /**
    * Joins the names with commas and turns the internal codes into real columns; the list objid,
    * betreff, -6, -5 becomes "objid,betreff,createdt,objnummer".
    */
   private static String joinColumns(List columns) {
      String result = "";
      for (String column: (List<String>)columns) {
         if (!result.isEmpty()) {
            result += ",";
         }
         // Only "-5", "-6" and "-7" are translated here; "-1" to "-4" never arrive because
         // selectColumns has already replaced them.
         if (column.equals("-6")) {
            column = "createdt";
         } else if (column.equals("-7")) {
            column = "updatedt";
         } else if (column.equals("-5")) {
            column = "objnummer";
         }
         result += column;
      }
      return result;
   }

   /**
    * Returns an empty string for null or empty input, otherwise "where " followed by the
    * conditions joined with " and ".
    */
   private static String buildWhere(List conditions) {
      if (conditions == null || conditions.isEmpty()) {
         return "";
      }
      String conj = null;
      // Each entry is a complete SQL fragment put into the statement as is; conditions
      // "status='offen'" and "kunde_nr='7'" give "where status='offen' and kunde_nr='7'".
      for (String condition: (List<String>)conditions) {
         if (conj == null) {
            conj = condition;
         } else {
            conj += " and " + condition;
         }
      }
      if (conj != null) {
          conj = "where " + conj;
      }
      return conj;
   }

   /**
    * Asks for one row more than maxResults, so 50 becomes " limit 51"; a result list of size
    * maxResults+1 therefore shows that more rows matched than were asked for.
    */
   private static String buildLimit(int maxResults) {
      if (maxResults <= 0) {
         return "";
      }
      return " limit " + (maxResults+1);
   }

   /**
    * Inserts the record as a new row and returns the generated objid, which is also set on the
    * record so later update, delete or load calls address that row.
    */
   public static int save(DataRow obj) throws AppException {
      int objid = 0;
      DbConnection db = DbConnection.getInstance();
      try {
         Connection connection = db.getConnection();
         DocumentRecord record = (DocumentRecord)obj;
         // Any failure inside insertRow, including a zero key, lands in the catch below, and setId
         // is then skipped.
         objid = insertRow(connection, record);
         record.setId(objid);
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() +
                                             "\n" + "obj=" + obj);
         throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
      } finally {
         db.reset();
      }
      return objid;
   }

   /**
    * Binds all 52 data columns in the order of the column list; objid is left out so the database
    * generates it. Throws whatever went wrong unchecked through rethrow, so the method declares no
    * exceptions.
    */
   private static int insertRow(Connection connection, DocumentRecord obj) {
      int objid = 0;
      try {
         String sql = "insert into " + AppContext.getInstance().getPrefix() + "dokument" +
                      "(createdt,updatedt,objnummer,create_ben,update_ben,dokumentenart,rechnungsart,status,betreff,datum,logoname,logopfad,notiz,kunde_nr,kunde_adr1,kunde_adr2,kunde_adr3,kunde_adr4,kunde_adr5,kunde_adr6,kunde_adr7,kunde_anrede,kunde_name,kunde_mail,kunde_tel,kunde_kat,kunde_ustid,a_bez,a_brief,a_z1,a_z2,a_z3,a_z4,a_z5,a_z6,a_z7,a_z8,a_z9,a_z10,txt_bez,txt1,txt2,betragnetto,betragmwstsatz,betragmwst,betragbrutto,f_bez,f_anz,f_1,f_2,f_3,f_4) " +
                      "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         // RETURN_GENERATED_KEYS is needed for getGeneratedKeys below to return the new objid.
         PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
         statement.setTimestamp(1, obj.getCreatedAtTimestamp());
         statement.setTimestamp(2, obj.getUpdatedAtTimestamp());
         statement.setString(3, obj.getObjectNumber());
         statement.setString(4, obj.getCreatedBy());
         statement.setString(5, obj.getUpdatedBy());
         statement.setString(6, obj.getDocumentKind());
         statement.setString(7, obj.getInvoiceKind());
         statement.setString(8, obj.getStatus());
         statement.setString(9, obj.getSubject());
         statement.setDate(10, DateHelper.toSqlDate(obj.getDate()));
         statement.setString(11, obj.getLogoName());
         statement.setString(12, obj.getLogoPath());
         statement.setString(13, obj.getInternalNote());
         statement.setString(14, obj.getCustomerNumber());
         statement.setString(15, obj.getCustomerAddress1());
         statement.setString(16, obj.getCustomerAddress2());
         statement.setString(17, obj.getCustomerAddress3());
         statement.setString(18, obj.getCustomerAddress4());
         statement.setString(19, obj.getCustomerAddress5());
         statement.setString(20, obj.getCustomerAddress6());
         statement.setString(21, obj.getCustomerAddress7());
         statement.setString(22, obj.getCustomerSalutation());
         statement.setString(23, obj.getCustomerName());
         statement.setString(24, obj.getCustomerMail());
         statement.setString(25, obj.getCustomerPhone());
         statement.setString(26, obj.getCustomerCategory());
         statement.setString(27, obj.getCustomerVatId());
         statement.setString(28, obj.getAccountName());
         statement.setString(29, obj.getAccountLetter());
         statement.setString(30, obj.getAccountField1());
         statement.setString(31, obj.getAccountField2());
         statement.setString(32, obj.getAccountField3());
         statement.setString(33, obj.getAccountField4());
         statement.setString(34, obj.getAccountField5());
         statement.setString(35, obj.getAccountField6());
         statement.setString(36, obj.getAccountField7());
         statement.setString(37, obj.getAccountField8());
         statement.setString(38, obj.getAccountField9());
         statement.setString(39, obj.getAccountField10());
         statement.setString(40, obj.getTextName());
         statement.setString(41, obj.getText1());
         statement.setString(42, obj.getText2());
         // The four money fields are optional: a null Money is stored as SQL NULL, otherwise its
         // BigDecimal value is bound. The same pattern repeats for positions 44 to 46.
         if (obj.getNetAmount() == null) {
            statement.setNull(43, Types.FLOAT);
         } else {
            statement.setBigDecimal(43, obj.getNetAmount().toBigDecimal());
         }
         if (obj.getVatRate() == null) {
            statement.setNull(44, Types.FLOAT);
         } else {
            statement.setBigDecimal(44, obj.getVatRate().toBigDecimal());
         }
         if (obj.getVatAmount() == null) {
            statement.setNull(45, Types.FLOAT);
         } else {
            statement.setBigDecimal(45, obj.getVatAmount().toBigDecimal());
         }
         if (obj.getGrossAmount() == null) {
            statement.setNull(46, Types.FLOAT);
         } else {
            statement.setBigDecimal(46, obj.getGrossAmount().toBigDecimal());
         }
         statement.setString(47, obj.getFooterLabel());
         // f_anz is bound as a plain int, so it is always written and never NULL.
         statement.setInt(48, obj.getColumnCount());
         statement.setString(49, obj.getFooter1());
         statement.setString(50, obj.getFooter2());
         statement.setString(51, obj.getFooter3());
         statement.setString(52, obj.getFooter4());
         statement.executeUpdate();
         // Only the first column of the first generated-key row is read; if none is returned objid
         // stays 0.
         ResultSet result = statement.getGeneratedKeys();
         if (result.next()) {
            objid = result.getInt(1);
         }
         statement.close();
         // A zero key is treated as a failed insert; this exception is caught by the Throwable
         // handler below and passed on unchanged.
         if (objid == 0) {
            throw new Exception("insert into dokument: objid ist 0.");
         }
      } catch(Throwable t) {
         // The throw keyword tells the compiler this path ends; rethrow itself never returns.
         throw rethrow(t);
      }
      return objid;
   }

   /**
    * Writes every column of the record over the row whose objid equals the record's id.
    */
   public static void update(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         updateRow(db.getConnection(), (DocumentRecord)obj);
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() +
                                             "\n" + "obj=" + obj);
         throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
      } finally {
         db.reset();
      }
   }

   /**
    * Binds the same 52 values in the same order as insertRow, so fields left null on the record
    * overwrite stored values with NULL, creation data included. If no row has the id, nothing
    * changes and no error is raised.
    */
   private static void updateRow(Connection connection, DocumentRecord obj) throws SQLException {
      String sql = "update " + AppContext.getInstance().getPrefix() + "dokument" +
                   " set createdt=?,updatedt=?,objnummer=?,create_ben=?,update_ben=?,dokumentenart=?,rechnungsart=?,status=?,betreff=?,datum=?,logoname=?,logopfad=?,notiz=?,kunde_nr=?,kunde_adr1=?,kunde_adr2=?,kunde_adr3=?,kunde_adr4=?,kunde_adr5=?,kunde_adr6=?,kunde_adr7=?,kunde_anrede=?,kunde_name=?,kunde_mail=?,kunde_tel=?,kunde_kat=?,kunde_ustid=?,a_bez=?,a_brief=?,a_z1=?,a_z2=?,a_z3=?,a_z4=?,a_z5=?,a_z6=?,a_z7=?,a_z8=?,a_z9=?,a_z10=?,txt_bez=?,txt1=?,txt2=?,betragnetto=?,betragmwstsatz=?,betragmwst=?,betragbrutto=?,f_bez=?,f_anz=?,f_1=?,f_2=?,f_3=?,f_4=? " +
                   "where objid=?";
      PreparedStatement statement = connection.prepareStatement(sql);
      statement.setTimestamp(1, obj.getCreatedAtTimestamp());
      statement.setTimestamp(2, obj.getUpdatedAtTimestamp());
      statement.setString(3, obj.getObjectNumber());
      statement.setString(4, obj.getCreatedBy());
      statement.setString(5, obj.getUpdatedBy());
      statement.setString(6, obj.getDocumentKind());
      statement.setString(7, obj.getInvoiceKind());
      statement.setString(8, obj.getStatus());
      statement.setString(9, obj.getSubject());
      statement.setDate(10, DateHelper.toSqlDate(obj.getDate()));
      statement.setString(11, obj.getLogoName());
      statement.setString(12, obj.getLogoPath());
      statement.setString(13, obj.getInternalNote());
      statement.setString(14, obj.getCustomerNumber());
      statement.setString(15, obj.getCustomerAddress1());
      statement.setString(16, obj.getCustomerAddress2());
      statement.setString(17, obj.getCustomerAddress3());
      statement.setString(18, obj.getCustomerAddress4());
      statement.setString(19, obj.getCustomerAddress5());
      statement.setString(20, obj.getCustomerAddress6());
      statement.setString(21, obj.getCustomerAddress7());
      statement.setString(22, obj.getCustomerSalutation());
      statement.setString(23, obj.getCustomerName());
      statement.setString(24, obj.getCustomerMail());
      statement.setString(25, obj.getCustomerPhone());
      statement.setString(26, obj.getCustomerCategory());
      statement.setString(27, obj.getCustomerVatId());
      statement.setString(28, obj.getAccountName());
      statement.setString(29, obj.getAccountLetter());
      statement.setString(30, obj.getAccountField1());
      statement.setString(31, obj.getAccountField2());
      statement.setString(32, obj.getAccountField3());
      statement.setString(33, obj.getAccountField4());
      statement.setString(34, obj.getAccountField5());
      statement.setString(35, obj.getAccountField6());
      statement.setString(36, obj.getAccountField7());
      statement.setString(37, obj.getAccountField8());
      statement.setString(38, obj.getAccountField9());
      statement.setString(39, obj.getAccountField10());
      statement.setString(40, obj.getTextName());
      statement.setString(41, obj.getText1());
      statement.setString(42, obj.getText2());
      if (obj.getNetAmount() == null) {
         statement.setNull(43, Types.FLOAT);
      } else {
         statement.setBigDecimal(43, obj.getNetAmount().toBigDecimal());
      }
      if (obj.getVatRate() == null) {
         statement.setNull(44, Types.FLOAT);
      } else {
         statement.setBigDecimal(44, obj.getVatRate().toBigDecimal());
      }
      if (obj.getVatAmount() == null) {
         statement.setNull(45, Types.FLOAT);
      } else {
         statement.setBigDecimal(45, obj.getVatAmount().toBigDecimal());
      }
      if (obj.getGrossAmount() == null) {
         statement.setNull(46, Types.FLOAT);
      } else {
         statement.setBigDecimal(46, obj.getGrossAmount().toBigDecimal());
      }
      statement.setString(47, obj.getFooterLabel());
      statement.setInt(48, obj.getColumnCount());
      statement.setString(49, obj.getFooter1());
      statement.setString(50, obj.getFooter2());
      statement.setString(51, obj.getFooter3());
      statement.setString(52, obj.getFooter4());
      // The 53rd placeholder is the where clause key and must be bound after the 52 set values.
      statement.setInt(53, obj.getId());
      statement.executeUpdate();
      statement.close();
   }

   /**
    * Removes the row whose objid equals the record's id; a record with no matching row is deleted
    * without error.
    */
   public static void delete(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         deleteRow(db.getConnection(), (DocumentRecord)obj);
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() +
                                             "\n" + "obj=" + obj);
         throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
      } finally {
         db.reset();
      }
   }

   private static void deleteRow(Connection connection, DocumentRecord obj) throws SQLException {
      String sql = "delete from " + AppContext.getInstance().getPrefix() + "dokument" +
                   " where objid=?";
      PreparedStatement statement = connection.prepareStatement(sql);
      statement.setInt(1, obj.getId());
      statement.executeUpdate();
      statement.close();
   }

   /**
    * Fills the given record in place from the row whose objid equals its id; the id must already
    * be set.
    */
   public static void load(DataRow obj) throws AppException {
      DbConnection db = DbConnection.getInstance();
      try {
         readRow(db.getConnection(), (DocumentRecord)obj);
      } catch(Exception e) {
         e.printStackTrace();
         AppContext.getInstance().printError(e.toString() +
                                             "\n" + "obj=" + obj);
         throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
      } finally {
         db.reset();
      }
   }

   /**
    * Reads all 53 columns of one row by name; a missing row is reported as an AppException with
    * its own message.
    */
   private static void readRow(Connection connection, DocumentRecord obj) throws SQLException, AppException {
      String sql = "select objid,createdt,updatedt,objnummer,create_ben,update_ben,dokumentenart,rechnungsart,status,betreff,datum,logoname,logopfad,notiz,kunde_nr,kunde_adr1,kunde_adr2,kunde_adr3,kunde_adr4,kunde_adr5,kunde_adr6,kunde_adr7,kunde_anrede,kunde_name,kunde_mail,kunde_tel,kunde_kat,kunde_ustid,a_bez,a_brief,a_z1,a_z2,a_z3,a_z4,a_z5,a_z6,a_z7,a_z8,a_z9,a_z10,txt_bez,txt1,txt2,betragnetto,betragmwstsatz,betragmwst,betragbrutto,f_bez,f_anz,f_1,f_2,f_3,f_4 from " + AppContext.getInstance().getPrefix() + "dokument" +
                   "  where objid = " + obj.getId();
      Statement statement = connection.createStatement();
      ResultSet result = statement.executeQuery(sql);
      boolean found = false;
      while (result.next()) {
         // Fields are copied only from a row whose objid matches the requested id.
         if (result.getInt("objid") == obj.getId()) {
            obj.setCreatedAt(result.getTimestamp("createdt"));
            obj.setUpdatedAt(result.getTimestamp("updatedt"));
            obj.setObjectNumber(result.getString("objnummer"));
            obj.setCreatedBy(result.getString("create_ben"));
            obj.setUpdatedBy(result.getString("update_ben"));
            obj.setDocumentKind(result.getString("dokumentenart"));
            obj.setInvoiceKind(result.getString("rechnungsart"));
            obj.setStatus(result.getString("status"));
            obj.setSubject(result.getString("betreff"));
            obj.setDate(result.getDate("datum"));
            obj.setLogoName(result.getString("logoname"));
            obj.setLogoPath(result.getString("logopfad"));
            obj.setInternalNote(result.getString("notiz"));
            obj.setCustomerNumber(result.getString("kunde_nr"));
            obj.setCustomerAddress1(result.getString("kunde_adr1"));
            obj.setCustomerAddress2(result.getString("kunde_adr2"));
            obj.setCustomerAddress3(result.getString("kunde_adr3"));
            obj.setCustomerAddress4(result.getString("kunde_adr4"));
            obj.setCustomerAddress5(result.getString("kunde_adr5"));
            obj.setCustomerAddress6(result.getString("kunde_adr6"));
            obj.setCustomerAddress7(result.getString("kunde_adr7"));
            obj.setCustomerSalutation(result.getString("kunde_anrede"));
            obj.setCustomerName(result.getString("kunde_name"));
            obj.setCustomerMail(result.getString("kunde_mail"));
            obj.setCustomerPhone(result.getString("kunde_tel"));
            obj.setCustomerCategory(result.getString("kunde_kat"));
            obj.setCustomerVatId(result.getString("kunde_ustid"));
            obj.setAccountName(result.getString("a_bez"));
            obj.setAccountLetter(result.getString("a_brief"));
            obj.setAccountField1(result.getString("a_z1"));
            obj.setAccountField2(result.getString("a_z2"));
            obj.setAccountField3(result.getString("a_z3"));
            obj.setAccountField4(result.getString("a_z4"));
            obj.setAccountField5(result.getString("a_z5"));
            obj.setAccountField6(result.getString("a_z6"));
            obj.setAccountField7(result.getString("a_z7"));
            obj.setAccountField8(result.getString("a_z8"));
            obj.setAccountField9(result.getString("a_z9"));
            obj.setAccountField10(result.getString("a_z10"));
            obj.setTextName(result.getString("txt_bez"));
            obj.setText1(result.getString("txt1"));
            obj.setText2(result.getString("txt2"));
            // getDouble returns 0 for SQL NULL, so wasNull tells a stored zero from a missing
            // amount; for NULL the record's money field is left as it was. The same check follows
            // for the other three amounts.
            double netAmount = result.getDouble("betragnetto");
            if (!result.wasNull()) {
               obj.setNetAmount(Money.fromDouble(netAmount));
            }
            double vatRate = result.getDouble("betragmwstsatz");
            if (!result.wasNull()) {
               obj.setVatRate(Money.fromDouble(vatRate));
            }
            double vatAmount = result.getDouble("betragmwst");
            if (!result.wasNull()) {
               obj.setVatAmount(Money.fromDouble(vatAmount));
            }
            double grossAmount = result.getDouble("betragbrutto");
            if (!result.wasNull()) {
               obj.setGrossAmount(Money.fromDouble(grossAmount));
            }
            obj.setFooterLabel(result.getString("f_bez"));
            // getInt gives 0 when f_anz is NULL, so the column count becomes 0 then.
            obj.setColumnCount(result.getInt("f_anz"));
            obj.setFooter1(result.getString("f_1"));
            obj.setFooter2(result.getString("f_2"));
            obj.setFooter3(result.getString("f_3"));
            obj.setFooter4(result.getString("f_4"));
         }
         found = true;
      }
      // No rows at all means the id does not exist; this is thrown before the statement is closed.
      if (!found) {
         throw new AppException("Objekt existiert nicht.");
      }
      statement.close();
   }

   /**
    * Builds the order by clause from the variant's constraint columns; with no constraints it
    * returns an empty string, so the query is unordered.
    */
   private static String buildOrderBy(int variant) {
      String conj = null;
      for (Column tableColumn: (List<Column>)TableDefinitions.getConstraints("dokument", variant)) {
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
      if (conj == null) {
         return "";
      }
      // When the definition is upgradeable a single ASC goes at the end, which leaves every key
      // ascending since that is the SQL default.
      if (TableDefinitions.isUpgradeable("dokument", variant)) {
         conj = " order by " + conj + " ASC";
      } else {
         // Every comma gets a DESC before it, so each key descends;
         // "createdt,length(objnummer),objnummer" becomes "createdt DESC,length(objnummer)
         // DESC,objnummer DESC".
         conj = " order by " + conj.replace(",", " DESC,") + " DESC";
      }
      return conj;
   }

   // rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and T is inferred at the call site, so the original throwable
      // is thrown as it is without a checked-exception declaration; the return type only allows
      // the "throw rethrow(t)" form.
      throw (T) thrown;
   }

}
