/*
 * Static helpers that enable or disable a combo box, optionally together with a paired button.
 */
package melsazo.ui;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class ComboBoxHelper {
    public static void setComboBoxEnabled(JComboBox cbo, boolean ein) {
        cbo.setEnabled(ein);
        if (!ein) {
            // Disabling forces black text; enabling later never resets the colour.
            cbo.setForeground(Color.BLACK);
        }
    }

    
    public static void setComboBoxAndButtonEnabled(JComboBox cbo, JButton but, boolean ein) {
        setComboBoxEnabled(cbo, ein);
        but.setEnabled(ein);
    }
}
