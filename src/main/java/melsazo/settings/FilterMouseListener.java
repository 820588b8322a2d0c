/*
 * Passes each mouse press on the component it is attached to, unchanged, to onFilterMouse of the
 * ProductPanel it holds.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilterMouseListener extends MouseAdapter
    {
        final ProductPanel panel;

        FilterMouseListener(ProductPanel p)
        {
            super();
            panel = p;
        }

      @Override
      public void mousePressed(MouseEvent evt)
      {
         panel.onFilterMouse(evt);
      }
    }
