/*
 * Lazily loads and caches, in static fields, the column order and the filtered row for the
 * document-text dictionary table, using mode 0 and version 1. When a store throws AppException or
 * returns null, each loader builds a one-column fallback from defaults. reset sends the next call
 * back to the store.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DocumentTextDict {
    
    protected static String tableName="dict_dokumententext";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(0,100,"txt1","textblock_1",""),
        new Column(0,100,"txt2","textblock_2","")
    );
    
    protected static List cached;
    
    /**
     * The fallback shows only bez; the text-block columns txt1 and txt2 are not part of it.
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
     * Each call after the first returns the same cached list object, so changes a caller makes to
     * it are seen by later callers.
     */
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
    
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Depends on loadFiltered having set flagValue.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
