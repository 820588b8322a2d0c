/*
 * Hands each action event unchanged to the footer panel's cancelEdit method; the target panel
 * fixed at construction is its only state.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FooterCancelEditListener implements ActionListener
{
   final FooterPanel target;

   FooterCancelEditListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      target.cancelEdit (event);
   }
}
