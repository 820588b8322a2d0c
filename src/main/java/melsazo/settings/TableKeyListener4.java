/*
 * Hands every key press on the product table to onEnterPressed, which acts on Enter only and
 * ignores every other key.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener4 extends KeyAdapter
    {
        final ProductPanel panel;

        TableKeyListener4(ProductPanel p)
        {
            super();
            panel = p;
        }

      @Override
      public void keyPressed(KeyEvent evt)
      {
         panel.onEnterPressed(evt);
      }
    }
