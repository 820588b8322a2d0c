package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class PortugueseListener implements ActionListener {

    final AppContext app;

    PortugueseListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then switches the
        // app to Portuguese ("pt").
        MainWindow.clearLanguageSelection();
        MainWindow.portugueseItem.setSelected(true);
        MainWindow.changeLanguage(app, "pt");
    }
}
