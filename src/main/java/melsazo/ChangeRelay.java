package melsazo;

/**
 * Forwards change events to the main frame.
 */
class ChangeRelay implements javax.swing.event.ChangeListener {
    final MainFrame owner;
    ChangeRelay(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void stateChanged(javax.swing.event.ChangeEvent evt) {
        // Passes the owner explicitly because handleStateChanged is a static method.
        MainFrame.handleStateChanged(owner, evt);
    }
}
