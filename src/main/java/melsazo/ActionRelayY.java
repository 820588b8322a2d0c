package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayY implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayY(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleY method.
        owner.handleY(evt);
    }
}
