/*
 * Forwards clicks on the copy button to the text dialog's copyToClipboard, which copies copyText
 * and confirms it.
 */
package melsazo.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyButtonListener implements ActionListener {
    final TextDialog dialog;

    CopyButtonListener(TextDialog scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.copyToClipboard(e); }
}
