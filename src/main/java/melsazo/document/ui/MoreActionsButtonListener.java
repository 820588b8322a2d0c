package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks of the more-actions button; its menu opens on the mouse press.
 */
class MoreActionsButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   MoreActionsButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   /**
    * This also fires on keyboard activation, which never reaches the mouse listener.
    */
   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onMoreActions( evt );
     }
  }
