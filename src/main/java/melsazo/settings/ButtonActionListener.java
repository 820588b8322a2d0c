/*
 * Sends each action event from a control to GroupPanel.addGroup, passing the event along
 * unchanged.
 */
package melsazo.settings;

class ButtonActionListener implements java.awt.event.ActionListener {

    final GroupPanel panel;

    ButtonActionListener(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.panel.addGroup(evt);
    }

}
