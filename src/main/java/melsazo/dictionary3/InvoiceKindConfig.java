package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

/**
 * Column layout for dict_rechnungsart. It lists only the text columns, not the spalte, anz, width
 * or aligment columns that the table itself has.
 */
public class InvoiceKindConfig {

	// Define table name
    protected static String tableName = "dict_rechnungsart";

    // Define variant passed to the column stores
    protected static int loadMode = 0;
    
    // Define version passed to the column stores
    protected static int schemaVersion = 1;
    
    // Define default for visible
    protected static boolean enabled = true;
    
    // Define list of column definitions
    protected static List columnDefs = Arrays.asList(
        new Column(0,200,"bez","bezeichnung","")
        ,new Column(5,100,"def","standard","")
        ,new Column(0,100,"rechnungsvorlage","rechnungsvorlage","")
        ,new Column(0,100,"rechnungstext","rechnungstext","")
        ,new Column(0,100,"verwendungszweck","verwendungszweck","")
        ,new Column(0,100,"mailvorlage","mailvorlage","")
        ,new Column(0,100,"meineadresse","meineadresse","")
        ,new Column(0,100,"footer","footer","")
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
     * Lazy load. A null result or an AppException leads to initDefaults, so the result is never
     * null.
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
     * If loadFlag throws after a successful loadRow, visible stays at its earlier value.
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
     * visible is not cleared by reset.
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
