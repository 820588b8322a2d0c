/*
 * Registered for the Escape key on ItemEditDialog2's root pane; it hides the dialog directly,
 * without saving or calling the callback.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener implements ActionListener {

    final ItemEditDialog2 dialog;

    EscapeListener(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      dialog.setVisible(false);
    }
  }
