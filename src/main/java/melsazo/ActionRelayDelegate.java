package melsazo;

/**
 * Forwards action events to the main frame.
 */
class ActionRelayDelegate implements java.awt.event.ActionListener {
    final MainFrame owner;
    ActionRelayDelegate(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Passes the owner explicitly because handleDelegateAction is a static method.
        MainFrame.handleDelegateAction(owner, evt);
    }
}
