/*
 * Sends each action event to GroupPanel.deleteGroups, so a toolbar button or menu item can start
 * deleting groups.
 */
package melsazo.settings;

class ToolbarActionListener implements java.awt.event.ActionListener {

    final GroupPanel panel;

    ToolbarActionListener(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.panel.deleteGroups(evt);
    }

}
