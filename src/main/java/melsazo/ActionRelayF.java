package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayF implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayF(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperF method.
        owner.handleUpperF(evt);
    }
}
