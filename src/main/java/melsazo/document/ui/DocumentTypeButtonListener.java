/*
 * Hands every action event of the document type button to onEditDocumentType on the
 * InvoiceEditPanel it was built with, adding no logic of its own.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the document type editor.
 */
class DocumentTypeButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   DocumentTypeButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditDocumentType( evt );
     }
  }
