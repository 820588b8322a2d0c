/*
 * Sends each click of the delete button to ItemListPanel.deleteSelected, which confirms and then
 * deletes the selected units.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener3 implements ActionListener {
    final ItemListPanel owner;

    DeleteButtonListener3(ItemListPanel owner) {
      this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      owner.deleteSelected(event);
    }
  }
