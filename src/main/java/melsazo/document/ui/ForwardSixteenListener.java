/*
 * Keeps the edit panel passed in at construction and hands each action event, unchanged, to the
 * handler that moves the current item up.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's onMoveItemUp.
 */
class ForwardSixteenListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;
   
   ForwardSixteenListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onMoveItemUp( evt );
     }
  }
