/*
 * Forwards each action event, unchanged, to the owning DocumentTemplatesPanel's onCopy handler; it
 * holds no other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditRelayAction implements ActionListener {
    final DocumentTemplatesPanel owner;

    EditRelayAction(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.onCopy(event);
    }
  }
