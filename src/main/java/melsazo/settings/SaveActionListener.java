/*
 * Passes a button action to TaxRateEditDialog.onSave, which validates the input and stores the
 * Country.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {
        final TaxRateEditDialog owner;

    SaveActionListener(TaxRateEditDialog owner) {
        this.owner = owner;
    }

        @Override
        public void actionPerformed(ActionEvent evt) {
            owner.onSave(evt);
        }
    }
