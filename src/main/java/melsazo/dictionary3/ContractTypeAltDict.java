/*
 * Describes the columns of table key "dict_vertragsart" under variant 1 and caches two column
 * lists for it. getList and getExtendedList each load from their store on first use, or again
 * after clearCache. They fall back to defaults when loading throws AppException or yields null.
 * Both defaults hold only the first of the two entries.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ContractTypeAltDict
{
    protected static String tableName = "dict_vertragsart";
    /**
     * Variant 1 is what separates these stored lists from ContractTypeDict's, which shares this
     * table name.
     */
    protected static int variant = 1;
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
     * Stays null until getExtendedList has run; clearCache does not reset it, so after clearing it
     * reports the last loaded or default flag.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Unlike ContractTypeDict, the fallback order here leaves out the second entry "def".
     */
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
                // If this call succeeds but loadFlag throws, the list from loadRow stays cached
                // while defaultOnCache is not updated.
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
