package melsazo.document.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses in the position table; Enter edits the selected position.
 */
class ItemTableKeyListener extends KeyAdapter
  {
   final InvoiceEditPanel owner;

   ItemTableKeyListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   /**
    * Only key presses are forwarded. Releases and typed keys keep the empty KeyAdapter methods.
    */
   @Override
   public void keyPressed( KeyEvent evt )
     { InvoiceEditPanel.handleItemTableKey( owner, evt );
     }
  }
