package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save button's events to the settings panel.
 */
class SaveListener6 implements ActionListener {

    final PageSettingsPanel owner;

    SaveListener6(PageSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Runs the panel's save step for each click.
        owner.saveSettings(actionEvent);
    }
}
