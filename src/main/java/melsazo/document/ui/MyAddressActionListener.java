/*
 * Passes every action event of the sender address box unchanged to onMyAddressChanged on the
 * InvoiceEditPanel fixed at construction; it holds no other state.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the sender address box.
 */
class MyAddressActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   MyAddressActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onMyAddressChanged( evt );
     }
  }
