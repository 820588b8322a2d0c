/*
 * Passes caret moves from an input method to a static handler on the main frame.
 */
package melsazo;

/**
 * Forwards caret position changes to the main frame.
 */
class InputMethodRelay implements java.awt.event.InputMethodListener {
    final MainFrame owner;
    InputMethodRelay(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
        MainFrame.handleCaretChange(owner, evt);
    }
    /**
     * Composed-text changes are ignored; only caret moves reach the frame.
     */
    @Override
    public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {}
}
