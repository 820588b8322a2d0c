/*
 * Keeps two columns for table key "dict_ustsatz" under variant 1 and caches a column order and an
 * extended list for them. getList uses ColumnOrderStore and getExtendedList uses ColumnStore, each
 * falling back to the first entry alone when the store throws AppException or returns null. Both
 * lists stay cached until clearCache.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class VatRateAltDict
{
    protected static String tableName = "dict_ustsatz";
    /**
     * Variant 1 separates these lists from VatRateDict's variant 0 for the same table name.
     */
    protected static int variant = 1;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    /**
     * Differs from VatRateDict only in the second constructor argument of "wert", 300 here against
     * 200 there.
     */
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(7,300,"wert","USt.-Satz",""),
        new Column(5,100,"def","standard","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null until getExtendedList has run, so getDefaultOnCache then throws NullPointerException;
     * clearCache keeps its value.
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
                // A failing loadFlag after a successful loadRow keeps this list and leaves
                // defaultOnCache unchanged.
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
