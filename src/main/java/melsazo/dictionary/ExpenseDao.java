/*
 * Reads and writes expense rows of the prefixed ausgabe table over JDBC and maps them to and from
 * Expense objects. Each public method takes the shared DbConnection and passes its connection to a
 * private helper that builds the SQL. On failure it prints and logs the error with its inputs,
 * throws an AppException carrying a user-facing message, and calls reset in finally. Variant
 * queries take their columns and sort order from TableDefinitions, where negative codes such as
 * -5, -6 and -7 stand in for the number and timestamp columns. Free searches select the fixed full
 * column list instead.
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

import melsazo.column.Column;
import melsazo.dict.Expense;
import melsazo.dictionary3.TableDefinitions;
import melsazo.database.tables.ExpenseMapper;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;

public class ExpenseDao{

	/**
	 * Every column of the ausgabe table in select order; search reads each of them into every
	 * Expense it returns.
	 */
	private final static List columnNames;
	/**
	 * Columns that always lead a variant query, ahead of the columns the variant adds.
	 */
	private final static List defaultColumns;

	/**
	 * German message for users, thrown when reading fails; the technical cause goes only to the
	 * stack trace and the error log.
	 */
	private final static String portalNotAvailable="Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support.";

	
	static {
		columnNames=Arrays.asList(new String[]{"objid","createdt","updatedt","objnummer","create_ben","update_ben","datum","bez","landIso2","betragNetto","mwstSatz","betragMwst","betragBrutto","ausgabenkontoNummer","ausgabenkontoBez","wirtschaftsgut","nutzdauer","geldkonto","manuell","extnummer","seitenanzahl","empName1","empName2","empStr","empPlz","empOrt","empLand","empNotiz"});
		defaultColumns=Arrays.asList(new String[]{"objid","landIso2","ausgabenkontoBez","empName1"});
	}

	/** Search the ausgabe table by variant and conditions. */
	public static List findByVariant(int variant,List bedingungen,int maxres) {
		try{
			DbConnection db=DbConnection.getInstance();
			try{
				return queryByVariant(db.getConnection(),variant,bedingungen,maxres);
			}catch(Exception err){
				err.printStackTrace();
				AppContext.getInstance().printError(err.toString()+"\nvariante="+variant+"\nbedingungen="+bedingungen+"\nmaxres="+maxres);
				throw new AppException(portalNotAvailable);
			}finally{
				// Runs after success and after failure, so the shared connection is reset on every
				// call.
				db.reset();
			}
		}catch(Throwable err){
			throw sneakyThrow(err);
		}
	}
	
	/** Query for datarows. */
	private static List queryByVariant(Connection con,int variant,List bedingungen,int maxres) throws SQLException{
		List dRows=new ArrayList();
		List columns=columnsFor(variant);
		// The single space after the table name separates it from the where text; the order and
		// limit helpers each add their own leading space. A variant with an empty condition list
		// and no constraints gives just select, columns and from.
		String sql="select " + joinColumns(columns) + 
			" from " + AppContext.getInstance().getPrefix()+"ausgabe"+" " + 
			whereClause(bedingungen) + orderClause(variant) +
			limitClause(maxres);
		Statement st=con.createStatement();
		ResultSet rs=st.executeQuery(sql);
		while(rs.next()){
			Expense d=new Expense();
			// Each column name goes to ExpenseMapper one at a time, so only the selected columns
			// are set on the Expense.
			for(Iterator I=columns.iterator(); I.hasNext();){
				ExpenseMapper.fillFromResultSet(d, (String)I.next(), rs);
			}
			dRows.add(d);
		}
		st.close();
		return dRows;		
	}	
	
	/** Return list of columns for variant. */
	private static List columnsFor(int variant){
		// Copies defaultColumns, because the list from Arrays.asList is fixed-size and the loop
		// below appends to it.
		List columns1=new ArrayList(defaultColumns);
		List columns2=TableDefinitions.getColumns("ausgabe", variant);
		for(Iterator I=columns2.iterator(); I.hasNext();){
			Column col=(Column)I.next();
			String colname=col.getName();
			// Codes -1 and -2 become -6 and codes -3 and -4 become -7; joinColumns later turns -6
			// into createdt and -7 into updatedt.
			if(colname.equals("-1") || colname.equals("-2")){
				colname="-6";
			}else if(colname.equals("-3") || colname.equals("-4")){
				colname="-7";
			}
			if(!columns2.contains(colname)){
				columns1.add(colname);
			}
		}
		return columns1;
	}
	
	/** Scan columns and join them as sql, using , as separator. */
	private static String joinColumns(List columns){
		String sql="";
		for(Iterator I=columns.iterator();I.hasNext();){
			String colname=(String)I.next();
			if (sql.length()>0){
				sql+=",";
			}
			// Replaces the placeholder codes with real column names. For example, objid, -6, -5
			// becomes "objid,createdt,objnummer".
			if (colname.equals("-6")){
				colname="createdt";
			}
			else if (colname.equals("-7")){
				colname="updatedt";
			}
			else if (colname.equals("-5")){
				colname="objnummer";
			}
			sql+=colname;		
		}
		return sql;
	}

	/** Scan sqlbedingung and construct database specific sqlwhere clause. */
	private static String whereClause(List bedingungen){
		// Null or an empty list yields "" and the query has no filter at all.
		if (bedingungen==null || bedingungen.isEmpty()){
			return "";
		}
		String sql=null;
		// Conditions are inserted exactly as given and joined with " and ", so each must already
		// be a complete SQL fragment. For example, "bez like 'A%'" and "manuell=true" give "where
		// bez like 'A%' and manuell=true".
		for(Iterator I=bedingungen.iterator(); I.hasNext();){
			String s=(String)I.next();
			if (sql==null){
				sql=s;
			}else{
				sql+=" and "+s;
			}
		}
		if (sql!=null){
			sql="where " + sql;
		}
		return sql;
	}

	/** Scan maxres value and construct database specific sqlstatement for query. */
	private static String limitClause(int maxres){
		// Selektiere + 1 ds ==> wenn mehr als maxres zurückgelifert werden.
		String sql="";
		// Zero or a negative maxres means no limit. Otherwise one extra row is requested so the
		// caller can tell that more than maxres rows exist: maxres 50 gives " limit 51".
		if (maxres>0){
			maxres+=1;
			sql=" limit " + maxres;
		}
		return sql;
	}

	/** Execute query and return results. 
	 * Throws AppException on database error. */
	public static List search(List bedingungen,String orderby_felds,int maxres) throws AppException {
		DbConnection db=DbConnection.getInstance();
		try{
			return querySearch(db.getConnection(),bedingungen,orderby_felds,maxres);
		}catch(Exception err){
			err.printStackTrace();
			AppContext.getInstance().printError(err.toString()+"\nbedingungen="+bedingungen+"\norderby_felds="+orderby_felds+"\nmaxres="+maxres);
			throw new AppException(portalNotAvailable);
		}finally{
			db.reset();
		}
	}

	/** Query for datarows. */
	private static List querySearch(Connection con,List bedingungen,String orderby_felds,int maxres) throws SQLException{
		List dRows=new ArrayList();
		String orderby="";
		// Null or empty sort text adds no order clause; any other text is inserted as given after
		// " order by ".
		if (orderby_felds!=null && !orderby_felds.isEmpty()){
			orderby=" order by " + orderby_felds;
		}
		String sql="select " + joinColumns(columnNames) + 
			" from " + AppContext.getInstance().getPrefix()+"ausgabe"+" " + 
			whereClause(bedingungen) + orderby + 
			limitClause(maxres);
		Statement st=con.createStatement();
		ResultSet rs=st.executeQuery(sql);
		while(rs.next()){
			Expense d=new Expense();
			for(Iterator I=columnNames.iterator(); I.hasNext(); ){
				ExpenseMapper.fillFromResultSet(d, (String)I.next(), rs);
			}
			dRows.add(d);
		}
		st.close();
		return dRows;
	}

	/** Save data row. */
	public static int save(DataRow row) throws AppException{
		DbConnection db=DbConnection.getInstance();
		try{
			Connection con=db.getConnection();
			// insert records
			Expense d=(Expense)row;
			int objid=insertRow(con,d);
			d.setId(objid);
			return objid;
		}catch(Exception err){
			err.printStackTrace();
			AppContext.getInstance().printError(err.toString()+"\nobj="+row);
			// The message key goes through Translator, so the text the user sees depends on the
			// active locale.
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}finally{
			db.reset();
		}
	}

	/** Insertsql für ausgabe aufrufen. */
	private static int insertRow(Connection con,Expense d){
		int objid=0;
		try{
			// The 27 placeholders are bound below in exactly this column order by the running pidx
			// counter. Adding or moving a column means changing the list and the binding sequence
			// together. objid is left out because the database generates it.
			String sql="insert into " + AppContext.getInstance().getPrefix()+"ausgabe"+"(createdt,updatedt,objnummer,create_ben,update_ben,datum,bez,landiso2,betragnetto,mwstsatz,betragmwst,betragbrutto,ausgabenkontonummer,ausgabenkontobez,wirtschaftsgut,nutzdauer,geldkonto,manuell,extnummer,seitenanzahl,empname1,empname2,empstr,empplz,emport,empland,empnotiz) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement st=con.prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
			int pidx=1;
			st.setTimestamp(pidx++, d.getCreatedTimestamp());
			st.setTimestamp(pidx++, d.getChangedTimestamp());
			st.setString(pidx++, d.getObjectNumber());
			st.setString(pidx++, d.getCreatedBy());
			st.setString(pidx++, d.getUpdatedBy());
			st.setDate(pidx++, DateHelper.toSqlDate(d.getInvoiceDate()));
			st.setString(pidx++, d.getDescription());
			st.setString(pidx++, d.getCountryIso2());
			// A null money value is bound as SQL NULL with type FLOAT; any other value is bound as
			// its BigDecimal form. The same pattern repeats for the rate, VAT and gross amounts.
			if (d.getNetAmount()==null){
				st.setNull(pidx++, Types.FLOAT);			
			}else{
				st.setBigDecimal(pidx++,d.getNetAmount().toBigDecimal());
			}
			if (d.getVatRate()==null){
				st.setNull(pidx++, Types.FLOAT);			
			}else{
				st.setBigDecimal(pidx++,d.getVatRate().toBigDecimal());
			}
			if (d.getVatAmount()==null){
				st.setNull(pidx++, Types.FLOAT);			
			}else{
				st.setBigDecimal(pidx++,d.getVatAmount().toBigDecimal());
			}
			if (d.getGrossAmount()==null){
				st.setNull(pidx++, Types.FLOAT);			
			}else{
				st.setBigDecimal(pidx++,d.getGrossAmount().toBigDecimal());
			}
			st.setString(pidx++, d.getExpenseAccountNumber());
			st.setString(pidx++, d.getExpenseAccountName());
			st.setBoolean(pidx++,d.isCapitalAsset());
			st.setInt(pidx++, d.getUsefulLife());
			st.setString(pidx++, d.getCashAccount());
			st.setBoolean(pidx++, d.isManual());
			st.setString(pidx++, d.getExternalNumber());
			st.setInt(pidx++, d.getPageCount());
			st.setString(pidx++, d.getEmployeeName1());
			st.setString(pidx++, d.getEmployeeName2());
			st.setString(pidx++, d.getEmployeeStreet());
			st.setString(pidx++, d.getEmployeeZip());
			st.setString(pidx++, d.getEmployeeCity());
			st.setString(pidx++, d.getEmployeeCountry());
			st.setString(pidx++, d.getEmployeeNote());
			st.executeUpdate();
			ResultSet rs=st.getGeneratedKeys();
			// The first generated key becomes objid. If the driver returns no key, objid stays 0
			// and the check below fails the insert.
			if (rs.next()){
				objid=rs.getInt(1);
			}
			rs.close();
			st.close();
			if (objid==0){
				throw new Exception("insert into ausgabe: objid ist 0.");
			}
		}catch(Throwable err){
			throw sneakyThrow(err);
		}
		return objid;
	}


	/** Update data row. */
	public static void update(DataRow row) throws AppException{
		DbConnection db=DbConnection.getInstance();
		try{
			Connection con=db.getConnection();
			Expense d=(Expense)row;
			updateRow(con,d);
		}catch(Exception err){
			err.printStackTrace();
			AppContext.getInstance().printError(err.toString()+"\nobj="+row);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}finally{
			db.reset();
		}
	}

	/** Update sql für 'ausgabe' aufrufen. */
	private static void updateRow(Connection con, Expense d) throws SQLException{
		// Sets the same 27 columns in the same order as the insert. The row's id fills the 28th
		// placeholder in the where clause, so the id must already be set, as save does.
		String sql="update " + AppContext.getInstance().getPrefix()+"ausgabe"+" set createdt=?,updatedt=?,objnummer=?,create_ben=?,update_ben=?,datum=?,bez=?,landiso2=?,betragnetto=?,mwstsatz=?,betragmwst=?,betragbrutto=?,ausgabenkontonummer=?,ausgabenkontobez=?,wirtschaftsgut=?,nutzdauer=?,geldkonto=?,manuell=?,extnummer=?,seitenanzahl=?,empname1=?,empname2=?,empstr=?,empplz=?,emport=?,empland=?,empnotiz=? where objid=?";
		PreparedStatement st=con.prepareStatement(sql);
		int pidx=1;
		st.setTimestamp(pidx++, d.getCreatedTimestamp());
		st.setTimestamp(pidx++, d.getChangedTimestamp());
		st.setString(pidx++, d.getObjectNumber());
		st.setString(pidx++, d.getCreatedBy());
		st.setString(pidx++, d.getUpdatedBy());
		st.setDate(pidx++, DateHelper.toSqlDate(d.getInvoiceDate()));
		st.setString(pidx++, d.getDescription());
		st.setString(pidx++, d.getCountryIso2());
		if (d.getNetAmount()==null){
			st.setNull(pidx++, Types.FLOAT);			
		}else{
			st.setBigDecimal(pidx++,d.getNetAmount().toBigDecimal());
		}
		if (d.getVatRate()==null){
			st.setNull(pidx++, Types.FLOAT);			
		}else{
			st.setBigDecimal(pidx++,d.getVatRate().toBigDecimal());
		}
		if (d.getVatAmount()==null){
			st.setNull(pidx++, Types.FLOAT);			
		}else{
			st.setBigDecimal(pidx++,d.getVatAmount().toBigDecimal());
		}
		if (d.getGrossAmount()==null){
			st.setNull(pidx++, Types.FLOAT);			
		}else{
			st.setBigDecimal(pidx++,d.getGrossAmount().toBigDecimal());
		}
		st.setString(pidx++, d.getExpenseAccountNumber());
		st.setString(pidx++, d.getExpenseAccountName());
		st.setBoolean(pidx++,d.isCapitalAsset());
		st.setInt(pidx++, d.getUsefulLife());
		st.setString(pidx++, d.getCashAccount());
		st.setBoolean(pidx++, d.isManual());
		st.setString(pidx++, d.getExternalNumber());
		st.setInt(pidx++, d.getPageCount());
		st.setString(pidx++, d.getEmployeeName1());
		st.setString(pidx++, d.getEmployeeName2());
		st.setString(pidx++, d.getEmployeeStreet());
		st.setString(pidx++, d.getEmployeeZip());
		st.setString(pidx++, d.getEmployeeCity());
		st.setString(pidx++, d.getEmployeeCountry());
		st.setString(pidx++, d.getEmployeeNote());
		st.setInt(pidx++, d.getId());
		st.executeUpdate();
		st.close();
	}	

	/** Delete a row from ausgaben. */
	public static void delete(DataRow row) throws AppException{
		DbConnection db=DbConnection.getInstance();
		try{
			Connection con=db.getConnection();
			Expense d=(Expense)row;
			deleteRow(con,d);
		}catch(Exception err){
			err.printStackTrace();
			AppContext.getInstance().printError(err.toString()+"\nobj="+row);
			throw new AppException("Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
		}finally{
			db.reset();
		}
	}

	/** Löschsql für ausgabe aufrufen. */
	private static void deleteRow(Connection con, Expense d) throws SQLException{
		// Deletes at most the one row whose objid matches the Expense's id; no matching row means
		// nothing is deleted and nothing is reported.
		String sql="delete from " + AppContext.getInstance().getPrefix()+"ausgabe"+" where objid=?";
		PreparedStatement st=con.prepareStatement(sql);
		st.setInt(1, d.getId());
		st.executeUpdate();
		st.close();
	}

	/** Load datarow by database. */
	public static void load(DataRow row) throws AppException{
		DbConnection db=DbConnection.getInstance();
		try{
			Connection con=db.getConnection();
			Expense d=(Expense)row;
			loadRow(con,d);
		}catch(Exception err){
			err.printStackTrace();
			AppContext.getInstance().printError(err.toString()+"\nobj="+row);
			throw new AppException(portalNotAvailable);
		}finally{
			db.reset();
		}
	}

	/** Selectsql für 'ausgabe' aufrufen. */
	private static void loadRow(Connection con, Expense d) throws SQLException, AppException{
		// The int id is written straight into the SQL text, so at most the one row with that objid
		// is returned.
		String sql="select objid,createdt,updatedt,objnummer,create_ben,update_ben,datum,bez,landiso2,betragnetto,mwstsatz,betragmwst,betragbrutto,ausgabenkontonummer,ausgabenkontobez,wirtschaftsgut,nutzdauer,geldkonto,manuell,extnummer,seitenanzahl,empname1,empname2,empstr,empplz,emport,empland,empnotiz from " + AppContext.getInstance().getPrefix()+"ausgabe"+"  where objid = " + d.getId();
		Statement st=con.createStatement();
		ResultSet rs=st.executeQuery(sql);
		boolean found=false;
		while(rs.next()){
			if(rs.getInt("objid")==d.getId()){
				d.setCreatedDate(rs.getTimestamp("createdt"));
				d.setChangedDate(rs.getTimestamp("updatedt"));
				d.setObjectNumber(rs.getString("objnummer"));
				d.setCreatedBy(rs.getString("create_ben"));
				d.setUpdatedBy(rs.getString("update_ben"));
				d.setInvoiceDate(rs.getDate("datum"));
				d.setDescription(rs.getString("bez"));
				d.setCountryIso2(rs.getString("landiso2"));
				// getDouble returns 0 for SQL NULL, so wasNull is checked. A NULL column leaves
				// the Expense's amount as it was instead of setting it to zero.
				double cnetto=rs.getDouble("betragnetto");
				if (!rs.wasNull()){
					d.setNetAmount(Money.fromDouble(cnetto));
				}
				double cmwstsatz=rs.getDouble("mwstsatz");
				if (!rs.wasNull()){
					d.setVatRate(Money.fromDouble(cmwstsatz));
				}
				double cmwstbetrag=rs.getDouble("betragmwst");
				if (!rs.wasNull()){
					d.setVatAmount(Money.fromDouble(cmwstbetrag));
				}
				double cbrutto=rs.getDouble("betragbrutto");
				if (!rs.wasNull()){
					d.setGrossAmount(Money.fromDouble(cbrutto));
				}
				d.setExpenseAccountNumber(rs.getString("ausgabenkontonummer"));
				d.setExpenseAccountName(rs.getString("ausgabenkontobez"));
				d.setCapitalAsset(rs.getBoolean("wirtschaftsgut"));
				d.setUsefulLife(rs.getInt("nutzdauer"));
				d.setCashAccount(rs.getString("geldkonto"));
				d.setManual(rs.getBoolean("manuell"));
				d.setExternalNumber(rs.getString("extnummer"));
				d.setPageCount(rs.getInt("seitenanzahl"));
				d.setEmployeeName1(rs.getString("empname1"));
				d.setEmployeeName2(rs.getString("empname2"));
				d.setEmployeeStreet(rs.getString("empstr"));
				d.setEmployeeZip(rs.getString("empplz"));
				d.setEmployeeCity(rs.getString("emport"));
				d.setEmployeeCountry(rs.getString("empland"));
				d.setEmployeeNote(rs.getString("empnotiz"));				
			}
			found=true;
		}
		// When the query returns no row, the Expense stays unchanged and an AppException reports
		// that the object does not exist.
		if(!found){
			throw new AppException("Objekt existiert nicht.");
		}
		st.close();
	}

	/** Scan variante constraints and construct sortstatement. */
	private static String orderClause(int variant){
		String sort=null;
		for(Iterator I=TableDefinitions.getConstraints("ausgabe", variant).iterator(); I.hasNext(); ){
			Column col=(Column)I.next();
			String fname=col.getName();
			// Codes -1 and -2 sort by createdt and -3 and -4 by updatedt. Code -5 sorts by the
			// length of objnummer first, so numbers of equal style order numerically, for example
			// 9 before 10.
			if (fname.equals("-1") || fname.equals("-2")){
				fname="createdt";
			} else if (fname.equals("-3") || fname.equals("-4")){
				fname="updatedt";
			} else if (fname.equals("-5")){
				fname="length(objnummer),objnummer";
			}
			if (sort==null){
				sort=fname;
			}else{
				sort+=","+fname;
			}
		}
		if (sort==null){
			return "";
		}
		// The variant sorts descending unless TableDefinitions marks it upgradeable, in which case
		// it sorts ascending.
		String isc="DESC";
		if(TableDefinitions.isUpgradeable("ausgabe", variant)){
			isc="ASC";
		}
		// Replacing every comma adds the direction to each sort field. For example, createdt and
		// -5 with DESC give " order by createdt DESC,length(objnummer) DESC,objnummer DESC".
		return " order by " + sort.replace(",", " " + isc + ",") + " " + isc;
	}

	/** Rethrows any throwable, checked or not, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
		// T is inferred as RuntimeException at each call site, so checked exceptions pass without
		// being declared. The unused return type lets callers write throw sneakyThrow(err), which
		// ends their control flow for the compiler.
		throw (T)thrown;
	}
}
