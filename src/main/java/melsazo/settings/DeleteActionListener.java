/*
 * Passes an action event on to the onDelete method of the CountryPanel it was created with.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {
        final CountryPanel owner;

    DeleteActionListener(CountryPanel owner) {
        this.owner = owner;
    }

        @Override
        public void actionPerformed(ActionEvent evt) {
            owner.onDelete(evt);
        }
    }
