/*
 * Refresh button action that delegates to DictPanel.onFilterClear, which empties the filter field
 * and reloads the table without a condition.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {

    final DictPanel panel;

    RefreshListener(DictPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onFilterClear(evt);
    }
}
