/*
 * Forwards each action event from the component it is registered on to the footer panel's add
 * handler, through FooterPanel's static forwardAddFooter accessor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateViaAccessor implements ActionListener
{
   final FooterPanel target;

   ActionDelegateViaAccessor (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      FooterPanel.forwardAddFooter (target, event);
   }
}
