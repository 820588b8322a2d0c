/*
 * Sends each action event to AccountListPanel2.setDefaultAccount, so any button or menu item can
 * trigger it.
 */
package melsazo.settings;

class ActionForwarder2 implements java.awt.event.ActionListener {

    final AccountListPanel2 panel;

    ActionForwarder2(AccountListPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        this.panel.setDefaultAccount(e);
    }

}
