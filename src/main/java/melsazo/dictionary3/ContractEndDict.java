/*
 * Serves the columns of table key "dict_vertragskuendgr", variant 0, as two cached lists. Each
 * getter tries a stored source first: ColumnOrderStore for getList, and ColumnStore for
 * getExtendedList and its flag. On AppException or a null result, the getter builds the list from
 * the single entry in entries. clearCache nulls both lists so the next getter call loads again.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ContractEndDict
{
    protected static String tableName = "dict_vertragskuendgr";
    /**
     * Same table name as ContractEndAltDict; the differing variant makes the two classes load and
     * cache separate lists.
     */
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,200,"bez","bezeichnung","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Set only inside getExtendedList, from loadFlag or from defaultOn, so it stays null before
     * the first call and getDefaultOnCache would then throw NullPointerException on unboxing.
     */
    protected static Boolean defaultOnCache;
    
    protected static void buildDefaultList()
    {
        listCache = new ArrayList();
        listCache.add( entries.get(0) );
    }
    
    protected static void buildDefaultExtendedList()
    {
        extendedCache = new ArrayList();
        extendedCache.add( entries.get(0) );
        defaultOnCache = defaultOn;
    }
    
    public static final List getList()
    {
        if( listCache == null )
            try{ listCache = ColumnOrderStore.loadOrder(tableName,variant,version); }catch(AppException ex){ /* defaults are used below */ }
        if( listCache == null )
            buildDefaultList();
        return listCache;
    }
    
    public static final List getExtendedList()
    {
        if( extendedCache == null )
        {
            try{
                // A successful loadRow followed by a failing loadFlag leaves the loaded list in
                // place without refreshing defaultOnCache.
                extendedCache = ColumnStore.loadRow(tableName,variant,version);
                defaultOnCache = ColumnStore.loadFlag(tableName,variant,version);
            }
            catch(AppException ex){ /* defaults are used below */ }
        }
        if( extendedCache == null )
            buildDefaultExtendedList();
        return extendedCache;
    }
    
    public static List getEntries(){ return entries; }
    public static int getVersion(){ return version; }
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
