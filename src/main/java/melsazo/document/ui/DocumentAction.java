/*
 * Action labelled with the given text that opens a HistoryDialog for the owner panel's current
 * invoice, under the key "dokument", each time it fires.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import melsazo.ui.HistoryDialog;

class DocumentAction
   extends AbstractAction
  {
   final DocumentPanel owner;
   
   DocumentAction( DocumentPanel owner, String text )
     { super( text );
       this.owner = owner;
     }

   @Override
   public void actionPerformed( ActionEvent evt )
     { HistoryDialog dia = new HistoryDialog( "dokument", owner.invoice );
       dia.setVisible( true );
     }   
  }
