package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayU implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayU(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleU method.
        owner.handleU(evt);
    }
}
