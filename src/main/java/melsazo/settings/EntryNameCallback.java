/*
 * Event sink that calls EntryNameDialog.save on every event, ignoring its argument.
 */
package melsazo.settings;

class EntryNameCallback implements melsazo.fromTemplate.EventSink {

    final EntryNameDialog dialog;

    EntryNameCallback(EntryNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object arg) {
        dialog.save();
    }
}
