/*
 * Event sink that reloads the owning account list panel's accounts on every call, ignoring the
 * passed value.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class AcceptCallback implements EventSink {

    final AccountListPanel owner;

    AcceptCallback(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        owner.loadAccounts();
    }

}
