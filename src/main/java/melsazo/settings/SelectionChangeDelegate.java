/*
 * Reports every table selection change to the cash account panel as a row click with a null event,
 * so the double-click branch never runs from these calls.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeDelegate implements ListSelectionListener
{
   final CashAccountPanel target;

   SelectionChangeDelegate (CashAccountPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void valueChanged (ListSelectionEvent lse)
   {
      CashAccountPanel.callRowClicked (target, null);
   }
}
