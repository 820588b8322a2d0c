/*
 * Sends each action event of the invoice type button to onEditInvoiceType on its InvoiceEditPanel,
 * adding no logic of its own.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the invoice type editor.
 */
class InvoiceTypeButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   InvoiceTypeButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditInvoiceType( evt );
     }
  }
