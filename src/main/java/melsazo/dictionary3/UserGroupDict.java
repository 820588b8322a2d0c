/*
 * Lazily loads and statically caches the column order and the filtered row of the user-group
 * dictionary, with mode 0 and version 1. Store failures and null results fall back to a list with
 * the one defaults entry, bez, and reset forces a reload.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class UserGroupDict {
    
    protected static String tableName="dict_benutzer_gruppe";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,400,"bez","bezeichnung","")
    );
    
    protected static List cached;
    
    /**
     * A fresh ArrayList each time; it holds the same Column object as defaults.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    /**
     * Also sets flagValue from enabled, so getFlagValue works after a failed load.
     */
    protected static void fillFiltered(){
        cachedFiltered=new ArrayList();
        cachedFiltered.add(defaults.get(0));
        flagValue=enabled;
    }
    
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
                // loadFlag runs only once loadRow has returned; if loadFlag alone throws, the row
                // stays cached and flagValue is unchanged.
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
     * flagValue is kept.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Call loadFiltered first.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
