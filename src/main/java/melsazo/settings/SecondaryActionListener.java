/*
 * Passes its CountryPanel and each action event to the static CountryPanel.forwardEdit.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {
        final CountryPanel owner;

    SecondaryActionListener(CountryPanel owner) {
        this.owner = owner;
    }

        @Override
        public void actionPerformed(ActionEvent evt) {
            CountryPanel.forwardEdit(owner, evt);
        }
    }
