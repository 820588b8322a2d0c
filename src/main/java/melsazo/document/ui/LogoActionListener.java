/*
 * Passes every action event of the logo box unchanged to onLogoChanged on the InvoiceEditPanel
 * given at construction, keeping no state of its own.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the logo box.
 */
class LogoActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   LogoActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onLogoChanged( evt );
     }
  }
