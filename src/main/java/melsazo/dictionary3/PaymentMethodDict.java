/*
 * Holds three columns for table key "dict_zahlungsmethode", variant 0, and caches a column order
 * and an extended list for them. Each getter loads from its store on first use or after
 * clearCache. It builds the list from entries when the store throws AppException or returns null.
 * Both fallbacks contain just the first column, "bez".
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class PaymentMethodDict
{
    protected static String tableName = "dict_zahlungsmethode";
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    /**
     * Three columns, of which only index 0 is used by the fallback builders; "def" and
     * "mitBankdaten" show up only through stored lists.
     */
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(5,100,"mitBankdaten","bankdaten","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Set only by getExtendedList, from loadFlag or from defaultOn, and null before that, so
     * getDefaultOnCache throws NullPointerException if called first.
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
                // When this succeeds and loadFlag throws, the loaded list stays cached and
                // defaultOnCache stays unchanged.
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
