/*
 * Lazily loads and statically caches the column order and the filtered row of the salutation
 * dictionary, with mode 0 and version 1 and one default column, bez. loadFiltered also sets
 * flagValue from enabled when a store call throws and no flag has been set yet.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class SalutationDict {
    
    protected static String tableName="dict_anrede";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,400,"bez","anrede","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order holds the single defaults entry, bez.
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
     * A thrown AppException or a null result both end in fillDefaults; later calls reuse the
     * cache.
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
                cachedFiltered=ColumnStore.loadRow(tableName, mode, version);
                // If this throws, the row loaded above stays cached and flagValue keeps its
                // previous value, or takes enabled if it has none.
                flagValue=ColumnStore.loadFlag(tableName, mode, version);
            }catch(AppException ex){
                // Covers a throw from loadRow too; cachedFiltered is then still null, and
                // fillFiltered below assigns enabled again.
                if(flagValue==null){
                    flagValue=enabled;
                }
            }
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
     * flagValue survives; a reload changes it only if loadFlag succeeds or fillFiltered runs.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * loadFiltered must have run for flagValue to be set.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
