package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayE implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayE(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleE method.
        owner.handleE(evt);
    }
}
