/*
 * Forwards each action event, unchanged, to the owning DocumentTemplatesPanel's onDelete handler;
 * it holds no other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelRelayAction implements ActionListener {
    final DocumentTemplatesPanel owner;

    ModelRelayAction(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.onDelete(event);
    }
  }
