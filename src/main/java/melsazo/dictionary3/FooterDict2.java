/*
 * Keeps the fixed column catalogue of the "dict_footer" dictionary (variant 1, version 1) and
 * lazily caches, in static fields shared by all callers, a column order and a selection row read
 * from ColumnOrderStore and ColumnStore. getColumns and getSelection load on first use and fall
 * back to built-in defaults when the store throws AppException or returns null; clearCache drops
 * both lists so the next call reloads them. isEnabled reads a flag that only the getSelection path
 * assigns, so getSelection must run first.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class FooterDict2 {

  protected static String dictName;

  protected static int variant;

  protected static int version;

  protected static boolean enabled;

  protected static List<Column> columns;

  static
  {
    dictName = "dict_footer";
    variant = 1;
    version = 1;
    enabled = true;
    columns = Arrays.asList(new Column[] {
          new Column(0, 200, "bez", "bezeichnung", ""),
          new Column(5, 100, "def", "standard", ""),
          new Column(0, 100, "anz", "spaltenanzahl", ""),
          new Column(0, 100, "col1", "spalte_1", ""),
          new Column(0, 100, "col2", "spalte_2", ""),
          new Column(0, 100, "col3", "spalte_3", ""),
          new Column(0, 100, "col4", "spalte_4", "")});
  }

  protected static List cachedColumns;

  protected static List cachedSelection;

  protected static Boolean cachedFlag;

  /**
   * Fallback order used when nothing was loaded: only the first catalogue entry, "bez".
   */
  protected static void buildDefaultColumns()
  {
    cachedColumns = new ArrayList<>();
    cachedColumns.add(columns.get(0));
  }

  /**
   * Fallback selection is the "bez" column, with the flag taken from enabled, which the static
   * block sets to true.
   */
  protected static void buildDefaultSelection()
  {
    cachedSelection = new ArrayList<>();
    cachedSelection.add(columns.get(0));
    cachedFlag = enabled;
  }

  public static final List getColumns()
  {
    if (cachedColumns==null)
    {
      try
      {
        // An AppException is swallowed here, leaving cachedColumns null so the check below builds
        // the defaults.
        cachedColumns = ColumnOrderStore.loadOrder(dictName, variant, version);
      }
      catch (AppException aex) {}
    }
    if (cachedColumns==null)
      buildDefaultColumns();
    return cachedColumns;
  }

  public static final List getSelection()
  {
    if (cachedSelection==null)
    {
      try
      {
        cachedSelection = ColumnStore.loadRow(dictName, variant, version);
        cachedFlag = ColumnStore.loadFlag(dictName, variant, version);
      }
      catch (AppException aex) {}
    }
    if (cachedSelection==null)
      buildDefaultSelection();
    return cachedSelection;
  }

  public static List getAllColumns()
  {
    return columns;
  }

  public static int getVersion()
  {
    return version;
  }

  /**
   * cachedFlag is not reset, so isEnabled keeps answering with the last value until getSelection
   * reloads.
   */
  public static void clearCache()
  {
    cachedColumns = null;
    cachedSelection = null;
  }

  public static boolean isEnabled()
  {
    return cachedFlag;
  }

}
