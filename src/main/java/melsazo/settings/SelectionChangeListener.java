/*
 * Reruns ItemListPanel.onTableMouse on every selection change with a null event, so button states
 * and selectedItem update without triggering double-click handling.
 */
package melsazo.settings;

import java.awt.event.MouseEvent;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
    final ItemListPanel owner;

    SelectionChangeListener(ItemListPanel owner) {
      this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
      owner.onTableMouse((MouseEvent) null);
    }
  }
