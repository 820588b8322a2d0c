/*
 * Caches the column lists for table key "dict_rpgruppe", variant 0, with "bez" as the only defined
 * column. getList loads a stored order and getExtendedList a stored row plus flag. Each falls back
 * to a list holding that column on AppException or a null result. clearCache forces both to reload
 * on the next call.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ReportGroupDict
{
    protected static String tableName = "dict_rpgruppe";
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
     * Null until getExtendedList runs; getDefaultOnCache unboxes it, so it must not be called
     * before then.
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
            // The catch clears extendedCache, so if loadRow succeeds but loadFlag throws, the
            // loaded row is dropped and the default below rebuilds both the list and
            // defaultOnCache. Example: a loaded row of two columns and a failing flag read give a
            // one-column list and a true flag.
            try{
                extendedCache = ColumnStore.loadRow(tableName,variant,version);
                defaultOnCache = ColumnStore.loadFlag(tableName,variant,version);
            }
            catch(AppException ex){ extendedCache = null; /* defaults are used below */ }
        }
        if( extendedCache == null )
            buildDefaultExtendedList();
        return extendedCache;
    }
    
    public static List getEntries(){ return entries; }
    public static int getVersion(){ return version; }
    /**
     * defaultOnCache survives this call and keeps its last value.
     */
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
