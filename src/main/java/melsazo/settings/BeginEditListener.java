/*
 * Action listener that passes each event unchanged to the footer panel's beginEdit method, so the
 * panel itself holds the handling logic.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BeginEditListener implements ActionListener
{
   final FooterPanel target;

   BeginEditListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      target.beginEdit (event);
   }
}
