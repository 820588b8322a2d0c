/*
 * Forwards save button clicks to the panel's package-private save method, passing the event along.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener3 implements ActionListener {
 final FormatSettingsPanel panel;
SaveButtonListener3(FormatSettingsPanel panel) {
this.panel = panel;
}

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.save(e); 
    }

}
