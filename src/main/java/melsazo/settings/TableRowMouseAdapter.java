/*
 * Sends every mouse press in the component it is attached to into GroupPanel.onPositionMouse,
 * passing the event unchanged.
 */
package melsazo.settings;

class TableRowMouseAdapter extends java.awt.event.MouseAdapter {

    final GroupPanel panel;

    TableRowMouseAdapter(GroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent evt) {
        this.panel.onPositionMouse(evt);
    }

}
