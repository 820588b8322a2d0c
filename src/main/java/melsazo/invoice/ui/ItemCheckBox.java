/*
 * Check box that holds an object and labels itself with that object's toString text.
 */
package melsazo.invoice.ui;

import javax.swing.JCheckBox;

public class ItemCheckBox extends JCheckBox {
    private Object item;
    public ItemCheckBox(Object pItem) {
        super();
        item = pItem;
        super.setText(item.toString());
    }
}
