/*
 * Menu action that clears the language selection, ticks MainWindow.frenchItem and then calls
 * MainWindow.changeLanguage with the code "fr" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class FrenchListener implements ActionListener {

    final AppContext app;

    FrenchListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.frenchItem.setSelected(true);
        MainWindow.changeLanguage(app, "fr");
    }
}
