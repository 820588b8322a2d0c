/*
 * Menu action that clears the language selection, ticks MainWindow.englishItem and then calls
 * MainWindow.changeLanguage with the code "en" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class EnglishListener implements ActionListener {

    final AppContext app;

    EnglishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.englishItem.setSelected(true);
        MainWindow.changeLanguage(app, "en");
    }
}
