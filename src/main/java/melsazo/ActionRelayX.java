package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayX implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayX(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleX method.
        owner.handleX(evt);
    }
}
