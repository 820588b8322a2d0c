/*
 * Sends each action event of the zoom button to onZoom on its InvoiceEditPanel; all work and
 * checks happen in that method.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the larger text editor.
 */
class ZoomButtonListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   ZoomButtonListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onZoom( evt );
     }
  }
