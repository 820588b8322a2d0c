package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class SwedishListener implements ActionListener {

    final AppContext app;

    SwedishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies the
        // code "se".
        MainWindow.clearLanguageSelection();
        MainWindow.swedishItem.setSelected(true);
        MainWindow.changeLanguage(app, "se");
    }
}
