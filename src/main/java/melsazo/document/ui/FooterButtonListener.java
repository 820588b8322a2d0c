/*
 * Sends each action event of the footer button to onEditFooter on its InvoiceEditPanel; all work
 * and checks happen in that method.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the footer editor.
 */
class FooterButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   FooterButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditFooter( evt );
     }
  }
