/*
 * Menu action that clears the language selection, ticks MainWindow.finnishItem and then calls
 * MainWindow.changeLanguage with the code "fi" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class FinnishListener implements ActionListener {

    final AppContext app;

    FinnishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.finnishItem.setSelected(true);
        MainWindow.changeLanguage(app, "fi");
    }
}
