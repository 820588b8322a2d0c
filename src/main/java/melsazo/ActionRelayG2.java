package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayG2 implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayG2(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays to handleG; ActionRelayG targets handleUpperG instead.
        owner.handleG(evt);
    }
}
