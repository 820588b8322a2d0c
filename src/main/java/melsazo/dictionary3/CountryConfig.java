package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

/**
 * Column layout for dict_land in variant 1. Every field is static, so there is one shared state
 * for the whole application.
 */
public class CountryConfig {
	// Define table name
    protected static String tableName = "dict_land";

    // Define variant passed to the column stores
    protected static int loadMode = 1;

    // Define version passed to the column stores
    protected static int schemaVersion = 1;
    
    // Define default for visible
    protected static boolean enabled = true;
    
    // Define list of column definitions
    protected static List columnDefs = Arrays.asList(
	    new Column(0,200,"bez","bezeichnung","")
	    ,new Column(0,100,"iso2","iso2","")
	    ,new Column(7,100,"ustsatz","umsatzsteuersatz","")
	    ,new Column(5,100,"vorauswahl","vorauswahl","")
    );

    // Columns loaded by ColumnOrderStore
    protected static List defaultColumns;
    // Columns loaded by ColumnStore
    protected static List allColumns;
    // Visibility flag loaded by ColumnStore
    protected static Boolean visible;
    
    /**
     * Fallback for when the order store yields nothing: only the first definition, "bez".
     */
    protected static void initDefaults() {
    	 defaultColumns = new ArrayList();
    	 defaultColumns.add(columnDefs.get(0));
    }
    /**
     * Fallback for when the row store yields nothing. It also sets visible, because the
     * store-loaded flag is missing in that case.
     */
    protected static void initAll() {
    	allColumns = new ArrayList();
        allColumns.add(columnDefs.get(0));
        visible = enabled;
	}
    /**
     * Loads lazily once. A null result or an AppException leads to initDefaults, so this method
     * never returns null.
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
     * If loadRow succeeds but loadFlag throws, allColumns stays loaded and visible is left as it
     * was.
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
     * Clears only the column lists. visible keeps its last value until the next load.
     */
    public static void reset() {
        defaultColumns = null;
        allColumns = null;
    }
    /**
     * Unboxes visible, so this throws NullPointerException until getAllColumns has set it.
     */
    public static boolean isVisible() {
    	return visible;
    }
}
