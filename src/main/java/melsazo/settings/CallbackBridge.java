/*
 * Event sink that makes the NumberingPanel refresh its table on every event, ignoring the
 * argument.
 */
package melsazo.settings;

class CallbackBridge implements melsazo.fromTemplate.EventSink {

    final NumberingPanel controller;

    CallbackBridge(NumberingPanel controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object arg) {
        controller.refreshTable();
    }
}
