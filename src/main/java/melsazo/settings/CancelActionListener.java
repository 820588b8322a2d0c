/*
 * Passes a button action to TaxRateEditDialog.onCancel, which hides that dialog without saving.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
        final TaxRateEditDialog owner;

    CancelActionListener(TaxRateEditDialog owner) {
        this.owner = owner;
    }

        @Override
        public void actionPerformed(ActionEvent evt) {
            owner.onCancel(evt);
        }
    }
