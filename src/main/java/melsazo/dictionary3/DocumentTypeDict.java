/*
 * Holds static, lazily filled caches of the column order and the filtered row for the
 * document-type dictionary, read through ColumnOrderStore and ColumnStore with mode 0 and version
 * 1. Failures and null results are swallowed and replaced by a list holding only the bez column
 * from defaults.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DocumentTypeDict {
    
    protected static String tableName="dict_dokumentenart";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard","")
    );
    
    protected static List cached;
    
    /**
     * Builds a new mutable ArrayList each time, but its element is the shared Column instance from
     * defaults.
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
    
    public static final List loadFiltered(){
        if(cachedFiltered==null){
            try{
                // flagValue is assigned only once loadRow returns; if loadRow throws,
                // cachedFiltered stays null and fillFiltered sets the flag from enabled.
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
     * Does not touch flagValue or defaults.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Call loadFiltered before this.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
