package melsazo;

/**
 * Forwards property change events to the main frame.
 */
class PropertyRelay implements java.beans.PropertyChangeListener {
    final MainFrame owner;
    PropertyRelay(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Passes the owner explicitly because handlePropertyChange is a static method.
        MainFrame.handlePropertyChange(owner, evt);
    }
}
