/*
 * Each accept call marks the frame's session as active and asks it to extend its timeout with 330.
 */
package melsazo;

import melsazo.ui.AppException;

/**
 * Refreshes the main frame's session when called and reports failures.
 */
class ProgressCallback implements melsazo.fromTemplate.EventSink {
    final MainFrame owner;
    ProgressCallback(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void accept(Object component) {
        owner.session.touch();
        try {
            owner.session.extendTimeout(330);
        } catch (AppException ex) {
            // A failed extension is shown as an error dialog instead of propagating to whoever
            // called accept.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
}
