/*
 * Action listener that passes each event to ItemEditDialog.onSave, so the saving logic stays in
 * the dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemEditSaveListener implements ActionListener
{
   final ItemEditDialog target;

   ItemEditSaveListener (ItemEditDialog target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      target.onSave (ae);
   }
}
