/*
 * Forwards key releases to ProductPanel.onFilterKeyReleased; at release time the text field
 * already holds the typed character, so the filter sees it.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilterKeyListener extends KeyAdapter
    {
        final ProductPanel panel;

        FilterKeyListener(ProductPanel p)
        {
            super();
            panel = p;
        }

      @Override
      public void keyReleased(KeyEvent evt)
      {
         panel.onFilterKeyReleased(evt);
      }
    }
