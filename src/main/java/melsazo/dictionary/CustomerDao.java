/*
 * Reads and writes rows of the prefixed "kunde" table, moving them to and from Customer objects.
 * findCustomers builds one SELECT from a column list, a where clause, an order clause and a limit,
 * and the column and order parts depend on the variant's definitions in TableDefinitions. save,
 * update, delete and load each take a DataRow that must be a Customer, and the row's id travels in
 * its value. Every public method gets a connection from the DbConnection singleton, calls one
 * private helper and resets the manager in finally. On any failure it logs the context and throws
 * an AppException with a user message.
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

import melsazo.column.Column;
import melsazo.database.tables.CustomerRowMapper;
import melsazo.dict.Customer;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.ui.AppException;

/**
 * Datenbankzugriff auf das Dictionary-Table "kunde".
 * 
 */
public class CustomerDao 
{
	/**
	 * Every column of the table; after objid the names follow the same order as the insert and
	 * update statements.
	 */
	static private final List allColumns=Arrays.asList(new String[] {
	"objid",
	"createdt",
	"updatedt",
	"objnummer",
	"create_ben",
	"update_ben",
	"empfaenger1",
	"empfaenger2",
	"strasse",
	"plz",
	"ort",
	"land",
	"kundenAnrede",
	"kundenAnsprechpartner",
	"kundenMail",
	"kundenTelefon",
	"notiz",
	"bankInhaber",
	"bankIBAN",
	"bankBIC",
	"bankBankname",
	"kunde_kat",
	"kunde_ustid",
	});

	/**
	 * Columns that findCustomers always selects, ahead of those added by the variant.
	 */
	static private final List baseColumns=Arrays.asList(new String[] {
	"objid",
	"empfaenger1",
	"empfaenger2",
	"strasse",
	"plz",
	"ort",
	"land",
	"kundenAnrede",
	"kundenAnsprechpartner",
	"kundenMail",
	"kundenTelefon",
	"notiz",
	});

	/**
	 * sucht und gibt eine Liste aller gefundenen Dictionary Objekte.
	 * @param variant Die ID der Variante.
	 * @param conditions Das WHERE Statement als Liste von Expressions. Kann null oder leer sein.
	 * @param maxRes Maximale Anzahl der Ergebnisse. 0=unbestimmt.
	 * @return Liste von Objekten
	 * @throws AppException 
	 */

	public static List findCustomers( int variant, List conditions, int maxRes ) throws AppException 
	{ DbConnection conMan=DbConnection.getInstance();
	  // Any exception, including a wrong argument, is caught below, logged with variant,
	  // conditions and maxRes, and replaced by a generic "portal not available" AppException.
	  try 
	  { Connection connection=conMan.getConnection();
	    return queryCustomers(connection,variant,conditions,maxRes);
	  } 
	  catch ( Exception e )	
	  { 
	    e.printStackTrace();
	    AppContext.getInstance().printError(e.toString()+"\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxRes);
	    throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support."); 
	  } 
	  finally { conMan.reset(); }
	}

	private static List queryCustomers( Connection connection, int variant, List conditions, int maxRes ) throws SQLException 
	{
		List ret = new ArrayList();
		List columns = buildColumnList(variant);
		// The where part starts without a space, so the space after "kunde" separates it; order
		// and limit parts bring their own leading space.
		String sql = "select "+joinColumns(columns)+" from "+AppContext.getInstance().getPrefix()+"kunde"+" "+buildWhereClause(conditions)+buildOrderClause(variant)+buildLimitClause(maxRes);
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next())
		{	Customer r = new Customer();
			// The mapper receives the list entries as they stand, before joinColumns renames them,
			// so codes such as "-6" reach it unchanged.
			for (String column:(List<String>)columns) CustomerRowMapper.readFromResultSet(r,column,rs);
			ret.add(r);
		}    
		// The list keeps the database's row order, which the order clause fixes.
		stmt.close();
		return ret;
	}
	
	/**
	 * Starts from baseColumns and appends the variant's column names, first mapping the codes "-1"
	 * and "-2" to "-6" and "-3" and "-4" to "-7".
	 */
	private static List buildColumnList(int variant)
	{
		List ret=new ArrayList(baseColumns);
		List columns=TableDefinitions.getColumns("kunde",variant);
		// auf tabellenspaltennamen abbilden
		for (Column column:(List<Column>)columns)
		{ String c=column.getName();
		  if (c.equals("-1") || c.equals("-2")) c="-6";
		  else if (c.equals("-3") || c.equals("-4")) c="-7";
		  if (!columns.contains(c)) ret.add(c);
		}
		return ret;
	}

