/*
 * Same lazy, static caching of column lists as the mode 0 bank-data dictionary, but every store
 * call passes mode 1 for the same table and version. Loaders cache the store result and fall back
 * to entries of defaults on AppException or null. reset drops both caches.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class BankDataDictAlt {
    
    protected static String tableName="dict_bankdaten";
    protected static int mode=1;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(0,100,"inhaber","inhaber",""),
        new Column(0,100,"iban","iban",""),
        new Column(0,100,"bic","bic",""),
        new Column(0,100,"bankname","bankname","")
    );
    
    protected static List cached;
    
    /**
     * Fallback order holds only bez at index 0, unlike the four-column fallback of the mode 0
     * class.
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
                // If loadFlag throws after loadRow succeeded, the loaded row stays cached and
                // flagValue keeps its earlier value.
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
     * Leaves flagValue as is; only a later loadFiltered changes it.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * Unboxes flagValue, which is assigned only along the loadFiltered path, so that call must run
     * before this one.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
