/*
 * Lazily loads and statically caches the column order and the filtered row of the expense-account
 * dictionary, with mode 0 and version 1. Failures or null results from the stores are replaced by
 * picks from defaults, and the fallback order differs from the fallback row. reset clears both
 * caches.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class ExpenseAccountDict {
    
    protected static String tableName="dict_ausgabenkonto";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,100,"nummer","nummer",""),
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(5,100,"vorauswahl","vorauswahl",""),
        new Column(5,100,"wirtschaftgut","wirtschaftgut","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order is nummer then bez, indices 0 and 1; the def, vorauswahl and wirtschaftgut
     * columns are left out.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
        cached.add(defaults.get(1));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    /**
     * Fallback row holds bez at index 1, not nummer at index 0, and sets flagValue from enabled.
     */
    protected static void fillFiltered(){
        cachedFiltered=new ArrayList();
        cachedFiltered.add(defaults.get(1));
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
                cachedFiltered=ColumnStore.loadRow(tableName, mode, version);
                // A throw from loadFlag after loadRow succeeded keeps the loaded row and leaves
                // flagValue unchanged.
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
     * Valid only after loadFiltered has set flagValue.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
