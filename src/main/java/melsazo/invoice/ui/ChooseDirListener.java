/*
 * Action listener that hands its event straight to SaveOptionsDialog.onChooseDirectory on the
 * dialog given to the constructor, with no handling of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseDirListener implements ActionListener {

    final SaveOptionsDialog dialog;

    ChooseDirListener(SaveOptionsDialog aThis) {
      this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      this.dialog.onChooseDirectory(e);
    }
  }
