package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class SpanishListener implements ActionListener {

    final AppContext app;

    SpanishListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies
        // Spanish ("es").
        MainWindow.clearLanguageSelection();
        MainWindow.spanishItem.setSelected(true);
        MainWindow.changeLanguage(app, "es");
    }
}
