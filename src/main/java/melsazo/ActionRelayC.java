package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayC implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayC(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleC method.
        owner.handleC(evt);
    }
}
