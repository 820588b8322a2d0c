package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class NorwegianListener implements ActionListener {

    final AppContext app;

    NorwegianListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then switches the
        // app to Norwegian ("no").
        MainWindow.clearLanguageSelection();
        MainWindow.norwegianItem.setSelected(true);
        MainWindow.changeLanguage(app, "no");
    }
}
