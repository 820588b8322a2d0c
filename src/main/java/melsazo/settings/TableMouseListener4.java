/*
 * Hands every mouse press on the product table to onDoubleClick, which acts only when the press is
 * the second of a double click.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener4 extends MouseAdapter
    {
        final ProductPanel panel;

        TableMouseListener4(ProductPanel p)
        {
            super();
            panel = p;
        }

      @Override
      public void mousePressed(MouseEvent evt)
      {
         panel.onDoubleClick(evt);
      }
    }
