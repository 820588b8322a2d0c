/*
 * Defines the columns available for table key "dokument" and serves two lazily loaded selections
 * of them. getList reads a stored column order from ColumnOrderStore, and getExtendedList reads a
 * stored row and flag from ColumnStore. When a load throws AppException or returns null, the
 * selection is built from fixed indexes into entries. Both selections stay cached until
 * clearCache. Unlike the other dictionaries here, the fallback flag is false.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class DocumentDict
{
    protected static String tableName = "dokument";
    protected static int variant = 0;
    protected static int version = 1;
    /**
     * Copied into defaultOnCache only when the extended list falls back to its default, so a
     * fallback makes getDefaultOnCache return false.
     */
    protected static boolean defaultOn = false;
    /**
     * Holds 49 columns at indexes 0 to 48, and both default builders pick from it by position, so
     * inserting or removing an entry shifts every later index they use. The first five are keyed
     * by the strings "-1" to "-5", and the twelve entries from "a_bez" to "a_z10" share the last
     * constructor argument "eigene_adresse". Arrays.asList gives a fixed-size list, so add or
     * remove on it throws UnsupportedOperationException.
     */
    protected static List entries = Arrays.asList( new Column[]
    {
        new Column(-1,100,"-1","createdt",""),
        new Column(-2,100,"-2","createtime",""),
        new Column(-3,100,"-3","updatedt",""),
        new Column(-4,100,"-4","updatetime",""),
        new Column(-5,120,"-5","nummer",""),
        new Column(0,100,"create_ben","Ersteller",""),
        new Column(0,100,"update_ben","Letzter Bearbeiter",""),
        new Column(0,120,"dokumentenart","Dokumentenart",""),
        new Column(0,100,"rechnungsart","rechnungsart",""),
        new Column(0,120,"status","status",""),
        new Column(0,100,"betreff","betreff",""),
        new Column(3,120,"datum","datum",""),
        new Column(0,100,"logoName","logo",""),
        new Column(0,100,"notiz","interne_notiz",""),
        new Column(0,120,"kunde_nr","kundennummer",""),
        new Column(0,200,"kunde_adr1","adresse",""),
        new Column(0,100,"kunde_adr2","c/o",""),
        new Column(0,100,"kunde_adr3","Straße",""),
        new Column(0,100,"kunde_adr4","PLZ",""),
        new Column(0,100,"kunde_adr5","ort",""),
        new Column(0,100,"kunde_adr6","region",""),
        new Column(0,100,"kunde_adr7","land",""),
        new Column(0,100,"kunde_anrede","anrede",""),
        new Column(0,100,"kunde_name","ansprechpartner",""),
        new Column(0,100,"kunde_mail","e-mail",""),
        new Column(0,100,"kunde_tel","telefon",""),
        new Column(0,100,"kunde_kat","kundenkategorie",""),
        new Column(0,100,"kunde_ustid","USt.-Id.",""),
        new Column(0,100,"a_bez","bezeichnung","eigene_adresse"),
        new Column(0,100,"a_brief","brieffenster","eigene_adresse"),
        new Column(0,100,"a_z1","zeile_1","eigene_adresse"),
        new Column(0,100,"a_z2","zeile_2","eigene_adresse"),
        new Column(0,100,"a_z3","zeile_3","eigene_adresse"),
        new Column(0,100,"a_z4","zeile_4","eigene_adresse"),
        new Column(0,100,"a_z5","zeile_5","eigene_adresse"),
        new Column(0,100,"a_z6","zeile_6","eigene_adresse"),
        new Column(0,100,"a_z7","zeile_7","eigene_adresse"),
        new Column(0,100,"a_z8","zeile_8","eigene_adresse"),
        new Column(0,100,"a_z9","zeile_9","eigene_adresse"),
        new Column(0,100,"a_z10","zeile_10","eigene_adresse"),
        new Column(0,100,"txt_bez","dokumententext",""),
        new Column(0,100,"txt1","Textblock 1",""),
        new Column(0,100,"txt2","Textblock 2",""),
        new Column(7,120,"betragNetto","Summe Netto",""),
        new Column(7,100,"betragMwstSatz","USt.-Satz",""),
        new Column(7,120,"betragMwst","Umsatzsteuer",""),
        new Column(7,120,"betragBrutto","Summe Brutto",""),
        new Column(0,100,"f_bez","Fußzeile",""),
        new Column(0,100,"f_anz","spaltenanzahl","")
    } );
    protected static List listCache;
    protected static List extendedCache;
    /**
     * Null until getExtendedList has run at least once, and getDefaultOnCache unboxes it, so
     * calling that earlier throws NullPointerException. clearCache does not touch it.
     */
    protected static Boolean defaultOnCache;
    
    /**
     * Index trace of the fallback order: 11 "datum", 7 "dokumentenart", 4 "nummer", 9 "status", 14
     * "kunde_nr", 15 "kunde_adr1", 43 "betragNetto", 45 "betragMwst", 46 "betragBrutto". Index 44
     * "betragMwstSatz" between the amount columns is not picked.
     */
    protected static void buildDefaultList()
    {
        listCache = new ArrayList();
        listCache.add( entries.get(11) );
        listCache.add( entries.get(7) );
        listCache.add( entries.get(4) );
        listCache.add( entries.get(9) );
        listCache.add( entries.get(14) );
        listCache.add( entries.get(15) );
        listCache.add( entries.get(43) );
        listCache.add( entries.get(45) );
        listCache.add( entries.get(46) );
    }
    
    /**
     * Index 4 is the "nummer" column, so the extended fallback shows only that one column.
     */
    protected static void buildDefaultExtendedList()
    {
        extendedCache = new ArrayList();
        extendedCache.add( entries.get(4) );
        defaultOnCache = defaultOn;
    }
    
    public static final List getList()
    {
        if( listCache == null )
            try{ listCache = ColumnOrderStore.loadOrder(tableName,variant,version); }catch(AppException ex){ /* defaults are used below */ }
        if( listCache == null )
            buildDefaultList();
        return listCache;
    }
    
    public static final List getExtendedList()
    {
        if( extendedCache == null )
        {
            try{
                // A failure in loadFlag after this succeeds keeps the loaded row as the cache but
                // leaves defaultOnCache at its earlier value.
                extendedCache = ColumnStore.loadRow(tableName,variant,version);
                defaultOnCache = ColumnStore.loadFlag(tableName,variant,version);
            }
            catch(AppException ex){ /* defaults are used below */ }
        }
        if( extendedCache == null )
            buildDefaultExtendedList();
        return extendedCache;
    }
    
    public static List getEntries(){ return entries; }
    public static int getVersion(){ return version; }
    /**
     * Only the two lists are dropped, and the next getList or getExtendedList call goes back to
     * the stores.
     */
    public static void clearCache()
    {
        listCache = null;
        extendedCache = null;
    }
    public static boolean getDefaultOnCache(){ return defaultOnCache; }
}
