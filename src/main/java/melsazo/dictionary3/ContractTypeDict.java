/*
 * Caches the column lists for table key "dict_vertragsart", variant 0. getList loads a stored
 * order and getExtendedList a stored row plus flag. Each falls back to a list built from entries
 * on AppException or a null result. Both lists persist in static fields until clearCache. The
 * fallback for getList shows both columns, while the extended fallback shows only "bez".
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ContractTypeDict
{
    protected static String tableName = "dict_vertragsart";
    /**
     * ContractTypeAltDict uses the same table name with variant 1, so the two keep independent
     * stored and cached lists.
     */
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null before getExtendedList runs, so getDefaultOnCache called earlier fails on unboxing.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Adds entries 0 and 1 ("bez" then "def") in that order, so the fallback list has both
     * columns.
     */
    protected static void buildDefaultList()
    {
        listCache = new ArrayList();
        listCache.add( entries.get(0) );
        listCache.add( entries.get(1) );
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
                // When loadRow succeeds and loadFlag throws, the loaded list is kept and
                // defaultOnCache is left as before.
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
