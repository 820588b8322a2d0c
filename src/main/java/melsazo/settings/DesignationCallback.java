/*
 * Event sink that runs DesignationDialog.save for any value it receives; the value itself is
 * ignored.
 */
package melsazo.settings;

class DesignationCallback implements melsazo.fromTemplate.EventSink {

    final DesignationDialog dialog;

    DesignationCallback(DesignationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        this.dialog.save();
    }

}
