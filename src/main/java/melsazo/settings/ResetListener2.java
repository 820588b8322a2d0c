package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the reset button's events to the settings panel.
 */
class ResetListener2 implements ActionListener {

    final PageSettingsPanel owner;

    ResetListener2(PageSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Runs the panel's reset step for each click.
        owner.resetValues(actionEvent);
    }
}
