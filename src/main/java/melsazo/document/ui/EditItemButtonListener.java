/*
 * Sends each action event of the edit button straight to onEditItem on its InvoiceEditPanel; this
 * listener does not check which position is selected.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the selected position for editing.
 */
class EditItemButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   EditItemButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditItem( evt );
     }
  }
