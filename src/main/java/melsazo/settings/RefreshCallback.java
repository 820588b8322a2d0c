/*
 * Event sink that reloads the owning account list panel's accounts on every call and ignores the
 * passed value.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class RefreshCallback implements EventSink {

    final AccountListPanel owner;

    RefreshCallback(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        owner.loadAccounts();
    }

}
