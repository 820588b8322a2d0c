/*
 * Menu action that clears the language selection, ticks MainWindow.chineseItem and then calls
 * MainWindow.changeLanguage with the code "zh" for the given AppContext.
 */
package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class ChineseListener implements ActionListener {

    final AppContext app;

    ChineseListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow.clearLanguageSelection();
        MainWindow.chineseItem.setSelected(true);
        MainWindow.changeLanguage(app, "zh");
    }
}
