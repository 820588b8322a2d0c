/*
 * Keeps the catalogue of "dict_kundenland" in variant 0 and lazily caches, in static fields shared
 * by all callers, a column order and a selection row loaded from ColumnOrderStore and ColumnStore.
 * When a load throws AppException or yields null, the matching build method supplies defaults.
 * isEnabled reads cachedFlag, which only getSelection assigns, so that getter has to be called
 * first; clearCache resets both lists for a reload.
 */
package melsazo.dictionary3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melsazo.ui.AppException;
import melsazo.column.Column;
import melsazo.column.ColumnOrderStore;
import melsazo.column.ColumnStore;

public class KundenlandDictPrimary {

  protected static String dictName;

  protected static int variant;

  protected static int version;

  protected static boolean enabled;

  protected static List<Column> columns;

  static
  {
    // KundenlandDictSecondary shares this name and catalogue; only the variant (0 here)
    // distinguishes their stored settings.
    dictName = "dict_kundenland";
    variant = 0;
    version = 1;
    enabled = true;
    columns = Arrays.asList(new Column[] {
          new Column(0, 200, "bez", "bezeichnung", ""),
          new Column(5, 100, "def", "standard", "")});
  }

  protected static List cachedColumns;

  protected static List cachedSelection;

  protected static Boolean cachedFlag;

  /**
   * Both catalogue columns, "bez" then "def", form the default order.
   */
  protected static void buildDefaultColumns()
  {
    cachedColumns = new ArrayList<>();
    cachedColumns.add(columns.get(0));
    cachedColumns.add(columns.get(1));
  }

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
        cachedColumns = ColumnOrderStore.loadOrder(dictName, variant, version);
      }
      catch (AppException aex) {}
    }
    if (cachedColumns==null)
      buildDefaultColumns();
    return cachedColumns;
  }

  /**
   * Selection and flag are loaded together; the flag falls back to enabled only when the selection
   * itself falls back.
   */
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
