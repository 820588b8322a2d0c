/*
 * Lazily loads and statically caches the column order and the filtered row list of the
 * document-status dictionary, reading them from ColumnOrderStore and ColumnStore with mode 0 and
 * version 1. A store failure or null result falls back to a list holding only the bez column, and
 * reset forces a reload.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DocumentStatusDict {
    
    protected static String tableName="dict_dokumentstatus";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    /**
     * Only two entries, so the fill methods may use index 0 or 1; both take index 0, bez.
     */
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard","")
    );
    
    protected static List cached;
    
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
    }
    
    protected static List cachedFiltered;
    
    protected static Boolean flagValue;
    
    /**
     * Sets flagValue from enabled so getFlagValue has a value when the store gave no row.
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
     * The next loadList or loadFiltered calls the stores again; flagValue survives.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
