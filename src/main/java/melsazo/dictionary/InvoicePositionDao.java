/*
 * Reads and writes invoice positions in the prefixed rechnungsposition table over JDBC and maps
 * them to InvoicePosition objects. Each public method takes the shared DbConnection and hands it
 * to a private helper that builds and runs the SQL. Any failure is logged and replaced by an
 * AppException with a user-facing message, and the connection is reset in a finally block. find
 * builds its select from a column list and from where, order-by and limit parts that depend on the
 * variant and on TableDefinitions. save, update, delete and load each work on a single row keyed
 * by objid.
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

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;
import melsazo.column.Column;
import melsazo.database.tables.InvoiceItemRowMapper;
import melsazo.dictionary3.TableDefinitions;
import melsazo.dict.InvoicePosition;
import melsazo.locale.Translator;

/**
 * All members are static and keep no state beyond the two constant column lists, so callers use
 * the class without creating instances.
 */
public class InvoicePositionDao {

	/**
	 * Holds the same nine physical columns as baseColumns, in the same order.
	 */
	private static final List allColumns = Arrays.asList(
		"objid",
		"idRechnung",
		"pos",
		"kennung",
		"bez",
		"einheit",
		"preis",
		"faktor",
		"summe"
	);

	/**
	 * Columns that every find query selects first. Arrays.asList gives a fixed-size list, so
	 * buildColumns copies it before appending anything.
	 */
	private static final List baseColumns = Arrays.asList(
		"objid",
		"idRechnung",
		"pos",
		"kennung",
		"bez",
		"einheit",
		"preis",
		"faktor",
		"summe"
	);

