/*
 * Menu action that clears the language selection, ticks MainWindow.hindiItem and then calls
 * MainWindow.changeLanguage with the code "hi" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class HindiListener implements ActionListener {

    final AppContext app;

    HindiListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.hindiItem.setSelected(true);
        MainWindow.changeLanguage(app, "hi");
    }
}
