/*
 * On every mouse press, whatever the button, shows the given popup menu at the press coordinates,
 * relative to the component that received the press.
 */
package melsazo.document.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class PopupMenuMouseAdapter extends MouseAdapter
  {
   final JPopupMenu menu;
   final DocumentPanel owner;

   PopupMenuMouseAdapter( DocumentPanel owner,
                          JPopupMenu menu )
     { super();
       this.owner = owner;
       this.menu = menu;
     }
   
   @Override
   public void mousePressed( MouseEvent evt )
     { menu.show( evt.getComponent(), evt.getX(), evt.getY() );
     }
  }
