/*
 * Asks for confirmation and then saves the selected table rows through TransactionActions.saveAll,
 * using the confirmation prompt for deleting objects. The listener reads the selected row indices
 * and maps each to a DataRow through the owner panel's table model. The prompt lists each row's
 * label on its own line. On a yes answer the rows go to saveAll along with the table path and the
 * owner's selection callback, and the panel reloads its rows with pageSize only when saveAll
 * returns true.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.ui.DataRow;
import melsazo.ui.TransactionActions;

class DeleteSelectedListener
   implements ActionListener
  
  {
   final JTable table;
   final String path; 
   final DocumentListPanel owner;
   
   DeleteSelectedListener( DocumentListPanel owner,
                           JTable table,
                           String path )
     { this.owner = owner;
       this.table = table;
       this.path = path;
     }

   @Override
   public void actionPerformed( ActionEvent action ) 
    { int[] idx = table.getSelectedRows();
      // With no row selected, an info dialog asks the user to pick one, and nothing is saved.
      if ( idx.length == 0 )
         { owner.session.showInfoDialog( owner.session.translate( "bestaetigung" ), owner.session.translate( "bitte_waehlen_sie_eine_zeile_aus." ) );
           return;
         }
      List<DataRow> del = new ArrayList<>();
      String objs = "";
      for ( int i = 0; i < idx.length; i++ )
        { DataRow row = (DataRow) owner.tableModel.getRow( idx[i] );
          // Null rows from the model are skipped, so they appear neither in the prompt nor in the
          // list passed to saveAll.
          if ( row != null )
             { del.add( row );
               objs = objs + "\n" + owner.getLabel( row );
             }
        }

      String qs = owner.session.translate( "wollen_sie_wirklich_folgende_objekte_loeschen" );
      String q  = qs + "\n" + objs;
      String s1 = owner.session.translate( "bestaetigung" );
      int result = owner.session.showConfirm( null, q, s1, JOptionPane.YES_NO_OPTION );

      // The repaint comes before the answer is checked, so the panel is redrawn whether the user
      // confirmed or not.
      owner.repaint();
      if ( result != JOptionPane.YES_OPTION )  return;
      if ( TransactionActions.saveAll( path, del, owner.selectionCallback ) )
         owner.loadRows( null, DocumentListPanel.pageSize );
    }
  }