	/**
	 * Renders the SELECT list: "-6" becomes createdt, "-7" updatedt and "-5" objnummer, and every
	 * other name is used as given. For example [objid, -6] gives "objid,createdt".
	 */
	private static String joinColumns(List columns)
	{
		String ret="";
		for (String column:(List<String>)columns)
		{
			// A comma goes before every entry except the first.
			if (!ret.isEmpty()) ret+=",";
			// auf tabellenspaltennamen abbilden
			if (column.equals("-6")) column="createdt";
			else if (column.equals("-7")) column="updatedt";
			else if (column.equals("-5")) column="objnummer"; // (pseudo-spalte)
			ret+=column;
		}
		return ret;
	}
	
	private static String buildWhereClause(List conditions)
	
	{ 
		// Null or empty conditions give no where clause at all.
		if (conditions==null || conditions.isEmpty()) return "";
		String ret=null;
		// Expressions are inserted verbatim and joined with " and ", so ["a=1","b=2"] gives "where
		// a=1 and b=2".
		for (String expression:(List<String>)conditions)
		{  if (ret==null) ret=expression;
		   else ret+=" and "+expression;
		}
		if (ret!=null) ret="where "+ret;
		return ret;
	}
	
	private static String buildLimitClause( int maxres )
	{
		// Zero or a negative maxRes means no limit.
		if (maxres<=0) return "";
        // Requests one row beyond maxRes, so the result may hold maxRes+1 customers; for example
        // 10 gives " limit 11".
        maxres++;
		return " limit "+maxres;
	}

	/**	
	 * Speichert ein neues Objekt ab. 
	 * @param obj Objekt, das als neuer Datensatz gespeichert wird.
	 * @return die neue ID
	 * @throws AppException 
	 */

	public static int save( DataRow obj ) throws AppException
	{ 
	  int ret=0;
	  DbConnection conMan=DbConnection.getInstance();
	  try
	  { 
	    Connection c=conMan.getConnection();
	    // A DataRow that is not a Customer fails here and ends in the same AppException as a
	    // database error.
	    Customer bo = (Customer) obj;
	    ret = insertRow(c,bo);
	    // The generated id is written back into the object, so it can be passed to update, delete
	    // or load.
	    bo.setValue(ret);
		}
	    catch(Exception e)
		{ e.printStackTrace();
		  AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
	      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}
        finally { conMan.reset(); }
	return ret;
	}


