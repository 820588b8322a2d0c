/*
 * Relays each action event unchanged to hideDialog on the entry dialog fixed at construction.
 */
package melsazo.settings;

class HideDialogListener implements java.awt.event.ActionListener {
  final EntryDialog owner;

  HideDialogListener(EntryDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e) {
    owner.hideDialog(e);
  }
}
