package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayM implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayM(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleUpperM method.
        owner.handleUpperM(evt);
    }
}
