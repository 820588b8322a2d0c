/*
 * Forwards a menu item's click to the settings view: it selects the tree node whose id equals the
 * stored index, then shows that id's panel, and reports an AppException through the shared
 * AppContext.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;

class IndexedActionListener implements ActionListener {

    final int index;
    final MenuBuilder menuBuilder;

    IndexedActionListener(MenuBuilder menuBuilder, int index) {
        this.menuBuilder = menuBuilder;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        menuBuilder.actions.selectNodeById(index);
        try {
            menuBuilder.actions.showPanel(index);
        } catch (AppException exc) {
            final AppContext context = AppContext.getInstance();
            context.showError(exc);
        }
    }
}
