/*
 * Action listener that passes each event unchanged to FooterPanel.onSaveClicked, so the handling
 * logic stays in the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickedListener implements ActionListener
{
   final FooterPanel target;

   SaveClickedListener (FooterPanel target)
   {
      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void actionPerformed (ActionEvent ae)
   {
      target.onSaveClicked (ae);
   }
}
