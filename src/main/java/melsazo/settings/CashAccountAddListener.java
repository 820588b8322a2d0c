/*
 * Action listener for the add button of the cash account panel; it opens the creation dialog
 * through the panel's static callOpenCreateDialog accessor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashAccountAddListener implements ActionListener
{
   final CashAccountPanel target;

   CashAccountAddListener (CashAccountPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      CashAccountPanel.callOpenCreateDialog (target, ae);
   }
}
