package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayUpperL implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayUpperL(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperL method.
        owner.handleUpperL(evt);
    }
}
