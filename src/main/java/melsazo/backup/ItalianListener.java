package melsazo.backup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.AppContext;

final class ItalianListener implements ActionListener {

    final AppContext app;

    ItalianListener(AppContext app) {
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Clears every language item first so that only this one stays ticked, then applies
        // Italian ("it").
        MainWindow.clearLanguageSelection();
        MainWindow.italianItem.setSelected(true);
        MainWindow.changeLanguage(app, "it");
    }
}
