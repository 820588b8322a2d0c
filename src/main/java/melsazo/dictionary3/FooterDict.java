/*
 * Lazily loads and statically caches the column order and the filtered row for the footer
 * dictionary table, with mode 0 and version 1. On AppException or a null result, each loader
 * builds its fallback from defaults. reset drops both caches so the stores are queried again.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class FooterDict {
    
    protected static String tableName="dict_footer";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(0,50,"anz","spaltenanzahl",""),
        new Column(0,100,"col1","spalte_1",""),
        new Column(0,100,"col2","spalte_2",""),
        new Column(0,100,"col3","spalte_3",""),
        new Column(0,100,"col4","spalte_4","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order is bez, def and anz, indices 0 to 2; the four entries col1 to col4 are left
     * out.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
        cached.add(defaults.get(1));
        cached.add(defaults.get(2));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    /**
     * Fallback row holds only bez and copies enabled into flagValue.
     */
    protected static void fillFiltered(){
        cachedFiltered=new ArrayList();
        cachedFiltered.add(defaults.get(0));
        flagValue=enabled;
    }
    
    /**
     * Later calls return the cached list without a store call until reset runs.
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
     * flagValue is kept; only loadFiltered replaces it.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Call loadFiltered first, since flagValue starts unset.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
