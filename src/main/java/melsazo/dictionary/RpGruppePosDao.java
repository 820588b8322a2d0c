package melsazo.dictionary;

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

import melsazo.column.Column;
import melsazo.database.tables.ItemRowMapper;
import melsazo.dict.RpGruppePos;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.ui.Money;

public class RpGruppePosDao
{

	private static final List<String> ALL_COLUMNS = Arrays
			.asList(new String[] { "objid", "idRpgruppe", "pos", "kennung", "bez", "einheit", "preis", "faktor", "summe"});

	private static final List<String> BASIC_COLUMNS = Arrays
			.asList(new String[] { "objid", "idRpgruppe", "pos", "bez"});

	/**
	 * Cached list of all records, ordered by name.
	 */
	private static List cache = null;

	public RpGruppePosDao()
	{
	}

	// ***********************************************************************************************
	//
	// search
	//
	public static List search(int min_variante, List search_bedingungen, int max_resultset_size)
									throws AppException
	{
		// Cache leeren.
		clearCache();

		// Verbindung zur Datenbank erstellen.
		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();

			// Suche ausfuehren.
			return search(con, min_variante, search_bedingungen, max_resultset_size);

		} catch (Exception e)
		{
			e.printStackTrace();

			// Protokolleintrag.
			AppContext.getInstance().printError(
				e.toString()+"\nvariante="+min_variante+"\nbedingungen="+search_bedingungen+"\nmaxres="+max_resultset_size);

			throw new AppException(
				"Portal ist nicht verf\u00fcgbar. " +
				"Bitte versuchen Sie es erneut sp\u00e4ter oder " +
				"wenden Sie sich an unseren Support.");
		}
		finally
		{
			// Verbindung freigeben.
			dbconnectionobj.close2();
		}
	}

	/**
  * Suche alle Eintraege, welche den Suchbedingungen entsprechen.
  */
	private static List search(java.sql.Connection con, int min_variante, List search_bedingungen,
								int max_resultset_size) throws SQLException
	{
		// Diese Liste wird die Resultate enthalten.
		List<DataRow> result = new ArrayList<DataRow>();

		// Liste der Tabellenspalten, die ausgesucht werden.
		List columnfields = buildColumnFields(min_variante);

		// Erzeuge SQL Abfrage.
		String search_sql =
			"select " + getLongFields(columnfields) + " from "+AppContext.getInstance().getPrefix()+"dict_rpgruppepos" 

			// SQL where-clause erstellen.
			+ " "+getEnabledWhereClause(search_bedingungen)

			// SQL order-clause erstellen.
			+ getSearchOrderBy(min_variante) 

			// SQL limit-clause erstellen.
			+ getSearchLimitClause(max_resultset_size);

		// Statement erzeugen.
		Statement stmt = con.createStatement();

		// Suche ausfuehren.
		ResultSet resultset = stmt.executeQuery(search_sql);

		// Resultset durchgehen und die Datensaetze
		// erzeugen und in die Resultliste einfuegen.
		while (resultset.next())
		{

			// Feldliste mit Inhalt erzeugen.
			RpGruppePos obj = new RpGruppePos();
			for(int i=0; i < columnfields.size(); i++)
			{
				String fieldname = (String)columnfields.get(i);
				ItemRowMapper.loadItemField(obj, fieldname, resultset);
			}

			// Neues Feldobjekt in Liste einfuegen.
			result.add(obj);
		}

		// Statement schliessen; Liste der Daten zurueckgeben.
		stmt.close();
		return result;
	}

	/**
	 * Erzeuge die Liste der Felder, die in der SQL abfrage
	 * geholt werden.
	 * Die Spaltencodes -1/-2 werden auf -6, die Spaltencodes
	 * -3/-4 auf -7 abgebildet.
	 */
	private static List buildColumnFields(int min_variante)
	{
		List columns = new ArrayList(BASIC_COLUMNS);

		// Hole die Spaltendefinitionen der Abfragevariante.
		List colslist = TableDefinitions.getColumns("dict_rpgruppepos", min_variante);

		for (Iterator it = colslist.iterator(); it.hasNext();)
		{
			Column col = (Column) it.next();

			String colname = col.getName();

			if (colname.equals("-1") || colname.equals("-2"))
				colname = "-6";
			else
			if (colname.equals("-3") || colname.equals("-4"))
				colname = "-7";

			if (!columns.contains(colname))
				columns.add(colname);
		}

		return columns;
	}

	/**
	 * Erzeuge die Liste der Felder aus der Spaltenliste
	 * fuer die SQL abfrage.
	 */
	private static String getLongFields(List columns)
	{
		String longfields = "";
		for(int i=0; i < columns.size(); i++)
		{
			String fieldname = (String)columns.get(i);
			if (!longfields.isEmpty())
				longfields += ",";

			if (fieldname.equals("-6"))
				fieldname = "createdt";
			else
			if (fieldname.equals("-7"))
				fieldname = "updatedt";
			else
			if (fieldname.equals("-5"))
				fieldname = "objnummer";

			longfields += fieldname;
		}

		return longfields;
	}

	/**
	 * Erzeuge die Where-Bedingung.
	 * Bedingungen werden mit AND stets miteinander verknuepft.
	 * Wenn die Bedingungsliste leer ist, wird der Leerstring
	 * zurueckgegeben.
	 */
	private static String getEnabledWhereClause(List bedingungen)
	{
		if ((bedingungen == null) || bedingungen.isEmpty())
			return "";

		String whereclause = null;

		for (Iterator it = bedingungen.iterator(); it.hasNext();)
		{
			String search_bedingung = (String) it.next();

			if (whereclause == null)
				whereclause = search_bedingung;
			else
				whereclause = whereclause + " and " + search_bedingung;
		}

		if (whereclause != null)
			whereclause = "where " + whereclause;

		return whereclause;
	}

	/**
	 * Erzeuge die Limit-Bedingung.
	 * Es wird ein Datensatz mehr als die maximale Groesse abgefragt.
	 * Bei einer Groesse kleiner oder gleich 0 wird der Leerstring
	 * zurueckgegeben.
	 */
	private static String getSearchLimitClause(int max_resultset_size)
	{
		if (max_resultset_size <= 0)
			return "";
		return " limit " + (max_resultset_size + 1);
	}

	/**
	 * Erzeuge die Order-Bedingung.
	 * Die Sortierfolge wird durch die Abfragevariante festgelegt.
	 */
	private static String getSearchOrderBy(int min_variante)
	{
		// Erzeuge die order by Klausel entsprechend der
		// Abfragevariante.
		String orderby = null;		
		List pkeys = TableDefinitions.getConstraints("dict_rpgruppepos", min_variante);
		for (Iterator it = pkeys.iterator(); it.hasNext();)
		{
			Column col = (Column) it.next();

			String colname = col.getName();

			if (colname.equals("-1") || colname.equals("-2"))
				colname = "createdt";
			else
			if (colname.equals("-3") || colname.equals("-4"))
				colname = "updatedt";
			else
			if (colname.equals("-5"))
				colname = "length(objnummer),objnummer";

			if (orderby == null)
				orderby = colname;
			else
				orderby = orderby + "," + colname;
		}

		// Keine Sortierfolge, wenn keine Sortierspalten
		// definiert sind.
		if (orderby == null)
			return "";

		// Erzeuge die aufsteigend bzw. absteigend sortierte
		// orderby Klausel je nach Abfragevariante.
		if (TableDefinitions.isUpgradeable("dict_rpgruppepos", min_variante))
			orderby =  " order by " + orderby + " ASC";
		else
			orderby =  " order by " + orderby.replace(",", " DESC,") + " DESC";

		return orderby;
	}

	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// insert
	//
	public static int insert(DataRow aobject) throws AppException
	{
		int objid = 0;

		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();
			RpGruppePos obj = (RpGruppePos)aobject;

			objid = insert(con, obj);
			obj.setValue(objid);
			clearCache();

		} catch (Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+aobject);
			throw new AppException(
				Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally
		{
			// verbindung freigeben
			dbconnectionobj.close2();
		}
		return objid;
	}

	/**
	 * Neue Eintraege in der Tabelle dict_rpgruppepos anlegen.
	 */
	private static int insert(java.sql.Connection con, RpGruppePos obj)
	{
		PreparedStatement stmt = null;
		try
		{
			// insert
			String sql = "insert into "+AppContext.getInstance().getPrefix()+"dict_rpgruppepos"
						+"(idrpgruppe,pos,kennung,bez,einheit,preis,faktor,summe) "
						+"values (?,?,?,?,?,?,?,?)";

			stmt = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);

			// idrpgruppe
			stmt.setInt(1, obj.getIdRpgruppe());

			// pos
			stmt.setInt(2, obj.getPos());

			// kennung
			stmt.setString(3, obj.getKennung());

			// bez
			stmt.setString(4, obj.getBez());

			// einheit
			stmt.setString(5, obj.getEinheit());

			// preis
			if (obj.getPreis() == null)
				stmt.setNull(6, Types.FLOAT);
			else
				stmt.setBigDecimal(6, obj.getPreis().toBigDecimal());

			// faktor
			if (obj.getFaktor() == null)
				stmt.setNull(7, Types.FLOAT);
			else
				stmt.setBigDecimal(7, obj.getFaktor().toBigDecimal());

			// summe
			if (obj.getSumme() == null)
				stmt.setNull(8, Types.FLOAT);
			else
				stmt.setBigDecimal(8, obj.getSumme().toBigDecimal());


			// Primary key des angelegten Datensatz ermitteln.
			stmt.executeUpdate();
			ResultSet genkeys = stmt.getGeneratedKeys();
			int newid = 0;
			if (genkeys.next())
				newid = genkeys.getInt(1);
			if (newid == 0)
				throw new Exception("insert into dict_rpgruppepos: objid ist 0.");

			return newid;

		} catch (Throwable ex)
		{
			throw sneakyThrow(ex);
		} finally
		{
			// statement und generated keys schliessen
			try
			{
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
			}
		}
	}

	/**
	 * Wirft die Ausnahme unveraendert weiter, ohne sie deklarieren zu muessen.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// update
	//
	/**
	 * dict_rpgruppepos aktualisieren.
	 */
	public static void update(DataRow aobject) throws AppException
	{
		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();

			RpGruppePos obj = (RpGruppePos)aobject;

			update(con, obj);
			clearCache();

		} catch (Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+aobject);
			throw new AppException(
				Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
		} finally
		{
			// verbindung freigeben
			dbconnectionobj.close2();
		}
	}

	/**
	 * dict_rpgruppepos aktualisieren.
	 */
	private static void update(java.sql.Connection con, RpGruppePos obj) throws SQLException
	{
		// update
		String sql = "update "+AppContext.getInstance().getPrefix()+"dict_rpgruppepos"
					+" set idrpgruppe=?,pos=?,kennung=?,bez=?,einheit=?,preis=?,faktor=?,summe=? "
					+"where objid=?";

		PreparedStatement stmt = con.prepareStatement(sql);

		// idrpgruppe
		stmt.setInt(1, obj.getIdRpgruppe());

		// pos
		stmt.setInt(2, obj.getPos());

		// kennung
		stmt.setString(3, obj.getKennung());

		// bez
		stmt.setString(4, obj.getBez());

		// einheit
		stmt.setString(5, obj.getEinheit());

		// preis
		if (obj.getPreis() == null)
			stmt.setNull(6, Types.FLOAT);
		else
			stmt.setBigDecimal(6, obj.getPreis().toBigDecimal());

		// faktor
		if (obj.getFaktor() == null)
			stmt.setNull(7, Types.FLOAT);
		else
			stmt.setBigDecimal(7, obj.getFaktor().toBigDecimal());

		// summe
		if (obj.getSumme() == null)
			stmt.setNull(8, Types.FLOAT);
		else
			stmt.setBigDecimal(8, obj.getSumme().toBigDecimal());



		// where
		stmt.setInt(9, obj.getValue());

		stmt.executeUpdate();
		stmt.close();
	}

	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// delete
	//
	/**
	 * Eintraege aus Tabelle dict_rpgruppepos loeschen.
	 */
	public static void delete(DataRow aobject) throws AppException
	{
		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();

			RpGruppePos obj = (RpGruppePos)aobject;

			delete(con, obj);
			clearCache();

		} catch (Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+aobject);
			throw new AppException(
				"Das Objekt konnte nicht gel\u00f6scht werden. Bitte werden Sie sich an Support.");
		} finally
		{
			// verbindung freigeben
			dbconnectionobj.close2();
		}
	}

	/**
	 * Eintraege aus Tabelle dict_rpgruppepos loeschen.
	 */
	private static void delete(java.sql.Connection con, RpGruppePos obj) throws SQLException
	{
		// delete
		String sql = "delete from "+AppContext.getInstance().getPrefix()+"dict_rpgruppepos"
					+" where objid=?";

		PreparedStatement stmt = con.prepareStatement(sql);

		// where
		stmt.setInt(1, obj.getValue());

		stmt.executeUpdate();
		stmt.close();
	}

	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// load
	//
	/**
	 * Feldobjekt laden.
	 */
	public static void load(DataRow obj) throws AppException
	{

		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();
			load(con, (RpGruppePos)obj);

		} catch (Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString()+"\nobj="+obj);
			throw new AppException(
				"Portal ist nicht verf\u00fcgbar. " +
				"Bitte versuchen Sie es erneut sp\u00e4ter oder " +
				"wenden Sie sich an unseren Support.");
		} finally
		{
			// verbindung freigeben
			dbconnectionobj.close2();
		}
	}

	/**
	 * Feldobjekt laden.
	 */
	private static void load(java.sql.Connection con, RpGruppePos obj) throws SQLException, AppException
	{
		// statement erzeugen
		String sql =  "select objid,idrpgruppe,pos,kennung,bez,einheit,preis,faktor,summe from "
				 + AppContext.getInstance().getPrefix()+"dict_rpgruppepos" 
				 + "  where objid = "+obj.getValue();
		Statement stmt = con.createStatement();

		// ergebnis abfragen
		ResultSet ergebnis = stmt.executeQuery(sql);

		// Resultset durchgehen und die Daten
		// in das Objekt uebernehmen.
		boolean objectfound = false;
		while (ergebnis.next())
		{
			if (ergebnis.getInt("objid") == obj.getValue())
			{
				// idrpgruppe
				obj.setIdRpgruppe(ergebnis.getInt("idrpgruppe"));

				// pos
				obj.setPos(ergebnis.getInt("pos"));

				// kennung
				obj.setKennung(ergebnis.getString("kennung"));

				// bez
				obj.setBez(ergebnis.getString("bez"));

				// einheit
				obj.setEinheit(ergebnis.getString("einheit"));

				// preis
				double preis = ergebnis.getDouble("preis");
				if (!ergebnis.wasNull())
					obj.setPreis(Money.fromDouble(preis));

				// faktor
				double faktor = ergebnis.getDouble("faktor");
				if (!ergebnis.wasNull())
					obj.setFaktor(Money.fromDouble(faktor));

				// summe
				double summe = ergebnis.getDouble("summe");
				if (!ergebnis.wasNull())
					obj.setSumme(Money.fromDouble(summe));

			}
			objectfound = true;
		}

		if (objectfound == false)
			throw new AppException("Objekt existiert nicht.");

		// statement schliessen
		stmt.close();
	}

	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// Convenience Funktionen
	//
	/**
	 * ComboBox mit den Bezeichnungen aller Eintraege fuellen.
	 */
	public static void fillComboBox(JComboBox combo) throws AppException
	{
		List datarows = getAll();

		Iterator iterator = datarows.iterator();
		while (iterator.hasNext())
		{
			RpGruppePos obj = (RpGruppePos) iterator.next();
			combo.addItem(obj.getBez());
		}
	}
	// ---------------------------------------------------------------------------------------------

	// ***********************************************************************************************
	//
	// caching
	//
	/**
	 * Liste mit allen Records in der Tabelle holen.
	 */
	public static List getAll() throws AppException
	{
		if (cache == null)
			cache = getAllFromDb();

		return cache;
	}

	/**
	 * Cache leeren.
	 */
	public static void clearCache()
	{
		cache = null;
	}

	/**
	 * Liste mit allen Records in der Tabelle holen.
	 */
	private static List getAllFromDb() throws AppException
	{
		DbConnection dbconnectionobj = DbConnection.getInstance();
		try
		{
			// verbindung zur datenbank erstellen
			java.sql.Connection con = dbconnectionobj.getConnection();
			return getAllFromDb(con);

		} catch (Exception e)
		{
			e.printStackTrace();
			AppContext.getInstance().printError(e.toString());
			throw new AppException(
				"Portal ist nicht verf\u00fcgbar. " +
				"Bitte versuchen Sie es erneut sp\u00e4ter oder " +
				"wenden Sie sich an unseren Support.");
		} finally
		{
			// verbindung freigeben
			dbconnectionobj.close2();
		}
	}

	/**
	 * Liste mit allen Records in der Tabelle holen.
	 */
	private static List getAllFromDb(java.sql.Connection con) throws SQLException
	{
		List aList = new ArrayList();

		// statement erzeugen
		String sql = "select objid,idrpgruppe,pos,kennung,bez,einheit,preis,faktor,summe from "
			+ AppContext.getInstance().getPrefix()+"dict_rpgruppepos" 
			+ "  order by bez";
		Statement stmt = con.createStatement();

		// ergebnis abfragen
		ResultSet ergebnis = stmt.executeQuery(sql);

		// Resultset durchgehen und neues
		// Objekt erstellen.
		while (ergebnis.next())
		{
			RpGruppePos obj = new RpGruppePos();

			// objid
			obj.setValue(ergebnis.getInt("objid"));

			// idrpgruppe
			obj.setIdRpgruppe(ergebnis.getInt("idrpgruppe"));

			// pos
			obj.setPos(ergebnis.getInt("pos"));

			// kennung
			obj.setKennung(ergebnis.getString("kennung"));

			// bez
			obj.setBez(ergebnis.getString("bez"));

			// einheit
			obj.setEinheit(ergebnis.getString("einheit"));

			// preis
			double preis = ergebnis.getDouble("preis");
			if (!ergebnis.wasNull())
				obj.setPreis(Money.fromDouble(preis));

			// faktor
			double faktor = ergebnis.getDouble("faktor");
			if (!ergebnis.wasNull())
				obj.setFaktor(Money.fromDouble(faktor));

			// summe
			double summe = ergebnis.getDouble("summe");
			if (!ergebnis.wasNull())
				obj.setSumme(Money.fromDouble(summe));

			aList.add(obj);
		}

		// statement schliessen
		stmt.close();
		return aList;
	}

	// ---------------------------------------------------------------------------------------------

}
