/*
 * Forwards each action event to ProductPanel.editSelected; the panel registers it on the edit
 * button, so a click edits the single selected row.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener2 implements ActionListener
    {
        final ProductPanel panel;

        EditActionListener2(ProductPanel p)
        {
            panel = p;
        }

      @Override
      public void actionPerformed(ActionEvent evt)
      {
         panel.editSelected(evt);
      }
   }
