/*
 * Window listener that raises its dialog to the front once the dialog has opened, then removes
 * itself so this happens only on the first open.
 */
package melsazo.ui2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

final class BringToFrontListener extends WindowAdapter
{
    final JDialog dialog;

    BringToFrontListener(JDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void windowOpened(WindowEvent evt)
    {
        dialog.removeWindowListener(this);
        dialog.toFront();
    }
}
