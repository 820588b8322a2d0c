/*
 * Sends each click of the add button to ItemListPanel.showAddDialog, which opens the dialog for a
 * new unit.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener3 implements ActionListener {
    final ItemListPanel owner;

    AddButtonListener3(ItemListPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.showAddDialog(event);
    }
  }
