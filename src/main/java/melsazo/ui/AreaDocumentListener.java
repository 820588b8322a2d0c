/*
 * Forwards every insert, removal or attribute change in a text area's document to
 * ComponentBinder.applyIfValid with the stored TabSource and index, so setIndex(index) runs only
 * while isClosable() returns true.
 */
package melsazo.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class AreaDocumentListener implements DocumentListener {
    final int index;
    final TabSource target;

    AreaDocumentListener(TabSource target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override // javax.swing.event.DocumentListener
    public void changedUpdate(DocumentEvent documentEvent) {
        onDocumentChanged();
    }

    @Override // javax.swing.event.DocumentListener
    public void removeUpdate(DocumentEvent documentEvent) {
        onDocumentChanged();
    }

    @Override // javax.swing.event.DocumentListener
    public void insertUpdate(DocumentEvent documentEvent) {
        onDocumentChanged();
    }

    /**
     * All three document callbacks share this one path, so the event details are never looked at.
     */
    public void onDocumentChanged() {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
