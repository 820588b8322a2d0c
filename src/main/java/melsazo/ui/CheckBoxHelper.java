/*
 * Static helper that enables or disables a given check box.
 */
package melsazo.ui;

import javax.swing.JCheckBox;

public class CheckBoxHelper {
    public static void setCheckBoxEnabled(JCheckBox chk, boolean onoff) {
        chk.setEnabled(onoff);
    }
}
