/*
 * Same lazy, static caching for the user-group dictionary table as the mode 0 class, but every
 * store call passes mode 1, and the single default column bez has 300 where the mode 0 class has
 * 400. Failures and null store results fall back to lists holding only bez.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class UserGroupDictAlt {
    
    protected static String tableName="dict_benutzer_gruppe";
    protected static int mode=1;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,300,"bez","bezeichnung","")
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
     * After the first call, the cached list is returned without a store call until reset.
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
                // If loadRow throws, cachedFiltered stays null, and fillFiltered sets both the row
                // and the flag.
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
    
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Relies on loadFiltered having set flagValue.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
