/*
 * Calls newDocument on the DocumentListPanel it was built with for each action event; the event
 * itself is not passed on.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a tab for a new document.
 */
class NewDocumentListener
   implements ActionListener
  {
   final DocumentListPanel owner;

   NewDocumentListener( DocumentListPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.newDocument();
     }
  }
