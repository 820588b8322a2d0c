package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayR implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayR(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleR method.
        owner.handleR(evt);
    }
}
