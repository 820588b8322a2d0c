/*
 * On every selection change, calls FooterPanel's static forwardRowSelected with the owning panel
 * and a null event, dropping the selection event itself.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FooterSelectionListener implements ListSelectionListener {

  final FooterPanel owner;

  FooterSelectionListener(FooterPanel toSetup) {
    this.owner = toSetup;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    FooterPanel.forwardRowSelected(owner, null);
  }
}
