/*
 * Describes an option with an index, length, title, group and key. toString shows the title, and
 * OptionComparator sorts by key.
 */
package melsazo.dto;

import melsazo.ui2.AppUtils;

public class OptionDto {

    private int index=0;
    private int length=0;
    private String title="";
    private String group="";
    private String key="";


    @Override
    public String toString() {
        return title;
    }

    public void setIndex(int value) {
        index=value;
    }

    /**
     * Parses the text with AppUtils.parseIntOrDefault using 0 as the default; for example, "12"
     * sets length 12.
     */
    public void setLengthText(String value) {
        setLength(AppUtils.parseIntOrDefault(value, 0));
    }

    public void setLength(int value) {
        length=value;
    }

    public void setTitle(String value) {
        title=value;
    }

    public void setGroup(String value) {
        group=value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        key=value;
    }
}
