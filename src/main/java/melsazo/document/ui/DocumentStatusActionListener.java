/*
 * Passes each action event of the document status box unchanged to onDocumentStatusChanged on the
 * InvoiceEditPanel fixed at construction; it holds no other state.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the document status box.
 */
class DocumentStatusActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   DocumentStatusActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onDocumentStatusChanged( evt );
     }
  }
