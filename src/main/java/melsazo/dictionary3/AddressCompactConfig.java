package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

/**
 * Variant 1 layout of dict_meineadresse. It uses the same definitions as AddressConfig, but its
 * fallback shows fewer columns.
 */
public class AddressCompactConfig {
	// Define table name
    protected static String tableName = "dict_meineadresse";

    // Define variant passed to the column stores
    protected static int loadMode = 1;

    // Define version passed to the column stores
    protected static int schemaVersion = 1;
    
    // Define default for visible
    protected static boolean enabled = true;
    
    // Define list of column definitions
    protected static List columnDefs = Arrays.asList(
	    new Column(0,200,"bez","bezeichnung","")
	    ,new Column(5,100,"def","standard","")
	    ,new Column(0,100,"zeile1","Zeile 1","")
	    ,new Column(0,100,"zeile2","Zeile 2","")
	    ,new Column(0,100,"zeile3","Zeile 3","")
	    ,new Column(0,100,"zeile4","Zeile 4","")
	    ,new Column(0,100,"zeile5","Zeile 5","")
	    ,new Column(0,100,"zeile6","Zeile 6","")
	    ,new Column(0,100,"zeile7","Zeile 7","")
	    ,new Column(0,100,"zeile8","Zeile 8","")
	    ,new Column(0,100,"zeile9","Zeile 9","")
	    ,new Column(0,100,"zeile10","Zeile 10","")
	    
    );

    // Columns loaded by ColumnOrderStore
    protected static List defaultColumns;
    // Columns loaded by ColumnStore
    protected static List allColumns;
    // Visibility flag loaded by ColumnStore
    protected static Boolean visible;
    
    /**
     * Fallback showing only bez.
     */
    protected static void initDefaults() {
    	 defaultColumns = new ArrayList();
    	 defaultColumns.add(columnDefs.get(0));
    }
    /**
     * Fallback for the row store. It also sets visible from enabled.
     */
    protected static void initAll() {
    	allColumns = new ArrayList();
        allColumns.add(columnDefs.get(0));
        visible = enabled;
	}
    /**
     * Lazy load with a fallback on null or AppException, so it never returns null.
     */
    public static final List getDefaultColumns() {
        if (defaultColumns == null) {
            try {
                defaultColumns = ColumnOrderStore.loadOrder(tableName, loadMode, schemaVersion);
            } catch (AppException e) {
                // Fall back to the defaults below
            }
        }
        if (defaultColumns == null) {
            initDefaults();
        }
        return defaultColumns;
    }
    /**
     * If loadFlag throws after loadRow succeeded, visible keeps its earlier value.
     */
    public static final List getAllColumns() {
        if (allColumns == null) {
            try {
            	allColumns = ColumnStore.loadRow(tableName, loadMode, schemaVersion);
            	visible = ColumnStore.loadFlag(tableName, loadMode, schemaVersion);
            } catch (AppException e) {
                // Fall back to the defaults below
            }
        }
        if (allColumns == null) {
        	initAll();
        }
        return allColumns;
    }
    public static List getColumnDefs() {
    	return columnDefs;
    }    
    public static int getVersion() {
        return schemaVersion;
    }
    /**
     * visible is not reset.
     */
    public static void reset() {
        defaultColumns = null;
        allColumns = null;
    }
    /**
     * Loads the columns if visible has not been assigned, and falls back to enabled if it is still unset.
     */
    public static boolean isVisible() {
    	if (visible == null) {
    		getAllColumns();
    	}
    	return visible != null ? visible : enabled;
    }
}
