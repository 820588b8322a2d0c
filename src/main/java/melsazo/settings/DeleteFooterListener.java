/*
 * Action listener that passes each event to FooterPanel.deleteFooter, so the handling logic stays
 * in the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteFooterListener implements ActionListener
{
   final FooterPanel target;

   DeleteFooterListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      target.deleteFooter (event);
   }
}
