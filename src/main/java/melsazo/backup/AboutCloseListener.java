/*
 * Forwards clicks on the About dialog's close button to AboutDialog.onClose, which hides the
 * dialog without disposing it.
 */
package melsazo.backup;

class AboutCloseListener implements java.awt.event.ActionListener {

    final AboutDialog adaptee;

    AboutCloseListener(AboutDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.onClose(e);
    }
}
