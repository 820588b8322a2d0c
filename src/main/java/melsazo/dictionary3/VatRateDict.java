/*
 * Caches two column lists for table key "dict_ustsatz", variant 0. getList loads a stored order
 * and getExtendedList loads a stored row and flag. Each builds a default from entries on
 * AppException or a null result. The default order shows both "wert" and "def", while the extended
 * default shows only "wert". clearCache drops both so the next call reloads.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class VatRateDict
{
    protected static String tableName = "dict_ustsatz";
    /**
     * VatRateAltDict uses variant 1 with the same table name, so stored and cached lists are kept
     * apart per class.
     */
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(7,200,"wert","USt.-Satz",""),
        new Column(5,100,"def","standard","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null until getExtendedList runs, so calling getDefaultOnCache earlier throws
     * NullPointerException on unboxing.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Adds index 0 "wert" and then index 1 "def"; VatRateAltDict's fallback keeps only the first.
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
                // If this succeeds but loadFlag throws, the loaded list is kept and defaultOnCache
                // keeps its earlier value.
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
