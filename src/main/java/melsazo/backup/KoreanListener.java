package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class KoreanListener implements ActionListener {

    final AppContext app;

    KoreanListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies Korean
        // ("ko").
        MainWindow.clearLanguageSelection();
        MainWindow.koreanItem.setSelected(true);
        MainWindow.changeLanguage(app, "ko");
    }
}
