/*
 * Writes the dialog's current width and height to the user's settings under the two given keys on
 * every resize event.
 */
package melsazo.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;

/**
 * Stores the dialog's size in the user's settings whenever it is resized.
 */
final class SizeSaveListener extends ComponentAdapter {
    final AppContext context;
    final String keyW;
    final JDialog dialog;
    final String keyH;

    SizeSaveListener(AppContext context, String keyW, JDialog dialog, String keyH) {
        this.context = context;
        this.keyW = keyW;
        this.dialog = dialog;
        this.keyH = keyH;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // componentResized cannot throw the checked AppException, so a failed save is shown to the
        // user instead.
        try {
            context.setSettingInt(keyW, dialog.getWidth());
            context.setSettingInt(keyH, dialog.getHeight());
        } catch (AppException ex) {
            context.showError(ex);
        }
    }
}
