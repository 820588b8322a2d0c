/*
 * Reads and writes country rows in the prefixed dict_land table and keeps a lazily loaded
 * in-memory list of all countries. The public methods each take the shared DbConnection, hand its
 * Connection to a private helper that runs the SQL, log and wrap any failure in an AppException,
 * and call reset in finally. Search builds its SQL from TableDefinitions for the given variant
 * plus caller-supplied conditions. getAll, fillComboBox and findByName read the static cache,
 * which search, save, update and delete set back to null so the next getAll reloads it.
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

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.DataRow;
import melsazo.ui.Money;
import melsazo.database.tables.CountryMapper;
import melsazo.dict.Country;
import melsazo.dictionary3.TableDefinitions;
import melsazo.column.Column;
import melsazo.locale.Translator;

public class CountryRepository
{
  private final static List allColumns=Arrays.asList("objid","bez","iso2","ustsatz","vorauswahl");
  /**
   * Every search selects these columns first; selectColumns appends extra ones after them.
   */
  private final static List defaultColumns=Arrays.asList("objid","bez","iso2","ustsatz","vorauswahl");

  /**
   * Null means not loaded; getAll fills it on first use and returns that same list object until
   * clearCache.
   */
  private static List cache;

  static { cache=null; }

  public static List search(int variant, List conditions, int maxres) throws AppException
  {
    // The cache is dropped before searching, so the next getAll reloads from the database.
    CountryRepository.clearCache();
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con= dbcon.getConnection();
      return queryRows(con,variant,conditions,maxres);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // The log keeps the variant, conditions and limit, while the caller only gets a generic
      // message.
      AppContext.getInstance().printError(ex.toString()+"\nvariante="+variant+"\nbedingungen="+conditions+"\nmaxres="+maxres);
      throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    }
    finally
    {
      // Runs on success and on failure, after the result or exception is produced.
      dbcon.reset();
    }
  }

  private static List queryRows(Connection con, int variant, List conditions, int maxres) throws SQLException
  {
    List result= new ArrayList();

    List columns= selectColumns(variant);
    // Clauses are appended in order where, order by, limit; whereClause has no leading space and
    // returns an empty string for no conditions, while the order and limit clauses start with
    // their own space.
    String query= "select "+joinColumns(columns)+" from "+AppContext.getInstance().getPrefix()+"dict_land"+" "+whereClause(conditions)+orderClause(variant)+limitClause(maxres);
    Statement st= con.createStatement();
    ResultSet rs= st.executeQuery(query);
    while (rs.next())
    {
      Country dt= new Country();
      Iterator it= columns.iterator();
      while (it.hasNext())
      {
        String name= (String)it.next();
        // Each selected name is read into the Country, so its order matches the select list.
        CountryMapper.readColumn(dt,name,rs);
      }
      result.add(dt);
    }
    st.close();
    return result;
  }

  private static List selectColumns(int variant)
  {
    List result= new ArrayList(defaultColumns);
    List columns= TableDefinitions.getColumns("dict_land",variant);
    Iterator it= columns.iterator();
    while (it.hasNext())
    {
      Column col= (Column)it.next();
      String name= col.getName();

      // Names "-1" and "-2" become "-6" and "-3" and "-4" become "-7"; joinColumns turns these
      // markers into createdt and updatedt.
      if (name.equals("-1") || name.equals("-2")) name= "-6";
      if (name.equals("-3") || name.equals("-4")) name= "-7";

      // The check is against the Column list from TableDefinitions, not against result.
      if (columns.contains(name)==false)
        result.add(name);
    }
    return result;
  }

  private static String joinColumns(List columns)
  {
    String result= "";
    Iterator it= columns.iterator();
    while (it.hasNext())
    {
      if (result.isEmpty()==false) result= result+",";
      String column= (String)it.next();
      // Marker names become real columns here: "-6" to createdt, "-7" to updatedt, "-5" to
      // objnummer; others pass unchanged, e.g. [objid,bez,-6] gives "objid,bez,createdt".
      if (column.equals("-6")) column= "createdt";
      else if (column.equals("-7")) column= "updatedt";
      else if (column.equals("-5")) column= "objnummer";
      result= result+column;
    }
    return result;
  }

  /**
   * Conditions are SQL fragments inserted verbatim and joined with "and", e.g. ["a=1","b=2"] gives
   * "where a=1 and b=2"; null or empty input gives "".
   */
  private static String whereClause(List conditions)
  {
    String result= "";
    if (conditions!=null && conditions.isEmpty()==false)
    {
      result= null;
      Iterator it= conditions.iterator();
      while (it.hasNext())
      {
        String condition= (String)it.next();
        if (result==null) result= condition;
        else result= result+" and "+condition;
      }
      if (result!=null) result= "where "+result;
    }
    return result;
  }

  private static String limitClause(int maxres)
  {
    // One row more than maxres is requested, e.g. maxres 50 gives " limit 51"; zero or negative
    // means no limit.
    if (maxres>0)
      return " limit "+(maxres+1);
    return "";
  }

  public static int save(DataRow dt) throws AppException
  {
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con= dbcon.getConnection();

      Country obj= (Country)dt;
      // The id is set on the object only after the insert returns a key and the cache is cleared.
      int objid= insertRow(con,obj);
      CountryRepository.clearCache();
      obj.setId(objid);
      return objid;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString()+"\nobj="+dt);
      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
    }
    finally
    {
      dbcon.reset();
    }
  }

  private static int insertRow(Connection conn, Country obj)
        throws Exception
  {
    PreparedStatement insertstmt= conn.prepareStatement("insert into "+AppContext.getInstance().getPrefix()+"dict_land"+"(bez,iso2,ustsatz,vorauswahl) values (?,?,?,?)",Statement.RETURN_GENERATED_KEYS);
    insertstmt.setString(1,obj.getName());
    insertstmt.setString(2,obj.getIso2());
    // A missing VAT rate is stored as SQL NULL; loadRow and queryAll leave the rate unset when
    // they read NULL back.
    if (obj.getVatRate()==null)
      insertstmt.setNull(3,Types.FLOAT);
    else
      insertstmt.setBigDecimal(3,obj.getVatRate().toBigDecimal());
    insertstmt.setBoolean(4,obj.isPreselected());
    insertstmt.executeUpdate();

    ResultSet generatedKeys= insertstmt.getGeneratedKeys();
    int objid= 0;
    if (generatedKeys.next())
      objid= generatedKeys.getInt(1);
    insertstmt.close();
    // A zero id means the driver returned no generated key, so the insert is reported as failed.
    if (objid==0) throw new Exception("insert into dict_land: objid ist 0.");
    return objid;
  }

  public static void update(DataRow dt) throws AppException
  {
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con= dbcon.getConnection();
      updateRow(con,(Country)dt);
      CountryRepository.clearCache();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString()+"\nobj="+dt);
      throw new AppException(Translator.translate("das_objekt_konnte_nicht_gespeichert_werden."));
    }
    finally
    {
      dbcon.reset();
    }
  }

  private static void updateRow(Connection conn, Country obj)
    throws SQLException
  {
    PreparedStatement updatestmt= conn.prepareStatement("update "+AppContext.getInstance().getPrefix()+"dict_land"+" set bez=?,iso2=?,ustsatz=?,vorauswahl=? where objid=?");
    updatestmt.setString(1,obj.getName());
    updatestmt.setString(2,obj.getIso2());
    if (obj.getVatRate()==null)
      updatestmt.setNull(3,Types.FLOAT);
    else
      updatestmt.setBigDecimal(3,obj.getVatRate().toBigDecimal());
    updatestmt.setBoolean(4,obj.isPreselected());
    // The row is matched by the object's id; if no row has it, the statement changes nothing and
    // no error is raised.
    updatestmt.setInt(5,obj.getId());
    updatestmt.executeUpdate();
    updatestmt.close();
  }

  public static void delete(DataRow dt) throws AppException
  {
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con= dbcon.getConnection();
      deleteRow(con,(Country)dt);
      CountryRepository.clearCache();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString()+"\nobj="+dt);
      throw new AppException("Das Objekt konnte nicht gelöscht werden. Bitte werden Sie sich an Support.");
    }
    finally
    {
      dbcon.reset();
    }
  }

  private static void deleteRow(Connection con, Country obj) throws SQLException
  {
    PreparedStatement deletestmt= con.prepareStatement("delete from "+AppContext.getInstance().getPrefix()+"dict_land"+" where objid=?");
    // Deletes by id only; the other fields of the object are not used.
    deletestmt.setInt(1,obj.getId());
    deletestmt.executeUpdate();
    deletestmt.close();
  }

  public static void refresh(DataRow dt) throws AppException
  {
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con= dbcon.getConnection();
      loadRow(con,(Country)dt);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString()+"\nobj="+dt);
      throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    }
    finally
    {
      dbcon.reset();
    }
  }

  private static void loadRow(Connection con, Country obj) throws SQLException, AppException
  {
    // The id is an int, so it is concatenated directly into the query.
    String query= "select objid,bez,iso2,ustsatz,vorauswahl from "+AppContext.getInstance().getPrefix()+"dict_land"+
                  "  where objid = "+obj.getId();
    Statement st= con.createStatement();
    ResultSet rs= st.executeQuery(query);
    boolean len= false;
    while (rs.next())
    {
      // Fields are copied only from the row whose objid equals the object's id.
      if (rs.getInt("objid")==obj.getId())
      {
        obj.setName(rs.getString("bez"));
        obj.setIso2(rs.getString("iso2"));
        double vat= rs.getDouble("ustsatz");
        if (rs.wasNull()==false)
        {
          obj.setVatRate(Money.fromDouble(vat));
        }
        obj.setPreselected(rs.getBoolean("vorauswahl"));
      }
      len= true;
    }
    // No row for the id raises "Objekt existiert nicht.", which refresh logs and rethrows as its
    // generic message.
    if (len==false) throw new AppException("Objekt existiert nicht.");
    st.close();
  }

  private static String orderClause(int variant)
  {
    String order= null;
    List columns= TableDefinitions.getConstraints("dict_land",variant);
    Iterator it= columns.iterator();
    while (it.hasNext())
    {
      Column col= (Column)it.next();
      String name= col.getName();

      // Marker names map to sort expressions; "-5" expands to two expressions so numbers in
      // objnummer sort by length first.
      if (name.equals("-1") || name.equals("-2")) name= "createdt";
      if (name.equals("-3") || name.equals("-4")) name= "updatedt";
      if (name.equals("-5")) name= "length(objnummer),objnummer";

      if (order==null) order= name;
      else order= order+","+name;
    }
    if (order==null) return "";
    // Upgradeable variants append ASC once, to the last item only; others get DESC after every
    // item, e.g. "bez,createdt" becomes " order by bez DESC,createdt DESC", and "-5" gives
    // "length(objnummer) DESC,objnummer DESC".
    if (TableDefinitions.isUpgradeable("dict_land",variant))
      order= " order by "+order+" ASC";
    else
      order= " order by "+order.replace(",", " DESC,")+" DESC";
    return order;
  }

  public static void fillComboBox(JComboBox combo)
    throws AppException
  {
    // Names are added in the cache's order, alphabetical by bez, after any items the combo already
    // has.
    List list= CountryRepository.getAll();
    Iterator it= list.iterator();
    while (it.hasNext())
    {
      Country obj= (Country)it.next();
      combo.addItem(obj.getName());
    }
  }

  public static List getAll() throws AppException
  {
    // Only a null cache triggers a fetch; a loaded empty list is kept and returned as is.
    if (cache==null) cache= fetchAll();
    return cache;
  }

  public static void clearCache()
  {
    cache= null;
  }

  private static List fetchAll() throws AppException
  {
    DbConnection dbcon= DbConnection.getInstance();
    try
    {
      Connection con = dbcon.getConnection();
      return queryAll(con);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      AppContext.getInstance().printError(ex.toString());
      throw new AppException("Portal ist nicht verfügbar. Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    }
    finally
    {
      dbcon.reset();
    }
  }

  private static List queryAll(Connection con) throws SQLException
  {
    List result= new ArrayList();

    // Sorting by bez gives getAll, fillComboBox and findByName their alphabetical order.
    String query= "select objid,bez,iso2,ustsatz,vorauswahl from "+AppContext.getInstance().getPrefix()+"dict_land"+"  order by bez";
    Statement st= con.createStatement();
    ResultSet rs= st.executeQuery(query);
    while (rs.next())
    {
      Country dt= new Country();
      dt.setId(rs.getInt("objid"));
      dt.setName(rs.getString("bez"));
      dt.setIso2(rs.getString("iso2"));
      double vat= rs.getDouble("ustsatz");
      if (rs.wasNull()==false)
      {
        dt.setVatRate(Money.fromDouble(vat));
      }
      dt.setPreselected(rs.getBoolean("vorauswahl"));
      result.add(dt);
    }
    st.close();
    return result;
  }

  public static Country findByName(String bezeichnung)
    throws AppException
  {
    List list= CountryRepository.getAll();
    Iterator it= list.iterator();
    while (it.hasNext())
    {
      Country obj= (Country)it.next();
      // Matches the exact name with equals; with duplicate names the first in bez order is
      // returned.
      if (obj.getName().equals(bezeichnung)) return obj;
    }
    throw new AppException("Das Objekt "+
                           "mit der Bezeichnung \""+bezeichnung+"\""+
                           " ist nicht gefunden. Es kann sein, "+
                           "dass dieses inzwischen von einem anderen "+
                           "Benutzer gelöscht oder umbenannt wurde.");
  }

}
