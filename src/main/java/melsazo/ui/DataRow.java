/*
 * Base row holding one int that serves as both value and id, plus static helpers that build
 * change-history entries. Each helper appends a HistoryValue to the given list with position list
 * size + 1, so positions run 1, 2, 3 when only these helpers add to the list. Text values longer
 * than 100 characters are shortened; numbers, Money, dates and booleans are turned into text
 * first. Cloning routes through duplicate.
 */
package melsazo.ui;

import java.util.Date;
import java.util.List;

import melsazo.dict.HistoryValue;

public class DataRow {

    /**
     * One field backs both accessor pairs, so setId(7) makes getValue return 7 and the other way
     * round.
     */
    private int value = 0;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getId() {
        return value;
    }

    public void setId(int id) {
        this.value = id;
    }

    public DataRow duplicate() {
        // Calls exitWithMessage with this key and then returns null, so no copy is ever produced.
        AppContext.getInstance().exitWithMessage("DataboxZeile.clone");
        return null;
    }

    /**
     * Adds one history entry, numbered from 1 by list size. Texts over 100 characters are cut to
     * 96 plus "...", e.g. 150 characters become 99. A null text (an SQL NULL) stays unset.
     */
    protected static void addTextRow(List textRows, String valueName, String oldValue, String newValue) {
        // The substring is in range because the length here is over 100, well past 96.
        if (oldValue != null && oldValue.length() > 100) {
            oldValue = oldValue.substring(0, 96) + "...";
        }

        if (newValue != null && newValue.length() > 100) {
            newValue = newValue.substring(0, 96) + "...";
        }

        HistoryValue historyEntry = new HistoryValue();
        historyEntry.setPosition(textRows.size() + 1);
        historyEntry.setValueName(valueName);
        historyEntry.setOldValue(oldValue);
        historyEntry.setNewValue(newValue);
        textRows.add(historyEntry);
    }

    protected static void addNumberRow(List textRows, String valueName, int oldValue, int newValue) {
        HistoryValue historyEntry = new HistoryValue();
        historyEntry.setPosition(textRows.size() + 1);
        historyEntry.setValueName(valueName);
        // Ints become plain decimal text, e.g. -5 becomes "-5".
        historyEntry.setOldValue("" + oldValue);
        historyEntry.setNewValue("" + newValue);
        textRows.add(historyEntry);
    }

    protected static void addTimeRow(List textRows, String valueName, Money oldValue, Money newValue) {
        HistoryValue historyEntry = new HistoryValue();
        historyEntry.setPosition(textRows.size() + 1);
        historyEntry.setValueName(valueName);
        // A null amount leaves that side unset instead of writing an empty string.
        if (oldValue != null)
            historyEntry.setOldValue(Money.format(oldValue));
        if (newValue != null)
            historyEntry.setNewValue(Money.format(newValue));
        textRows.add(historyEntry);
    }

    protected static void addDateRow(List textRows, String propertyName, Date oldDate, Date newDate) {
        HistoryValue historyEntry = new HistoryValue();
        historyEntry.setPosition(textRows.size() + 1);
        historyEntry.setValueName(propertyName);
        // Dates go through DateHelper.formatDate; a null date leaves that side unset.
        if (oldDate != null)
            historyEntry.setOldValue(DateHelper.formatDate(oldDate));
        if (newDate != null)
            historyEntry.setNewValue(DateHelper.formatDate(newDate));
        textRows.add(historyEntry);
    }

    protected static void addBooleanRow(List textRows, String propertyName, Boolean oldValue, Boolean newValue) {
        HistoryValue historyEntry = new HistoryValue();
        historyEntry.setPosition(textRows.size() + 1);
        historyEntry.setValueName(propertyName);
        // Unlike the other helpers, null is stored as an empty string; true and false become "Ja"
        // and "Nein".
        if (oldValue == null)
            historyEntry.setOldValue("");
        else if (oldValue.booleanValue())
            historyEntry.setOldValue("Ja");
        else
            historyEntry.setOldValue("Nein");
        if (newValue == null)
            historyEntry.setNewValue("");
        else if (newValue.booleanValue())
            historyEntry.setNewValue("Ja");
        else
            historyEntry.setNewValue("Nein");
        textRows.add(historyEntry);
    }

    @Override
    public Object clone() {
        // Delegates to duplicate, so clone behaves exactly as duplicate does.
        return duplicate();
    }
}
