/*
 * Keeps the edit panel given at construction and opens its add-text dialog on each action. The
 * event itself is dropped, because openAddTextDialog takes no arguments.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's openAddTextDialog.
 */
class ForwardFifteenListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;
   
   ForwardFifteenListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.openAddTextDialog();
     }
  }
