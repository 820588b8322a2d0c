/*
 * Holds one cached setting as two text fields on top of the inherited DataRow value, and turns a
 * before/after pair of such rows into labelled change entries. diff chooses an insert, change or
 * delete path by which side is null, and each path appends entries through the inherited
 * addTextRow using labels from AppContext.translate. duplicate copies the inherited value and both
 * fields into a new instance, and clone returns that copy.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class CacheSetting extends DataRow {
    protected static String tableName = "cache_einstellungen";

    private String designation = "";
    private String value3 = "";

    public CacheSetting() {
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    @Override
    public String toString() {
        return "[" +
                "bez=" + designation +
                ", " +
                "wert=" + value3 +
                "}";
    }

    /**
     * Returns a new list on each call. Old null with new present is an insert, both present is a
     * change, and new null is a delete. With both null no branch runs, so the list stays empty.
     * Example: diff(null, row with designation "A" and value3 "") yields one entry, for the
     * designation, because the empty value3 is skipped.
     */
    public static List diff(CacheSetting data1, CacheSetting data2) {
        List changes = new ArrayList();

        if (data1 == null && data2 != null) {
            addInsertedValues(changes, data2);
        } else if (data1 != null && data2 != null) {
            addChangedValues(changes, data1, data2);
        } else if (data1 != null && data2 == null) {
            addDeletedValues(changes, data1);
        }

        return changes;
    }

    /**
     * Only non-empty fields produce an entry, with "" as the old side. isEmpty is called directly
     * on each field, so the fields must be non-null here; they start as "".
     */
    public static void addInsertedValues(List changes, CacheSetting data) {
        if (!data.getDesignation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", data.getDesignation());
        }

        if (!data.getValue3().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("wert"), "", data.getValue3());
        }

    }

    /**
     * Handles null fields, unlike the insert and delete paths. A null on one side is passed on as
     * a null old or new value, and no entry is made when both are null or the strings are equal.
     * Example: "A" to "B" adds one entry ("A", "B"), while "A" to "A" adds none.
     */
    public static void addChangedValues(List changes, CacheSetting data1, CacheSetting data2) {
        if (data1.getDesignation() != null || data2.getDesignation() != null) {
            if (data1.getDesignation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, data2.getDesignation());
            } else if (data2.getDesignation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), data1.getDesignation(), null);
            } else if (!data1.getDesignation().equals(data2.getDesignation())) {
                addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), data1.getDesignation(), data2.getDesignation());
            }
        }

        if (data1.getValue3() != null || data2.getValue3() != null) {
            if (data1.getValue3() == null) {
                addTextRow(changes, AppContext.getInstance().translate("wert"), null, data2.getValue3());
            } else if (data2.getValue3() == null) {
                addTextRow(changes, AppContext.getInstance().translate("wert"), data1.getValue3(), null);
            } else if (!data1.getValue3().equals(data2.getValue3())) {
                addTextRow(changes, AppContext.getInstance().translate("wert"), data1.getValue3(), data2.getValue3());
            }
        }

    }

    /**
     * Mirrors the insert path: each non-empty field becomes an entry with its old text and "" as
     * the new side.
     */
    public static void addDeletedValues(List changes, CacheSetting data) {
        if (!data.getDesignation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), data.getDesignation(), "");
        }

        if (!data.getValue3().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("wert"), data.getValue3(), "");
        }

    }

    @Override
    public DataRow duplicate() {
        CacheSetting ret = new CacheSetting();
        ret.setValue(this.getValue());
        ret.setDesignation(this.getDesignation());
        ret.setValue3(this.getValue3());
        return ret;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
