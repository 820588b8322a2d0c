package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayT implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayT(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleT method.
        owner.handleT(evt);
    }
}
