/*
 * Holds one salutation text on top of the inherited DataRow value and turns a before/after pair
 * into labelled change entries. diff sends null-old pairs to the insert path, pairs with both rows
 * present to the change path and null-new pairs to the delete path, each labelled through
 * AppContext.translate.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class Salutation extends DataRow {
    protected static String tableName = "dict_anrede";

    private String salutation = "";

    public Salutation() {
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    @Override
    public String toString() {
        return "[" +
                "bez=" + salutation +
                "}";
    }

    /**
     * With both arguments null the returned list is empty. Example: diff(old "Herr", new "Frau")
     * takes the change path and yields one entry ("Herr", "Frau").
     */
    public static List diff(Salutation data1, Salutation data2) {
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

    public static void addInsertedValues(List changes, Salutation data) {
        // isEmpty is called without a null check, so the salutation must be non-null here; an
        // empty salutation adds nothing.
        if (!data.getSalutation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("anrede"), "", data.getSalutation());
        }

    }

    /**
     * A null on either side is carried into the entry as a null old or new value. Equal strings
     * add no entry.
     */
    public static void addChangedValues(List changes, Salutation data1, Salutation data2) {
        if (data1.getSalutation() != null || data2.getSalutation() != null) {
            if (data1.getSalutation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), null, data2.getSalutation());
            } else if (data2.getSalutation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), data1.getSalutation(), null);
            } else if (!data1.getSalutation().equals(data2.getSalutation())) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), data1.getSalutation(), data2.getSalutation());
            }
        }

    }

    public static void addDeletedValues(List changes, Salutation data) {
        if (!data.getSalutation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("anrede"), data.getSalutation(), "");
        }

    }

    @Override
    public DataRow duplicate() {
        // The copy keeps the inherited value and shares the immutable salutation string, so later
        // setter calls on either object do not affect the other.
        Salutation ret = new Salutation();
        ret.setValue(this.getValue());
        ret.setSalutation(this.getSalutation());
        return ret;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
