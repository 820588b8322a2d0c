package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayV implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayV(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays to handleF, the same target used by ActionRelayF.
        owner.handleF(evt);
    }
}
