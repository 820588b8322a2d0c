/*
 * Sends each action event, unchanged, to onSave of the InvoiceSettingsDialog it was built with; it
 * keeps no state beyond that reference.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterActionListener implements ActionListener
    {
        final InvoiceSettingsDialog controller;

        FilterActionListener(InvoiceSettingsDialog c)
        {
            controller = c;
        }

      @Override
      public void actionPerformed(ActionEvent evt)
      {
         controller.onSave(evt);
      }
    }
