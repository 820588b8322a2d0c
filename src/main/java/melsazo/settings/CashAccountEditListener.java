/*
 * Action listener for the edit button; it hands the event to CashAccountPanel.editSelected, which
 * opens an edit dialog for the selected table row.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashAccountEditListener implements ActionListener
{
   final CashAccountPanel target;

   CashAccountEditListener (CashAccountPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      target.editSelected (ae);
   }
}
