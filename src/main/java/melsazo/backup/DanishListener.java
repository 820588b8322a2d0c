/*
 * Menu action that clears the language selection, ticks MainWindow.danishItem and then calls
 * MainWindow.changeLanguage with the code "dk" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class DanishListener implements ActionListener {

    final AppContext app;

    DanishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.danishItem.setSelected(true);
        MainWindow.changeLanguage(app, "dk");
    }
}
