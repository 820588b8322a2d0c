package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayH implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayH(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperH method.
        owner.handleUpperH(evt);
    }
}
