/*
 * Returns a combo's current text: for an editable combo the editor's item, so typed text counts;
 * otherwise the selected item's toString, or "" when nothing is selected.
 */
package melsazo.fromTemplate.table;

import javax.swing.JComboBox;

public class ComboBoxText {
    public static String textOf(JComboBox comboAuftragsart) {
        String atext;
        if (comboAuftragsart.isEditable()) {
            atext = comboAuftragsart.getEditor().getItem().toString();
        } else {
            Object item = comboAuftragsart.getSelectedItem();
            atext = (item == null) ? "" : item.toString();
        }
        return atext;
    }
}
