/*
 * Ctrl+F9 action listener registered on the About dialog's root pane by
 * AboutDialog.registerHelpKey; it holds that dialog as adaptee.
 */
package melsazo.backup;

class HelpKeyListener implements java.awt.event.ActionListener {

    final AboutDialog adaptee;

    HelpKeyListener(AboutDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
    }
}
