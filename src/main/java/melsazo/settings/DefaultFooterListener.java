/*
 * Action listener that passes each event to FooterPanel.setDefaultFooter, so the handling logic
 * stays in the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultFooterListener implements ActionListener
{
   final FooterPanel target;

   DefaultFooterListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      target.setDefaultFooter (event);
   }
}
