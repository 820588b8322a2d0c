/*
 * Lazily loads and statically caches the column order and the filtered row of the tax
 * expense-account dictionary, using mode 0 and version 1, from ColumnOrderStore and ColumnStore.
 * On AppException or a null result, both fallbacks hold only the bez column.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class TaxExpenseAccountDict {
    
    protected static String tableName="dict_euerausgabenkonto";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    /**
     * Index 1, bez, is the entry both fallbacks use; neither picks index 0, zeile.
     */
    protected static List defaults= Arrays.asList(
        new Column(0,100,"zeile","nummer",""),
        new Column(0,200,"bez","bezeichnung","")
    );
    
    protected static List cached;
    
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(1));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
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
    
    /**
     * Reloads only while cachedFiltered is null; otherwise the same list is returned.
     */
    public static final List loadFiltered(){
        if(cachedFiltered==null){
            try{
                cachedFiltered=ColumnStore.loadRow(tableName, mode, version);
                // Runs only if loadRow did not throw; a throw from loadFlag itself keeps the
                // loaded row and the earlier flagValue.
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
