/*
 * Recomputes the ProductPanel button states on every selection event, including the intermediate
 * ones fired while a drag selection is still in progress.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;

class SelectionChangeListener2 implements javax.swing.event.ListSelectionListener
{
    final ProductPanel panel;

    SelectionChangeListener2(ProductPanel p)
    {
        panel = p;
    }


    @Override
    public void valueChanged(ListSelectionEvent evt)
    {
        panel.updateButtonStates();
    }
}
