/*
 * Forwards each action event, unchanged, to the owning DocumentTemplatesPanel's onSave handler; it
 * holds no other state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveRelayAction implements ActionListener {
    final DocumentTemplatesPanel owner;

    SaveRelayAction(DocumentTemplatesPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.onSave(event);
    }
  }
