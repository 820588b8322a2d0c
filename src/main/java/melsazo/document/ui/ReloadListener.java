/*
 * Calls ensureLoaded on its DocumentListPanel for each action event, ignoring the event's content;
 * what gets loaded is decided by that method.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the journal rows again.
 */
class ReloadListener
   implements ActionListener
  {
   final DocumentListPanel owner;

   ReloadListener( DocumentListPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.ensureLoaded();
     }
  }
