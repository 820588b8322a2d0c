package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayI implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayI(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleI method.
        owner.handleI(evt);
    }
}
