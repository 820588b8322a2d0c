/*
 * A key/value pair with an integer position. The defaults are 0 and empty strings, so a fresh
 * instance has no null fields.
 */
package melsazo.dto;

public class LabelDto {

    private int position=0;
    private String key="";
    private String value="";
    

    public LabelDto() {

    }

    /**
     * Sets only key and value; position stays 0.
     */
    public LabelDto(String key, String value) {
        this.key=key;
        this.value=value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        key=value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value=value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position=value;
    }
}
