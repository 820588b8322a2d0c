package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayD implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayD(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays every action event unchanged to the owner's handleD method.
        owner.handleD(evt);
    }
}
