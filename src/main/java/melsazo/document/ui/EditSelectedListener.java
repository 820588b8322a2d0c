/*
 * Passes the single selected document row to the owner panel's selection callback. It acts only
 * when exactly one row is selected and a callback is set. Before the row is added, the callback's
 * isEditable check decides whether TableDispatcher must refresh it first. The owner's start and
 * stop wrap this work. If the refresh fails, stop is called and the error is shown instead of
 * adding the row.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;
import melsazo.dict.DocumentRecord;

class EditSelectedListener
   implements ActionListener
  {
   final JTable      table;
   final String      path;
   final DocumentListPanel     owner;
    
   EditSelectedListener( DocumentListPanel owner,
                         JTable table,
                         String   path )
      { this.owner = owner;
        this.table = table;
        this.path  = path;
      }
   
   @Override
   public void actionPerformed( ActionEvent action )
     { int[] idx = table.getSelectedRows();
       // When no rows or several rows are selected, the listener does nothing at all, without
       // giving any message.
       if ( idx.length != 1 )  return;

       DataRow       base = (DataRow) owner.tableModel.getRow( idx[ 0 ] );
       DocumentRecord erec = (DocumentRecord) base;
       if ( owner.selectionCallback != null )
          { owner.start();
            // A row the callback reports as not editable (no tab open) is read afresh through
            // TableDispatcher before it is added.
            if ( ! owner.selectionCallback.isEditable( base ) )
               { try
                    {
                      TableDispatcher.refresh( path, base );
                    }
                 catch ( AppException ex )
                   { owner.session.showError( ex );
                     // Stop is called before the early return so that the start call above stays
                     // paired on the error path.
                     owner.stop();
                     return;
                   }
               }
            // When the refresh succeeds, or none is needed, the row is added and the work is
            // closed with stop.
            owner.selectionCallback.addRecord( base );
            owner.stop();
          }
     }
  }
