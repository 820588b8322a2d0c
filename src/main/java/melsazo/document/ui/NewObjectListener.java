/*
 * Opens a LimitDialog built from the list panel's session, its page size and a NewObjectCallback
 * bound to this listener. That callback later reloads the panel's rows and returns focus to this
 * table.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

class NewObjectListener
   implements ActionListener
  {
   final JTable  table;
   final DocumentListPanel owner;
    
   NewObjectListener( DocumentListPanel owner, JTable table )
      { this.owner = owner;
        this.table = table;
      }
   
   @Override
   public void actionPerformed( ActionEvent action )
     { LimitDialog lim = new LimitDialog( owner.session, new NewObjectCallback( this ), DocumentListPanel.pageSize );
       lim.setVisible( true );
       // The owner panel is repainted after the dialog has been shown.
       owner.repaint();
     }
  }
