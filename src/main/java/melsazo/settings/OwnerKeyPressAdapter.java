package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Relays each key press to the owner's onTableKeyPressed handler, nothing else.
 */
class OwnerKeyPressAdapter extends KeyAdapter {
    final DocumentTemplatesPanel owner;

    OwnerKeyPressAdapter(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent event) {
      owner.onTableKeyPressed(event);
    }
  }
