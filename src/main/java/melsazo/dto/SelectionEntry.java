/*
 * Pairs a key with a flag string. LanguageSelection reads the flag as enabled only when it equals
 * J, and new entries start with N.
 */
package melsazo.dto;

public class SelectionEntry {

    private String key="";
    private String flag="N";



    public SelectionEntry() {

    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag=flag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key=key;
    }


}
