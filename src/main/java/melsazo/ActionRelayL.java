package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayL implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayL(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleL method.
        owner.handleL(evt);
    }
}
