package melsazo.settings;

/**
 * Menu action that duplicates a group through the panel.
 */
class MenuActionListener implements java.awt.event.ActionListener {

    final GroupPanel panel;

    MenuActionListener(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.panel.duplicateGroup(evt);
    }

}
