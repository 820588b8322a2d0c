/*
 * Event sink that ignores the object it receives and calls save on its item edit dialog.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class ItemEditSaveCallback implements EventSink
{
   final ItemEditDialog target;

   ItemEditSaveCallback (ItemEditDialog target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void accept (Object start)
   {
      target.save ();
   }
}
