/*
 * Sends each click of the edit button to ItemListPanel.editSelected, which opens the dialog only
 * when exactly one row is selected.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener3 implements ActionListener {
    final ItemListPanel owner;

    EditButtonListener3(ItemListPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.editSelected(event);
    }
  }
