package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class PolishListener implements ActionListener {

    final AppContext app;

    PolishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies Polish
        // ("pl").
        MainWindow.clearLanguageSelection();
        MainWindow.polishItem.setSelected(true);
        MainWindow.changeLanguage(app, "pl");
    }
}
