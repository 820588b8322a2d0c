/*
 * Sends each action event, unchanged, to onCancel of the InvoiceSettingsDialog it was built with;
 * it keeps no state beyond that reference.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterActionForwarder implements ActionListener
    {
        final InvoiceSettingsDialog controller;

        FilterActionForwarder(InvoiceSettingsDialog c)
        {
            controller = c;
        }

      @Override
      public void actionPerformed(ActionEvent evt)
      {
         controller.onCancel(evt);
      }
    }
