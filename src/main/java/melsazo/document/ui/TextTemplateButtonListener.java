/*
 * Sends each action event of the text template button to onEditTextTemplate on its
 * InvoiceEditPanel, adding no logic of its own.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the text template editor.
 */
class TextTemplateButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   TextTemplateButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onEditTextTemplate( evt );
     }
  }