	private static int insertRow(Connection conn, Customer obj) throws Exception
	{	int ret = 0;
		// The objid column is left out so the database generates it; RETURN_GENERATED_KEYS lets
		// the new id be read afterwards.
		PreparedStatement stmt=conn.prepareStatement("insert into "+AppContext.getInstance().getPrefix()+"kunde"+"(createdt,updatedt,objnummer,create_ben,update_ben,empfaenger1,empfaenger2,strasse,plz,ort,land,kundenanrede,kundenansprechpartner,kundenmail,kundentelefon,notiz,bankinhaber,bankiban,bankbic,bankbankname,kunde_kat,kunde_ustid) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
        // The parameter indexes 1 to 22 must follow the column order in the statement text above.
        stmt.setTimestamp(1,obj.getCreatedAtTimestamp());
        stmt.setTimestamp(2,obj.getUpdatedAtTimestamp());
        stmt.setString(3,obj.getNumber());
        stmt.setString(4,obj.getCreatedBy());
        stmt.setString(5,obj.getUpdatedBy());
        stmt.setString(6,obj.getRecipient1());
        stmt.setString(7,obj.getRecipient2());
        stmt.setString(8,obj.getStreet());
        stmt.setString(9,obj.getPostalCode());
        stmt.setString(10,obj.getCity());
        stmt.setString(11,obj.getCountry());
        stmt.setString(12,obj.getSalutation());
        stmt.setString(13,obj.getContactPerson());
        stmt.setString(14,obj.getEmail());
        stmt.setString(15,obj.getPhone());
        stmt.setString(16,obj.getNote());
        stmt.setString(17,obj.getBankAccountHolder());
        stmt.setString(18,obj.getIban());
        stmt.setString(19,obj.getBic());
        stmt.setString(20,obj.getBankName());
        stmt.setString(21,obj.getCategory());
        stmt.setString(22,obj.getVatId());
        stmt.executeUpdate();
		ResultSet autoKeys = stmt.getGeneratedKeys();
		if (autoKeys.next()) ret=autoKeys.getInt(1);
		stmt.close();
		// An insert that reports no generated key is treated as a failure, so save never returns
		// 0.
		if (ret==0) throw new Exception("insert into kunde: objid ist 0.");
		return ret;
	}

	/** Aendern und speichern eines bestehenden Objektes. 
	 * @param obj Das zu aendernde und zu speichernde Objekt.
	 */
	public static void update( DataRow obj ) throws AppException
	{ 
	  DbConnection conMan=DbConnection.getInstance();
        try
    	{ Connection c=conMan.getConnection();
    	  Customer bo = (Customer) obj;
    	  updateRow(c, bo);
    	}
        catch(Exception e)
    	 {      
    	  e.printStackTrace();
          AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
	      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
    	 }
    	finally { conMan.reset(); }
	}
	
	private static void updateRow( Connection c, Customer bo ) throws SQLException
	{
		// Overwrites every column except objid, so fields left empty in the object are written to
		// the row as they are.
		PreparedStatement stmt=c.prepareStatement("update "+AppContext.getInstance().getPrefix()+"kunde"+" set createdt=?,updatedt=?,objnummer=?,create_ben=?,update_ben=?,empfaenger1=?,empfaenger2=?,strasse=?,plz=?,ort=?,land=?,kundenanrede=?,kundenansprechpartner=?,kundenmail=?,kundentelefon=?,notiz=?,bankinhaber=?,bankiban=?,bankbic=?,bankbankname=?,kunde_kat=?,kunde_ustid=? where objid=?");
        stmt.setTimestamp(1,bo.getCreatedAtTimestamp());
        stmt.setTimestamp(2,bo.getUpdatedAtTimestamp());
        stmt.setString(3,bo.getNumber());
        stmt.setString(4,bo.getCreatedBy());
        stmt.setString(5,bo.getUpdatedBy());
        stmt.setString(6,bo.getRecipient1());
        stmt.setString(7,bo.getRecipient2());
        stmt.setString(8,bo.getStreet());
        stmt.setString(9,bo.getPostalCode());
        stmt.setString(10,bo.getCity());
        stmt.setString(11,bo.getCountry());
        stmt.setString(12,bo.getSalutation());
        stmt.setString(13,bo.getContactPerson());
        stmt.setString(14,bo.getEmail());
        stmt.setString(15,bo.getPhone());
        stmt.setString(16,bo.getNote());
        stmt.setString(17,bo.getBankAccountHolder());
        stmt.setString(18,bo.getIban());
        stmt.setString(19,bo.getBic());
        stmt.setString(20,bo.getBankName());
        stmt.setString(21,bo.getCategory());
        stmt.setString(22,bo.getVatId());
        // The object's value selects the row; if no row has that id the update changes nothing and
        // no error is raised.
        stmt.setInt(23,bo.getValue());
        stmt.executeUpdate();	
		stmt.close();
	}

	/** Loeschen eines bestehenden Objektes. 
	 * @param obj Das zu loeschende und zu loeschende Objekt mit der ID des zu loeschendenn Objektes.
	 */

	public static void delete( DataRow obj ) throws AppException
	{ 
	  DbConnection conMan=DbConnection.getInstance();
	  try
	  { 
		Connection c=conMan.getConnection();
        Customer bo = (Customer) obj;
        deleteRow(c, bo);
	  }
	  	catch(Exception e)
	  	{
	  	  e.printStackTrace();
          AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
                // Unlike save and update, this message is not passed through Translator.
                throw new AppException("Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
	  	}    	
	    finally { conMan.reset(); }
	}
	
	private static void deleteRow( Connection c, Customer bo ) throws SQLException
	{
		PreparedStatement stmt=c.prepareStatement("delete from "+AppContext.getInstance().getPrefix()+"kunde"+" where objid=?");
        // Only the object's value is used; the other fields play no part in the delete.
        stmt.setInt(1,bo.getValue());
        stmt.executeUpdate();
		stmt.close();
	}

	/** Laden eines bestehenden Objektes. 
	 * @param obj Das zu ladende Objekt mit ID des zu ladenden Objektes.
	 */
        public static void load(DataRow obj) throws AppException
	{ 
	  DbConnection conMan=DbConnection.getInstance();
	  try
	  { 
	    Connection c=conMan.getConnection();
        Customer bo = (Customer) obj;
        // The object must carry the id in its value; loadRow fills in every other field.
        loadRow(c, bo);
	  }
	  catch(Exception e)
	  { e.printStackTrace();
        AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
	    // A missing row also ends in this generic message, because the "Objekt existiert nicht"
	    // AppException from loadRow is caught here as well.
	    throw new AppException("Portal ist nicht verf\u00fcgbar. Bitte versuchen Sie es erneut sp\u00e4ter oder wenden Sie sich an unseren Support."); 
	  }
	  finally { conMan.reset(); }
	}
	
	private static void loadRow( Connection c, Customer bo ) throws SQLException, AppException
	{
		// The id is an int and is concatenated into the text, unlike the parameters used by the
		// other statements.
		String sql = "select objid,createdt,updatedt,objnummer,create_ben,update_ben,empfaenger1,empfaenger2,strasse,plz,ort,land,kundenanrede,kundenansprechpartner,kundenmail,kundentelefon,notiz,bankinhaber,bankiban,bankbic,bankbankname,kunde_kat,kunde_ustid from "+AppContext.getInstance().getPrefix()+"kunde"+"  where objid = "+bo.getValue();
		Statement stmt = c.createStatement();
		ResultSet rs = stmt.executeQuery( sql );
		boolean found=false;
		while ( rs.next() )
		{
			// Fields are copied only from a row whose objid equals the requested id.
			if ((rs.getInt("objid"))==bo.getValue())
			{
				bo.setCreatedAt(rs.getTimestamp("createdt"));
				bo.setUpdatedAt(rs.getTimestamp("updatedt"));
				bo.setNumber(rs.getString("objnummer"));
				bo.setCreatedBy(rs.getString("create_ben"));
				bo.setUpdatedBy(rs.getString("update_ben"));
				bo.setRecipient1(rs.getString("empfaenger1"));
				bo.setRecipient2(rs.getString("empfaenger2"));
				bo.setStreet(rs.getString("strasse"));
				bo.setPostalCode(rs.getString("plz"));
				bo.setCity(rs.getString("ort"));
				bo.setCountry(rs.getString("land"));
				bo.setSalutation(rs.getString("kundenanrede"));
				bo.setContactPerson(rs.getString("kundenansprechpartner"));
				bo.setEmail(rs.getString("kundenmail"));
				bo.setPhone(rs.getString("kundentelefon"));
				bo.setNote(rs.getString("notiz"));
				bo.setBankAccountHolder(rs.getString("bankinhaber"));
				bo.setIban(rs.getString("bankiban"));
				bo.setBic(rs.getString("bankbic"));
				bo.setBankName(rs.getString("bankbankname"));
				bo.setCategory(rs.getString("kunde_kat"));
				bo.setVatId(rs.getString("kunde_ustid"));
			}
            found = true;
		}
		// With no row for the id, an exception is thrown before the statement is closed.
		if (!found) throw new AppException("Objekt existiert nicht.");
		stmt.close();
	}

	/**
	 * Builds the ORDER BY from the variant's constraints: "-1" and "-2" sort by createdt, "-3" and
	 * "-4" by updatedt, "-5" by objnummer length and then objnummer, and other names sort as
	 * given.
	 */
	private static String buildOrderClause(int variant) 
	{
		String ret = null;
		List constraints=TableDefinitions.getConstraints("kunde",variant);
		for (Column column:(List<Column>)constraints)
		{ String cName=column.getName();
		  if (cName.equals("-1")||cName.equals("-2")) cName="createdt";
		  else if (cName.equals("-3")||cName.equals("-4")) cName="updatedt";
		  else if (cName.equals("-5")) cName="length(objnummer),objnummer"; // Verbesserte Ordnung von Objektnummern
		  if (ret==null) ret=cName; else ret+=","+cName;
		}
		// Without constraints the query has no order clause.
		if (ret==null) return "";
		// In the ascending case ASC is added only after the last key; the earlier keys use the SQL
		// default, which is ascending.
		if (TableDefinitions.isUpgradeable("kunde",variant)) return " order by "+ret+" ASC";
        // Every comma becomes " DESC,", so "createdt,length(objnummer),objnummer" becomes
        // "createdt DESC,length(objnummer) DESC,objnummer DESC".
        return " order by "+ret.replace(",", " DESC,")+" DESC";
	}

}
