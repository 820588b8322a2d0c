package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Relays each mouse press on the table to the owner's onRowSelected handler.
 */
class OwnerMousePressAdapter extends MouseAdapter {
    final DocumentTemplatesPanel owner;

    OwnerMousePressAdapter(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
      owner.onRowSelected(event);
    }
  }
