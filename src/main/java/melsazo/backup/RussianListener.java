package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class RussianListener implements ActionListener {

    final AppContext app;

    RussianListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies
        // Russian ("ru").
        MainWindow.clearLanguageSelection();
        MainWindow.russianItem.setSelected(true);
        MainWindow.changeLanguage(app, "ru");
    }
}
