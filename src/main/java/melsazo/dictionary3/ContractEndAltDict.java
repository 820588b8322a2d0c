/*
 * Keeps the column set for table key "dict_vertragskuendgr" under variant 1 and serves two lazily
 * filled lists from it. getList loads a column order from ColumnOrderStore, and getExtendedList
 * loads a row and a flag from ColumnStore. When a load throws AppException or returns null, that
 * list is built from entries instead. Both lists stay in static fields until clearCache drops
 * them.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ContractEndAltDict
{
    protected static String tableName = "dict_vertragskuendgr";
    /**
     * Variant 1 keeps these stored lists apart from ContractEndDict, which uses variant 0 with the
     * same table name.
     */
    protected static int variant = 1;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(0,200,"bez","bezeichnung","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null until getExtendedList has run, and getDefaultOnCache unboxes it, so calling that first
     * throws NullPointerException; clearCache leaves it untouched.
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
                // If loadRow succeeds and loadFlag then throws, the loaded list is kept and
                // defaultOnCache keeps whatever value it had before.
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
