/*
 * Listens to a text component's document and treats every insert, removal or attribute change as
 * an edit of the owning MailBodyPanel's mail.
 */
package melsazo.mail.journal;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class BodyChangeListener implements DocumentListener {

    final MailBodyPanel owner;

    BodyChangeListener(MailBodyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        notifyChanged();
    }

    // marks the owning mail tab as modified once the panel is initialised
    public void notifyChanged() {
        // The ready flag is false until the MailBodyPanel constructor has finished, so document
        // events fired before then are ignored.
        if (owner.ready) {
            owner.owner.enterNewMode();
        }
    }
}
