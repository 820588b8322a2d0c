/*
 * Passes every action event of the footer box unchanged to onFooterChanged on the InvoiceEditPanel
 * given at construction, keeping no state of its own.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the footer box.
 */
class FooterActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   FooterActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onFooterChanged( evt );
     }
  }
