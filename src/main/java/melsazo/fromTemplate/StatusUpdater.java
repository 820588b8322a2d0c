/*
 * Runs on the Swing event thread and applies one status to the owner's BarcodeDialog. The info
 * label always gets the status text. Flags equal to "1" clear the barcode field, colour the label
 * red instead of black, and hide the window.
 */
package melsazo.fromTemplate;

import java.awt.Color;

class StatusUpdater implements Runnable {
    final String doc;
    final String status;
    final String isErr;
    final String hide;
    final StatusListener owner;

    StatusUpdater(StatusListener owner, String doc, String status, String isErr, String hide) {
        this.owner = owner;
        this.doc = doc;
        this.status = status;
        this.isErr = isErr;
        this.hide = hide;
    }

    @Override
    public void run() {
        // Each flag is tested with equals("1"), so any other value counts as off, and a null flag
        // throws NullPointerException on the event thread.
        if (doc.equals("1")) {
            owner.window.barcodeField.setText("");
        }
        owner.window.infoLabel.setText(status);

        if (isErr.equals("1")) {
            owner.window.infoLabel.setForeground(Color.red);
        } else {
            owner.window.infoLabel.setForeground(Color.black);
        }

        if (hide.equals("1")) {
            owner.window.setVisible(false);
        }
    }
}
