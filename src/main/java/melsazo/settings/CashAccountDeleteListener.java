/*
 * Action listener for the delete button; it hands the event to CashAccountPanel.deleteSelected,
 * which confirms with the user and then removes the selected account.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashAccountDeleteListener implements ActionListener
{
   final CashAccountPanel target;

   CashAccountDeleteListener (CashAccountPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      target.deleteSelected (ae);
   }
}
