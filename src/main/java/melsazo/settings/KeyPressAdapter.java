/*
 * Sends every key press in the component it is attached to into GroupPanel.onGroupKey, passing the
 * event unchanged.
 */
package melsazo.settings;

class KeyPressAdapter extends java.awt.event.KeyAdapter {

    final GroupPanel panel;

    KeyPressAdapter(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent ke) {
        this.panel.onGroupKey(ke);
    }

}
