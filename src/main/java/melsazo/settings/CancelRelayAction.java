/*
 * Forwards each action event, unchanged, to the owning DocumentTemplatesPanel's onEdit handler; it
 * holds no other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelRelayAction implements ActionListener {
    final DocumentTemplatesPanel owner;

    CancelRelayAction(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.onEdit(event);
    }
  }
