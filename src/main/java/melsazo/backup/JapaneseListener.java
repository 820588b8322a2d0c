package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class JapaneseListener implements ActionListener {

    final AppContext app;

    JapaneseListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies
        // Japanese ("ja").
        MainWindow.clearLanguageSelection();
        MainWindow.japaneseItem.setSelected(true);
        MainWindow.changeLanguage(app, "ja");
    }
}
