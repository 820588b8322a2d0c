/*
 * Hands each action event of the sender address button to the static handleMyAddressButton along
 * with the owning InvoiceEditPanel, so all handling lives in the panel.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the sender address editor.
 */
class MyAddressButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   MyAddressButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { InvoiceEditPanel.handleMyAddressButton( owner, evt );
     }
  }
