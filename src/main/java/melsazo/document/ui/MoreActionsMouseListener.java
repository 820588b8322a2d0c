package melsazo.document.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the more-actions menu where the mouse is pressed on the button.
 */
class MoreActionsMouseListener extends MouseAdapter
  {
   final InvoiceEditPanel owner;

   MoreActionsMouseListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   /**
    * This uses the press rather than the click, so the menu appears before the button is released.
    */
   @Override
   public void mousePressed( MouseEvent evt )
     { InvoiceEditPanel.handleMoreActionsMouse( owner, evt );
     }
  }
