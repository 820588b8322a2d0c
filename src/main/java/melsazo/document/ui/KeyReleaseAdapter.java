package melsazo.document.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key release events to the static InvoiceEditPanel.handleCustomerNumberKey with its owner.
 */
class KeyReleaseAdapter extends KeyAdapter
  {
   final InvoiceEditPanel owner;
   
   KeyReleaseAdapter( InvoiceEditPanel owner )
     { super();
       this.owner = owner;
     }
   
   @Override
   public void keyReleased( KeyEvent evt )
      { InvoiceEditPanel.handleCustomerNumberKey( owner, evt );
      }
  }
