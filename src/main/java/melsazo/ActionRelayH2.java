package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayH2 implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayH2(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Relays to handleH; ActionRelayH targets handleUpperH instead.
        owner.handleH(evt);
    }
}
