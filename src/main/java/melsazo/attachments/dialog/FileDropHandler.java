/*
 * Passes each file in a batch, in array order, to the dialog's addAttachment, so each becomes one
 * more attachment path and the count label updates.
 */
package melsazo.attachments.dialog;

import java.io.File;

import melsazo.ui2.FileBatchListener;

class FileDropHandler implements FileBatchListener {

    final InvoiceMailDialog dialog;
    
    FileDropHandler(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleFiles(File[] files) {
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            dialog.addAttachment(file);
        }
    }
    
}
