/*
 * Same lazy, static caching for the salutation dictionary as the mode 0 class, but every store
 * call passes mode 1, and the one default column bez has 300 where the mode 0 class has 400.
 * loadFiltered fills flagValue from enabled when a store call throws and no flag exists yet.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class SalutationDictAlt {
    
    protected static String tableName="dict_anrede";
    protected static int mode=1;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,300,"bez","anrede","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order is a new list holding the shared bez Column from defaults.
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
     * Calls the order store only while cached is null; AppException and null both lead to
     * fillDefaults.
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
                // A throw here keeps the row from loadRow cached while flagValue stays as before, or takes the default if unset.
                flagValue=ColumnStore.loadFlag(tableName, mode, version);
            }catch(AppException ex){
                // Also reached when loadRow throws; cachedFiltered then stays null, and
                // fillFiltered sets flagValue from enabled anyway.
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
     * Clears both lists but not flagValue.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
