package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayLowerK implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayLowerK(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleLowerK method.
        owner.handleLowerK(evt);
    }
}
