package melsazo.backup;

/**
 * Öffnet die Internetseite im Browser und beendet das Programm.
 */
class UpdateWebsiteListener implements java.awt.event.ActionListener {

    /**
     * The dialog whose download action this listener triggers.
     */
    final UpdateDialog adaptee;

    UpdateWebsiteListener(UpdateDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.onOpenWebsite(e);
    }
}
