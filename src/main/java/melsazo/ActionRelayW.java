package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayW implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayW(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleW method.
        owner.handleW(evt);
    }
}
