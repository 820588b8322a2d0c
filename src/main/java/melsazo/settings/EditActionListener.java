/*
 * Passes an action event on to the onAdd method of the CountryPanel it was created with.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {
        final CountryPanel owner;

    EditActionListener(CountryPanel owner) {
        this.owner = owner;
    }

        @Override
        public void actionPerformed(ActionEvent evt) {
            owner.onAdd(evt);
        }
    }
