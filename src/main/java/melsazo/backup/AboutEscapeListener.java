/*
 * Hides the About dialog when the Escape stroke registered by AboutDialog.registerEscapeKey fires,
 * without disposing it.
 */
package melsazo.backup;

class AboutEscapeListener implements java.awt.event.ActionListener {

    final AboutDialog adaptee;

    AboutEscapeListener(AboutDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.setVisible(false);
    }
}
