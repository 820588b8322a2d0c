package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

/**
 * Column layout for dict_position. Here bez is at index 1, not 0.
 */
public class PositionConfig {
	// Define table name
    protected static String tableName = "dict_position";

    // Define variant passed to the column stores
    protected static int loadMode = 0;

    // Define version passed to the column stores
    protected static int schemaVersion = 1;
    
    // Define default for visible
    protected static boolean enabled = true;
    
    // Define list of column definitions
    protected static List columnDefs = Arrays.asList(
	    new Column(0,100,"kennung","kennung","")
	    ,new Column(0,200,"bez","bezeichnung","")
	    ,new Column(0,100,"einheit","einheit","")
	    ,new Column(7,100,"preis","preis","")
	    ,new Column(7,100,"faktor","faktor","")
	    ,new Column(7,100,"summe","summe","")
    );

    // Columns loaded by ColumnOrderStore
    protected static List defaultColumns;
    // Columns loaded by ColumnStore
    protected static List allColumns;
    // Visibility flag loaded by ColumnStore
    protected static Boolean visible;
    
    /**
     * Falls back to index 1, which is bez, not kennung.
     */
    protected static void initDefaults() {
    	 defaultColumns = new ArrayList();
    	 defaultColumns.add(columnDefs.get(1));
    }
    /**
     * Also uses index 1, which is bez, and sets visible from enabled.
     */
    protected static void initAll() {
    	allColumns = new ArrayList();
        allColumns.add(columnDefs.get(1));
        visible = enabled;
	}
    /**
     * Lazy load. A null result or an AppException falls back to initDefaults, so the result is
     * never null.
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
     * If loadFlag throws after a successful loadRow, visible does not change.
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
     * visible survives a reset.
     */
    public static void reset() {
        defaultColumns = null;
        allColumns = null;
    }
    /**
     * Throws NullPointerException before visible is assigned.
     */
    public static boolean isVisible() {
    	return visible;
    }
}
