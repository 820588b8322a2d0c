/*
 * Holds the columns for table key "dict_rechnungsvorlage", variant 0, and serves two cached lists
 * of them. Each getter first asks its store, ColumnOrderStore or ColumnStore. If the store throws
 * AppException or returns null, the getter fills the list with the first entry "bez". The lists
 * live in static fields until clearCache, which makes the next call load them again.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class InvoiceTemplateDict
{
    protected static String tableName = "dict_rechnungsvorlage";
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    /**
     * Two columns are defined, but both fallback lists use only index 0, so "def" appears only
     * when a stored list includes it.
     */
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null before getExtendedList first runs, so getDefaultOnCache would throw
     * NullPointerException when unboxing it then.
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
                // A later failure in loadFlag keeps this loaded list while defaultOnCache keeps
                // its previous value.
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
    /**
     * Leaves defaultOnCache alone, so getDefaultOnCache returns the previous flag until
     * getExtendedList loads again.
     */
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
