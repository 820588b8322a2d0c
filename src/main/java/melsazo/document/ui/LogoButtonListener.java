/*
 * Sends each action event of the logo button to onEditLogo on its InvoiceEditPanel; all work and
 * checks happen in that method.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the logo editor.
 */
class LogoButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   LogoButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditLogo( evt );
     }
  }
