/*
 * Passes every action event of the invoice type box unchanged to onInvoiceTypeChanged on the
 * InvoiceEditPanel fixed at construction; it holds no other state.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the invoice type box.
 */
class InvoiceTypeActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   InvoiceTypeActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onInvoiceTypeChanged( evt );
     }
  }
