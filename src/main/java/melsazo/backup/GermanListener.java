/*
 * Menu action that clears the language selection, ticks MainWindow.germanItem and then calls
 * MainWindow.changeLanguage with the code "de" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class GermanListener implements ActionListener {

    final AppContext app;

    GermanListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.germanItem.setSelected(true);
        MainWindow.changeLanguage(app, "de");
    }
}
