/*
 * Caches the column lists for table key "dokumentenposition", variant 0, built from seven column
 * definitions. getList takes a stored order from ColumnOrderStore, and getExtendedList takes a
 * stored row and flag from ColumnStore. On AppException or a null result, each falls back to one
 * entry picked by index. clearCache drops both lists so the next call reloads them.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DocumentPositionDict
{
    protected static String tableName = "dokumentenposition";
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    /**
     * The same seven columns in the same order as ReportGroupPositionDict; the default builders
     * index into this list by position.
     */
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,100,"pos","position",""),
        new Column(0,100,"kennung","kennung",""),
        new Column(0,200,"bez","bezeichnung",""),
        new Column(0,100,"einheit","einheit",""),
        new Column(7,100,"preis","preis",""),
        new Column(7,100,"faktor","faktor",""),
        new Column(7,100,"summe","summe","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null until getExtendedList sets it, so getDefaultOnCache called first fails when unboxing;
     * clearCache leaves it in place.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Picks index 2, the "bez" column, whereas the extended fallback below uses index 0, "pos".
     */
    protected static void buildDefaultList()
    {
        listCache = new ArrayList();
        listCache.add( entries.get(2) );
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
                // If this succeeds and loadFlag throws, the loaded list stays cached and
                // defaultOnCache is not refreshed.
                extendedCache = ColumnStore.loadRow(tableName,variant,version);
                defaultOnCache = ColumnStore.loadFlag(tableName,variant,version);
            }
            catch(AppException ex){ /* defaults are used below */ }
        }
        if( extendedCache == null )
            buildDefaultExtendedList();
        return extendedCache;
    }
    
    /**
     * Arrays.asList backs this list, so set works but add or remove throws
     * UnsupportedOperationException.
     */
    public static List getEntries(){ return entries; }
    public static int getVersion(){ return version; }
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
