/*
 * Maps rows of the prefixed dict_anrede table to Salutation objects; the table holds objid and
 * bez, and the salutation text is stored in bez. Each public method gets the DbConnection
 * singleton and delegates to a private helper with its Connection. On failure it logs through
 * AppContext and rethrows as AppException, and it resets the connection in finally. search
 * composes a SELECT from the variant's table definitions and caller conditions and clears the
 * static cache. getAll loads all rows ordered by bez once and then serves fillComboBox from that
 * cache.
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

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.column.Column;
import melsazo.dictionary3.TableDefinitions;
import melsazo.database.tables.TypeMapper;
import melsazo.dict.Salutation;
import melsazo.locale.Translator;

/**
 * Liest und schreibt Anrede-Eintraege in der Tabelle dict_anrede.
 */
public class SalutationDao
{
    /**
     * Names both columns of the table, matching what loadRow and fetchAllRows select.
     */
    private static final List FALLBACK_COLUMNS = Arrays.asList("objid", "bez");

    // Spalten, die bei der Suche immer abgefragt werden
    private static final List BASE_COLUMNS = Arrays.asList("objid", "bez");
	
    // Zwischenspeicher fuer getAll(), wird durch clearCache() geleert
    private static List cache = null;


    /**
     * Clears the cache before querying, so getAll and fillComboBox reload after any search.
     * Failures are logged with variant, conditions and maxres and replaced by a generic
     * AppException.
     */
    public static List search( int variant, List conditions, int maxres ) throws AppException
    {
        List res;

        clearCache();

        DbConnection cm = DbConnection.getInstance();
        try
        {
            Connection con = cm.getConnection();
            res = queryRows( con, variant, conditions, maxres );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            AppContext.getInstance().printError(e.toString() + "\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxres);
            throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
        }
        finally
        {
            cm.reset();
        }

        return res;
    }

    /**
     * Concatenates column list, where, order and limit parts; each part is empty or starts with
     * its own keyword or space. For each row, every selected name, including the internal ids -6
     * and -7, is passed with the row to TypeMapper.populateType to fill the new Salutation.
     */
    private static List queryRows( Connection con, int variant, List conditions, int maxres ) throws SQLException
    {
        List res = new ArrayList();
        List columns = selectColumns( variant );
        String query = "select "
                + columnList( columns )
                + " from " + AppContext.getInstance().getPrefix() + "dict_anrede"
                + " "
                + whereClause( conditions )
                + orderClause( variant )
                + limitClause( maxres );

        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery( query );

        while( rs.next() )
        {
            Salutation obj = new Salutation();
            for( String column : (List<String>) columns )
            {
                TypeMapper.populateType( obj, column, rs );
            }

            res.add( obj );
        }
        stmt.close();
        return res;
    }

    /**
     * Always starts with objid and bez, then appends the variant's defined columns. Creation ids
     * -1 and -2 are rewritten to -6 and change ids -3 and -4 to -7, so columnList can map them to
     * createdt and updatedt.
     */
    private static List selectColumns( int variant )
    {
        List ret = new ArrayList();

        ret.addAll( BASE_COLUMNS );

        List columns = TableDefinitions.getColumns( "dict_anrede", variant);
        for( Column column : (List<Column>) columns )
        {
            String columnName = column.getName();

            // globale Spalten-Kennungen in die internen Kennungen
            // fuer createdt (-6) und updatedt (-7) umwandeln
            if( columnName.equals( "-1" ) || columnName.equals( "-2" ) )
                columnName = "-6";
            else if( columnName.equals( "-3" ) || columnName.equals( "-4" ) )
                columnName = "-7";

            if( !columns.contains( columnName ) )
            {
                ret.add( columnName );
            }
        }

        return ret;
    }

    /**
     * For example, [objid, bez, -7] yields "objid,bez,updatedt". -5 becomes objnummer, -6 becomes
     * createdt, and every comma goes before all names but the first.
     */
    private static String columnList( List columns )
    {
        String ret = "";

        for( String cname : (List<String>) columns )
        {
            if( !ret.isEmpty() )
                ret += ",";

            if( cname.equals( "-6" ) )//Erstellt
                cname = "createdt";
            else if( cname.equals( "-7" ) ) //Geändert
                cname = "updatedt";
            else if( cname.equals( "-5" ) ) //Nummer
                cname = "objnummer";

            ret += cname;
        }

        return ret;
    }

    /**
     * Conditions are raw SQL fragments joined with and. A single condition c gives "where c", and
     * a null or empty list gives "".
     */
    private static String whereClause( List conditions )
    {
        String ret = "";

        if( conditions == null || conditions.isEmpty() )
            return ret;

        String tmp = null;
        for( String cond : (List<String>) conditions )
        {
            if( tmp == null )
                tmp = cond;
            else
            {
                tmp += " and " + cond;
            }
        }

        if( tmp != null )
            tmp = "where " + tmp;

        return tmp;
    }

    /**
     * maxres 20 produces " limit 21", so receiving 21 rows shows that more than 20 matched. A
     * value of 0 or less leaves the query unlimited.
     */
    private static String limitClause( int maxres )
    {
        String limit = "";

        if( maxres <= 0 )
            return limit;
        else
            maxres += 1; // einen Eintrag mehr als maxres abfragen

        limit = " limit " + maxres;

        return limit;
    }
	
	
	
	//---------------------INSERT ------------------//
	public static int insert(DataRow obj) throws AppException
	{
		int id = 0;
		
		DbConnection cm=DbConnection.getInstance();
		try
		{
			Connection con=cm.getConnection();
			// The generated id is set on the object only after insertRow returns normally.
			id=insertRow(con, (Salutation) obj);
			
			((Salutation)obj).setId(id);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}
		finally
		{
			cm.reset();
		}
		return id;
	}

	/**
	 * Inserts only bez and reads back the generated objid. The inner finally closes the statement
	 * on success and on every failure, including the zero-key case. The outer catch rethrows any
	 * Throwable unchanged through sneakyThrow, so insert sees SQLException without a throws clause
	 * here.
	 */
	private static int insertRow(Connection con, Salutation obj)
	
	{
		try
		{
			String maintable="dict_anrede";

			String query="insert into "+AppContext.getInstance().getPrefix()+maintable
				+"(bez)"
				+" values (?)";

			PreparedStatement stmt=con.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
			try
			{
	
			stmt.setString(1, obj.getSalutation());
			stmt.executeUpdate();

			ResultSet rs=stmt.getGeneratedKeys();
			int objid=0;
			if (rs.next())
			{
				objid=rs.getInt(1);
		  	}

			// A missing key leaves objid at 0, which counts as a failed insert.
			if(objid==0) throw new Exception("insert into "+maintable+": objid ist 0.");;		

			return objid;
			}
			finally
			{
				stmt.close();
			}
		}catch(Throwable e){throw sneakyThrow(e);}

		
	}
	
	
	/**
	 * Writes the salutation text to bez of the row with the object's id. Failures get the same
	 * translated save message as insert.
	 */
	public static void update(DataRow obj) throws AppException
	{
		DbConnection cm=DbConnection.getInstance();
		try
		{
			Connection con=cm.getConnection();
			updateRow( con, (Salutation) obj );
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		}
		finally
		{
			cm.reset();
		}
	}
	
	private static void updateRow( Connection con, Salutation obj ) throws SQLException
	{
		String maintable="dict_anrede";

		String query="update "+AppContext.getInstance().getPrefix()+maintable
		+" set bez=?"
		+" where objid=?";

		PreparedStatement stmt=con.prepareStatement(query);
		
		stmt.setString(1, obj.getSalutation());
		stmt.setInt(2, obj.getId());
		stmt.executeUpdate();
		stmt.close();

	}
	
	
	
	
	/**
	 * Deletes by id only. The cache is not cleared, so getAll keeps returning the entry until
	 * search or clearCache runs.
	 */
	public static void delete(DataRow obj) throws AppException
	{
		DbConnection cm=DbConnection.getInstance();
		try
		{
			Connection con=cm.getConnection();
			deleteRow(con, (Salutation)obj);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
		}
		finally
		{
			cm.reset();
		}
	}
	
	private static void deleteRow( Connection con, Salutation obj ) throws SQLException
	{
		String MainTable="dict_anrede";

		String query="delete from "+AppContext.getInstance().getPrefix()+MainTable
		+" where objid=?";

		PreparedStatement stmt=con.prepareStatement(query);
		stmt.setInt(1, obj.getId());
		stmt.executeUpdate();
		stmt.close();

	}
	
	
	
	public static void load( DataRow obj ) throws AppException
	{
		DbConnection cm=DbConnection.getInstance();
		try
		{
			Connection con=cm.getConnection();
			loadRow(con, (Salutation)obj);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		}
		finally
		{
			cm.reset();
		}
	}

	/**
	 * Only bez is copied, and only from a row whose objid matches. If no row comes back, "Objekt
	 * existiert nicht." is thrown, which load replaces with its generic unavailability message.
	 */
	private static void loadRow( Connection con, Salutation obj ) throws SQLException, AppException
	{
		String maintable="dict_anrede";

		String query="select objid,bez from "+AppContext.getInstance().getPrefix()+maintable
			+"  where objid = "+obj.getId();

		Statement stmt=con.createStatement();
		ResultSet rs=stmt.executeQuery(query);

		boolean objFound=false;
		while(rs.next())
		{
			if(rs.getInt("objid")==obj.getId())
			{

				obj.setSalutation(rs.getString("bez"));

			}

			objFound=true;
		}
		if(objFound==false) throw new AppException("Objekt existiert nicht.");

		stmt.close();
	}
	
	
	
	
	
	/**
	 * Maps -1 and -2 to createdt, -3 and -4 to updatedt, and -5 to "length(objnummer),objnummer",
	 * so shorter numbers sort first. No constraints give "".
	 */
	private static String orderClause( int variant )
	{
		String ret = null;

		String rulePath = "dict_anrede";

		List columns = TableDefinitions.getConstraints(rulePath, variant);
		for( Column column : (List<Column>) columns )
		{
			String columnName = column.getName();

			// globale Spalten-Kennungen in die passenden Spaltennamen umwandeln
			if( columnName.equals( "-1" ) || columnName.equals( "-2" ) )
				columnName = "createdt";
			else if( columnName.equals( "-3" ) || columnName.equals( "-4" ) )
				columnName = "updatedt";
			else if( columnName.equals( "-5" ) )
				columnName = "length(objnummer),objnummer";

			if( ret == null )
			{
				ret = columnName;
			}
			else
			{
				ret = ret + "," + columnName;
			}
		}

		if( ret == null )
			return "";

		// Upgradeable variants sort ascending. Otherwise each comma becomes " DESC,", so createdt
		// and bez give " order by createdt DESC,bez DESC".
		if( TableDefinitions.isUpgradeable("dict_anrede", variant) )
			ret = " order by " + ret + " ASC";
		else
			ret = " order by " + ret.replace(",", " DESC,") + " DESC";

		return ret;
	}
	
	
	

	/**
	 * Appends the salutation text of every cached entry in bez order, without removing items
	 * already in the box.
	 */
	public static void fillComboBox(JComboBox x) throws AppException
	{
		for(Salutation a : (List<Salutation>)getAll())
			x.addItem(a.getSalutation());
	}
	

	
	
	/**
	 * Loads lazily and returns the shared cached list. A failed load leaves cache null, so the
	 * next call retries.
	 */
	public static List getAll() throws AppException
	{
		if(cache==null)
		{
			cache=fetchAll();
		}
		return cache;
	}
	
	public static void clearCache()
	{
		cache=null;
	}
	
	private static List fetchAll() throws AppException
	{
		List ret=new ArrayList();

		DbConnection cm=DbConnection.getInstance();
		try
		{
			Connection con=cm.getConnection();
			ret=fetchAllRows(con);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString());
			throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
		}
		finally
		{
			cm.reset();
		}

		return ret;
	}

	/**
	 * Sets id and salutation directly from objid and bez for every row, ordered by bez.
	 */
	private static List fetchAllRows(Connection con) throws SQLException
	{
		List ret=new ArrayList();

		String query="select objid,bez from "+AppContext.getInstance().getPrefix()+"dict_anrede"
		+"  order by bez";
		Statement stmt=con.createStatement();
		ResultSet rs=stmt.executeQuery(query);
		while(rs.next())
		{

			Salutation l=new Salutation();
			l.setId(rs.getInt("objid"));
			l.setSalutation(rs.getString("bez"));
			ret.add(l);
		}
		stmt.close();

		return ret;
	}

	// wirft eine beliebige Ausnahme weiter, ohne sie deklarieren zu muessen
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The unchecked cast is erased at runtime, so the throwable is rethrown as is. The
		// declared return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
