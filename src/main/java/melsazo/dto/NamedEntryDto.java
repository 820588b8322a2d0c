/*
 * A named record with id, label, value, unit, code and note. Every field starts at zero or an
 * empty string.
 */
package melsazo.dto;

public class NamedEntryDto {

    /**
     * id and note can be set but are not read back by any getter in this class.
     */
    private long id=0;
    private String name="";
    private String label="";
    private String value="";
    private String unit="";
    private String code="";
    private String note="";

    /**
     * Components that render items with toString, such as Swing lists, show the name.
     */
    @Override
    public String toString() {
        return name;
    }

    public void setId(long id) {
        this.id=id;
    }

    public String getName() {
        return name;
    }
    public void setName(String value) {
        name=value;
    }
    
    public String getLabel() {
        return label;
    }
    public void setLabel(String value) {
        label=value;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value=value;
    }

    public String getUnit() {
        return unit;
    }
    public void setUnit(String value) {
        unit=value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code=value;
    }

    public void setNote(String value) {
        note=value;
    }

}
