/*
 * Passes each mouse press on the item table to ItemListPanel.onTableMouse, which updates button
 * states and handles double clicks.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ItemListMousePressAdapter extends MouseAdapter {
    final ItemListPanel owner;

    ItemListMousePressAdapter(ItemListPanel owner) {
      this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
      owner.onTableMouse(event);
    }
  }