	/**
	 * Only SQLException is declared by the helper, but any exception is caught here, logged with
	 * the variant, conditions and limit, and turned into the generic unavailable message. The
	 * reset in finally runs on success and on failure.
	 */
	public static List find(int variant,List conditions,int maxresults) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			return queryRows(dbConnection.getConnection(),variant,conditions,maxresults);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxresults);
			throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		} finally {
			dbConnection.reset();
		}
	}

	/**
	 * The SQL is assembled as plain text, so the fragments from buildWhere, buildOrderBy and
	 * buildLimit must already carry their leading keywords and spacing.
	 */
	private static List queryRows(Connection connection,int variant,List conditions,int maxresults) throws SQLException {
		List rows = new ArrayList();
		List columns = buildColumns(variant);
		String query =
			"select "+
			joinColumnNames(columns)+
			" from "+
			AppContext.getInstance().getPrefix()+
			"rechnungsposition"+
			" "+
			buildWhere(conditions)+
			buildOrderBy(variant)+
			buildLimit(maxresults);
		Statement stmt = connection.createStatement();
		ResultSet resultset = stmt.executeQuery(query);
		// Each result row becomes one InvoicePosition, filled column by column in the order of the
		// columns list.
		while(resultset.next()) {
			InvoicePosition obj = new InvoicePosition();
			Iterator colIter = columns.iterator();
			while(colIter.hasNext()) {
				String column = (String)colIter.next();
				// The mapper receives the unmapped names such as "-6", while the select itself
				// names createdt.
				InvoiceItemRowMapper.readFromResultSet(obj,column,resultset);
			}
			rows.add(obj);
		}
		// The statement is closed only after every row has been read, because closing it also
		// closes its ResultSet.
		stmt.close();
		return rows;
	}

	/**
	 * Builds the select list as the base columns followed by the variant's table-definition
	 * columns. Names "-1" and "-2" are turned into "-6", and "-3" and "-4" into "-7", which
	 * joinColumnNames later maps to createdt and updatedt.
	 */
	private static List buildColumns(int variant) {
		List columns = new ArrayList(baseColumns);
		List tableColumns = TableDefinitions.getColumns("rechnungsposition",variant);
		Iterator tableColIter = tableColumns.iterator();
		while(tableColIter.hasNext()) {
			Column tableColumn = (Column)tableColIter.next();
			String column = tableColumn.getName();
			if(column.equals("-1") || column.equals("-2")) {
				column = "-6";
			} else if(column.equals("-3") || column.equals("-4")) {
				column = "-7";
			}
			if(!tableColumns.contains(column)) {
				columns.add(column);
			}
		}
		return columns;
	}

	/**
	 * Joins the names with commas and turns the codes into real column names, for example
	 * ["objid","pos","-6","-5"] gives "objid,pos,createdt,objnummer".
	 */
	private static String joinColumnNames(List columns) {
		String joined = "";
		Iterator colIter = columns.iterator();
		while(colIter.hasNext()) {
			String column = (String)colIter.next();
			if(!joined.isEmpty()) {
				joined += ",";
			}
			if(column.equals("-6")) {
				column = "createdt";
			} else if(column.equals("-7")) {
				column = "updatedt";
			} else if(column.equals("-5")) {
				column = "objnummer";
			}
			joined += column;
		}
		return joined;
	}

	/**
	 * Joins the conditions with " and " behind a single "where ", so ["pos=1","idRechnung=4"]
	 * gives "where pos=1 and idRechnung=4". A null or empty list yields no where clause at all.
	 */
	private static String buildWhere(List conditions) {
		if(conditions==null || conditions.isEmpty()) {
			return "";
		}
		String where = null;
		Iterator conIter = conditions.iterator();
		while(conIter.hasNext()) {
			String condition = (String)conIter.next();
			if(where==null) {
				where = condition;
				continue;
			}
			where += " and "+condition;
		}
		if(where!=null) {
			where = "where "+where;
		}
		return where;
	}

	/**
	 * A zero or negative limit means no limit clause. Otherwise one row more than requested is
	 * asked for: 20 gives " limit 21".
	 */
	private static String buildLimit(int maxresults) {
		if(maxresults<=0) {
			return "";
		}
		maxresults++;
		return " limit "+maxresults;
	}

	/**
	 * After the insert the generated key is written back into the row object, so the caller's
	 * object carries its new objid.
	 */
	public static int save(DataRow row) throws AppException {
		int objid;
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection connection = dbConnection.getConnection();
			InvoicePosition obj = (InvoicePosition)row;
			objid = insertRow(connection,obj);
			obj.setId(objid);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+row);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbConnection.reset();
		}
		return objid;
	}

	/**
	 * The checked exceptions from JDBC and the zero-key check are passed on through sneakyThrow,
	 * so this method declares none; save's catch block still receives them.
	 */
	private static int insertRow(Connection connection,InvoicePosition obj) {
		try {
			PreparedStatement stmt = connection.prepareStatement(
				"insert into "+
				AppContext.getInstance().getPrefix()+
				"rechnungsposition"+
				"(idrechnung,pos,kennung,bez,einheit,preis,faktor,summe) values (?,?,?,?,?,?,?,?)",
				Statement.RETURN_GENERATED_KEYS
			);
			// The pre-incremented index numbers the placeholders 1 to 8, so these calls must stay
			// in the same order as the column list in the insert.
			int i = 0;
			stmt.setInt(++i,obj.getInvoiceId());
			stmt.setInt(++i,obj.getPosition());
			stmt.setString(++i,obj.getCode());
			stmt.setString(++i,obj.getDescription());
			stmt.setString(++i,obj.getUnit());
			// A missing money value is stored as SQL NULL. Present values go in as BigDecimal.
			if(obj.getPrice()!=null) {
				stmt.setBigDecimal(++i,obj.getPrice().toBigDecimal());
			} else {
				stmt.setNull(++i,java.sql.Types.FLOAT);
			}
			if(obj.getFactor()!=null) {
				stmt.setBigDecimal(++i,obj.getFactor().toBigDecimal());
			} else {
				stmt.setNull(++i,java.sql.Types.FLOAT);
			}
			if(obj.getTotal()!=null) {
				stmt.setBigDecimal(++i,obj.getTotal().toBigDecimal());
			} else {
				stmt.setNull(++i,java.sql.Types.FLOAT);
			}
			stmt.executeUpdate();
			ResultSet rs = stmt.getGeneratedKeys();
			int objid = 0;
			if(rs.next()) {
				objid = rs.getInt(1);
			}
			stmt.close();
			// A zero key means the driver returned no generated key, and the insert is reported as
			// failed.
			if(objid==0) {
				throw new Exception("insert into rechnungsposition: objid ist 0.");
			}
			return objid;
		} catch(Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Uses the same translated message as save, so the user cannot tell an insert failure from an
	 * update failure.
	 */
	public static void update(DataRow dataRow) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection connection = dbConnection.getConnection();
			updateRow(connection,(InvoicePosition)dataRow);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+dataRow);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally {
			dbConnection.reset();
		}
	}

	private static void updateRow(Connection connection,InvoicePosition obj) throws SQLException {
		PreparedStatement stmt = connection.prepareStatement(
			"update "+
			AppContext.getInstance().getPrefix()+
			"rechnungsposition"+
			" set "+
			"idrechnung=?,"+
			"pos=?,"+
			"kennung=?,"+
			"bez=?,"+
			"einheit=?,"+
			"preis=?,"+
			"faktor=?,"+
			"summe=?"+
			" where objid=?"
		);
		// Same parameter order as insertRow, with objid as the ninth placeholder for the where
		// clause.
		int i = 0;
		stmt.setInt(++i,obj.getInvoiceId());
		stmt.setInt(++i,obj.getPosition());
		stmt.setString(++i,obj.getCode());
		stmt.setString(++i,obj.getDescription());
		stmt.setString(++i,obj.getUnit());
		if(obj.getPrice()!=null) {
			stmt.setBigDecimal(++i,obj.getPrice().toBigDecimal());
		} else {
			stmt.setNull(++i,java.sql.Types.FLOAT);
		}
		if(obj.getFactor()!=null) {
			stmt.setBigDecimal(++i,obj.getFactor().toBigDecimal());
		} else {
			stmt.setNull(++i,java.sql.Types.FLOAT);
		}
		if(obj.getTotal()!=null) {
			stmt.setBigDecimal(++i,obj.getTotal().toBigDecimal());
		} else {
			stmt.setNull(++i,java.sql.Types.FLOAT);
		}
		stmt.setInt(++i,obj.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	public static void delete(DataRow dataRow) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection connection = dbConnection.getConnection();
			deleteRow(connection,(InvoicePosition)dataRow);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+dataRow);
			// Unlike save and update, this message is fixed text and is not passed through
			// Translator.
			throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
		} finally {
			dbConnection.reset();
		}
	}

	private static void deleteRow(Connection connection,InvoicePosition obj) throws SQLException {
		PreparedStatement stmt = connection.prepareStatement(
			"delete from "+
			AppContext.getInstance().getPrefix()+"rechnungsposition"+
			" where objid=?"
		);
		int i = 0;
		stmt.setInt(++i,obj.getId());
		stmt.executeUpdate();
		stmt.close();
	}

	public static void load(DataRow datarow) throws AppException {
		DbConnection dbConnection = DbConnection.getInstance();
		try {
			Connection connection = dbConnection.getConnection();
			loadRow(connection,(InvoicePosition)datarow);
		} catch(Exception e) {
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+datarow);
			throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		} finally {
			dbConnection.reset();
		}
	}

	/**
	 * objid is an int, so it is concatenated straight into the where clause.
	 */
	private static void loadRow(Connection connection,InvoicePosition obj) throws SQLException,AppException {
		String query =
			"select objid,idrechnung,pos,kennung,bez,einheit,preis,faktor,summe from "+
			AppContext.getInstance().getPrefix()+
			"rechnungsposition"+
			" "+
			" where objid = "+obj.getId();
		Statement stmt = connection.createStatement();
		ResultSet resultset = stmt.executeQuery(query);
		boolean found = false;
		while(resultset.next()) {
			// Fields are copied only when the returned objid matches the object's own id.
			if(resultset.getInt("objid")==obj.getId()) {
				obj.setInvoiceId(resultset.getInt("idrechnung"));
				obj.setPosition(resultset.getInt("pos"));
				obj.setCode(resultset.getString("kennung"));
				obj.setDescription(resultset.getString("bez"));
				obj.setUnit(resultset.getString("einheit"));
				double price = resultset.getDouble("preis");
				// wasNull must be checked right after each getDouble, because getDouble returns 0
				// for NULL. On NULL the object's existing money value is left unchanged.
				if(!resultset.wasNull()) {
					obj.setPrice(Money.fromDouble(price));
				}
				double factor = resultset.getDouble("faktor");
				if(!resultset.wasNull()) {
					obj.setFactor(Money.fromDouble(factor));
				}
				double total = resultset.getDouble("summe");
				if(!resultset.wasNull()) {
					obj.setTotal(Money.fromDouble(total));
				}
			}
			found = true;
		}
		// No matching row means the id does not exist, and AppException is raised here before the
		// statement is closed.
		if(!found) {
			throw new AppException("Objekt existiert nicht.");
		}
		stmt.close();
	}

	/**
	 * Builds the sort from the variant's constraint columns, mapping the codes the way
	 * joinColumnNames does, and "-5" to "length(objnummer),objnummer". Example: constraints "-1"
	 * and "bez" give "createdt,bez". When upgradeable this becomes " order by createdt,bez ASC",
	 * where only the last key carries ASC. Otherwise it becomes " order by createdt DESC,bez
	 * DESC".
	 */
	private static String buildOrderBy(int variant) {
		String order = null;
		List constraints = TableDefinitions.getConstraints("rechnungsposition",variant);
		Iterator constraintsIter = constraints.iterator();
		while(constraintsIter.hasNext()) {
			Column constraint = (Column)constraintsIter.next();
			String column = constraint.getName();
			if(column.equals("-1") || column.equals("-2")) {
				column = "createdt";
			} else if(column.equals("-3") || column.equals("-4")) {
				column = "updatedt";
			} else if(column.equals("-5")) {
				column = "length(objnummer),objnummer";
			}
			if(order==null) {
				order = column;
			} else {
				order += ","+column;
			}
		}
		if(order==null) {
			return "";
		}
		if(TableDefinitions.isUpgradeable("rechnungsposition",variant)) {
			order = " order by "+order+" ASC";
		} else {
			// Every comma, including the one inside the "-5" expansion, is given DESC, so both
			// length(objnummer) and objnummer sort descending.
			order = " order by "+order.replace(",", " DESC,")+" DESC";
		}
		return order;
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to the type parameter lets a checked throwable leave without a throws
		// clause. The declared RuntimeException return is never reached.
		throw (T)thrown;
	}

}
