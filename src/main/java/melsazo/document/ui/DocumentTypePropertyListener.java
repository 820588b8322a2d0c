/*
 * Hands every property change event to the static handleDocumentTypePropertyChange together with
 * the owning InvoiceEditPanel. The panel decides which properties matter, so this listener filters
 * nothing.
 */
package melsazo.document.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes of the document type box.
 */
class DocumentTypePropertyListener
   implements PropertyChangeListener
  {
   final InvoiceEditPanel owner;

   DocumentTypePropertyListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void propertyChange( PropertyChangeEvent evt )
     { InvoiceEditPanel.handleDocumentTypePropertyChange( owner, evt );
     }
  }
