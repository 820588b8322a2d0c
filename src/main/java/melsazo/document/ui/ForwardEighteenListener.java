/*
 * Hands each action event, together with its owning edit panel, to the static
 * InvoiceEditPanel.handleAction, which takes the panel as an explicit argument.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardEighteenListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;
   
   ForwardEighteenListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { InvoiceEditPanel.handleAction( owner, evt );
     }
  }
