/*
 * Action listener that passes each event unchanged to FooterPanel.duplicateFooter, so the handling
 * logic stays in the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateFooterListener implements ActionListener
{
   final FooterPanel target;

   DuplicateFooterListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent event)
   {
      target.duplicateFooter (event);
   }
}
