/*
 * Menu action that clears the language selection, ticks MainWindow.arabicItem and then calls
 * MainWindow.changeLanguage with the code "ar" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class ArabicListener implements ActionListener {

    final AppContext app;

    ArabicListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.arabicItem.setSelected(true);
        MainWindow.changeLanguage(app, "ar");
    }
}
