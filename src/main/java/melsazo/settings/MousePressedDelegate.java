/*
 * Mouse adapter that handles only presses; it forwards each one through FooterPanel's static
 * forwardRowSelected accessor.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressedDelegate extends MouseAdapter
{
   final FooterPanel target;

   MousePressedDelegate (FooterPanel target)
   {
      super ();

      // spotless-off
      this.target = target;
      // spotless-on
   }

   @Override
   public void mousePressed (MouseEvent event)
   {
      FooterPanel.forwardRowSelected (target, event);
   }
}
