/*
 * Calls the static InvoiceEditPanel.handleItemTableMouse for the owner panel with a null mouse
 * event on every selection change in the item table. This includes events where the selection is
 * still adjusting, since getValueIsAdjusting is not checked.
 */
package melsazo.document.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener
  {
   final InvoiceEditPanel owner;
   
   TableSelectionListener( InvoiceEditPanel owner )
     { this.owner = owner;
     }

   @Override
   public void valueChanged( ListSelectionEvent evt )
     { InvoiceEditPanel.handleItemTableMouse( owner, null );
     }
  }
