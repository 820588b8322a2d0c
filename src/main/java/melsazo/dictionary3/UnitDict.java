/*
 * Lazily loads and statically caches the column order and the filtered row of the unit dictionary,
 * with mode 0 and version 1. Each loader swallows AppException and treats a null result the same
 * way. It then falls back to a list holding the single defaults entry, bez.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class UnitDict {
    
    protected static String tableName="dict_einheit";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung","")
    );
    
    protected static List cached;
    
    /**
     * A new ArrayList per fallback, so later changes to cached do not alter defaults.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    /**
     * Besides the row, sets flagValue from enabled so the flag has a value.
     */
    protected static void fillFiltered(){
        cachedFiltered=new ArrayList();
        cachedFiltered.add(defaults.get(0));
        flagValue=enabled;
    }
    
    /**
     * The first successful call fixes the list until reset.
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
     * Forces the next loads back to the stores; flagValue is kept.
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
