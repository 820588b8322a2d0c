/*
 * Action listener that hides its dialog when triggered; the dialog is made invisible rather than
 * disposed, so it can be shown again.
 */
package melsazo.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class CloseDialogAction implements ActionListener
{
    final JDialog dialog;

    CloseDialogAction(JDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        dialog.setVisible(false);
    }
}
