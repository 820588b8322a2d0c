package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayJ implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayJ(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperJ method.
        owner.handleUpperJ(evt);
    }
}
