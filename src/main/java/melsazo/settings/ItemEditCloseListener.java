/*
 * Action listener that closes an ItemEditDialog by passing each event to its closeDialog method.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemEditCloseListener implements ActionListener
{
   final ItemEditDialog target;

   ItemEditCloseListener (ItemEditDialog target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      target.closeDialog (ae);
   }
}
