package melsazo.settings;

/**
 * Sends every mouse press on the group table to the panel's handler.
 */
class TableMousePressAdapter extends java.awt.event.MouseAdapter {

    final GroupPanel panel;

    TableMousePressAdapter(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent me) {
        this.panel.onGroupMouse(me);
    }

}
