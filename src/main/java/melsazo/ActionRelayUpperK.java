package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayUpperK implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayUpperK(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperK method.
        owner.handleUpperK(evt);
    }
}
