package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayG implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayG(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperG method.
        owner.handleUpperG(evt);
    }
}
