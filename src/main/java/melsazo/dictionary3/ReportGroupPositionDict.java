/*
 * Defines seven columns for table key "dict_rpgruppepos", variant 0, and serves a cached column
 * order and a cached extended list. Each getter loads from its store on the first call or after
 * clearCache, and falls back to one indexed entry on AppException or a null result. On failure the
 * extended getter discards partial results, so the list and the flag always come from the same
 * source.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ReportGroupPositionDict
{
    protected static String tableName = "dict_rpgruppepos";
    protected static int variant = 0;
    protected static int version = 1;
    protected static boolean defaultOn = true;
    /**
     * Same seven columns as DocumentPositionDict; the fallback builders address them by index, so
     * reordering changes which column they pick.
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
     * Null before the first getExtendedList call, so getDefaultOnCache would fail there on
     * unboxing; clearCache does not reset it.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Picks index 2, "bez", while the extended fallback picks index 0, "pos".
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
            // If loadFlag throws after loadRow succeeded, the catch nulls the loaded row so the
            // default path below sets both the list and defaultOnCache together.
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
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
