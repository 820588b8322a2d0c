/*
 * Same lazy, static caching for the unit dictionary table as the mode 0 class, with identical
 * defaults, but every store call passes mode 1. The two classes keep separate caches. A thrown
 * AppException or a null store result leads to a list holding only bez.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class UnitDictAlt {
    
    protected static String tableName="dict_einheit";
    protected static int mode=1;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order is a new list with the shared bez Column.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    protected static void fillFiltered(){
        cachedFiltered=new ArrayList();
        cachedFiltered.add(defaults.get(0));
        flagValue=enabled;
    }
    
    /**
     * Queries the order store only while cached is null.
     */
    public static final List loadList(){
        if(cached==null){
            try{
                cached=ColumnOrderStore.loadOrder(tableName, mode, version);
            }catch(AppException ex){}
        }
        if(cached==null){
            fillDefaults();
        }
        return cached;
    }
    
    public static final List loadFiltered(){
        if(cachedFiltered==null){
            try{
                // If this throws, cachedFiltered stays null, and fillFiltered below supplies both
                // the row and the flag.
                cachedFiltered=ColumnStore.loadRow(tableName, mode, version);
                flagValue=ColumnStore.loadFlag(tableName, mode, version);
            }catch(AppException ex){}
        }
        if(cachedFiltered==null){
            fillFiltered();
        }
        return cachedFiltered;
    }
    
    public static List getDefaults(){
        return defaults;
    }
    
    public static int getVersion(){
        return version;
    }
    
    /**
     * flagValue is left as is.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Requires loadFiltered to have run, since only that path sets flagValue.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
