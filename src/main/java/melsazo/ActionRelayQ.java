package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayQ implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayQ(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleQ method.
        owner.handleQ(evt);
    }
}
