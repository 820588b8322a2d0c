package melsazo.settings;

import melsazo.fromTemplate.EventSink;

/**
 * Saves the edited address of the panel when triggered.
 *
 */
class SaveCallback implements EventSink {
    /**
     * Bound to Enter in the address fields; it saves through getCount.
     */
    final AddressPanel panel;
    SaveCallback (AddressPanel addressPanel) {
        panel = addressPanel;
    }

    @Override
    public void accept(Object event) {
        panel.getCount();
    }
}
