/*
 * Document listener added by the Validator forms of bindTextComponent and bindComboBox; every
 * insert, removal or attribute change in the text forwards the stored index through applyIfValid,
 * so applyValue runs only after the validator reports it is initialized.
 */
package melsazo.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextDocumentListener implements DocumentListener {
    final int index;
    final Validator target;

    TextDocumentListener(Validator target, int index) {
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

    public void onDocumentChanged() {
        ComponentBinder.applyIfValid(this.target, this.index);
    }
}
