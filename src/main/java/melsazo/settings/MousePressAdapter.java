/*
 * Sends every mouse press to AccountListPanel2.updateButtonStates, so button states follow clicks
 * in that panel.
 */
package melsazo.settings;

class MousePressAdapter extends java.awt.event.MouseAdapter {

    final AccountListPanel2 panel;

    MousePressAdapter(AccountListPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        this.panel.updateButtonStates(e);
    }

}
