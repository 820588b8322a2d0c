/*
 * Keeps lazily loaded, static column lists for the bank-data dictionary table: an order from
 * ColumnOrderStore, and a row plus a flag from ColumnStore. Each loader caches its result and
 * falls back to picks from defaults when the store throws or yields null. The cache is kept until
 * reset.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class BankDataDict {
    
    protected static String tableName="dict_bankdaten";
    protected static int mode=0;
    protected static int version=1;
    protected static boolean enabled=true;
    
    protected static List defaults= Arrays.asList(
        new Column(0,200,"bez","bezeichnung",""),
        new Column(5,100,"def","standard",""),
        new Column(0,100,"inhaber","inhaber",""),
        new Column(0,200,"iban","iban",""),
        new Column(0,100,"bic","bic",""),
        new Column(0,50,"bankname","bankname","")
    );
    
    protected static List cached;
    
    /**
     * Fallback takes indices 0, 1, 3 and 5 of defaults, so the columns are bez, def, iban and
     * bankname; reordering defaults changes this.
     */
    protected static void fillDefaults(){
        cached=new ArrayList();
        cached.add(defaults.get(0));
        cached.add(defaults.get(1));
        cached.add(defaults.get(3));
        cached.add(defaults.get(5));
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
        // Also reached when loadOrder returned null without throwing, so both outcomes get the
        // fallback.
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
     * flagValue is not cleared here; the next loadFiltered replaces it.
     */
    public static void reset(){
        cached=null;
        cachedFiltered=null;
    }
    
    /**
     * flagValue is set only by loadFiltered or fillFiltered, so call loadFiltered first.
     */
    public static boolean getFlagValue(){
        return flagValue;
    }
    
}
