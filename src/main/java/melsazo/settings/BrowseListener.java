/*
 * Forwards the browse button's action events to LogoDialog.onBrowse, which lets the user pick a
 * logo image.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {
    final LogoDialog dialog;

    BrowseListener(LogoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onBrowse(evt);
    }
}
