/*
 * Event sink handed to the limit dialog. Whatever object it accepts, it ignores that object,
 * reloads the list panel's rows with a second argument of -1, and moves focus back to the table.
 */
package melsazo.document.ui;

import melsazo.fromTemplate.EventSink;

class NewObjectCallback implements EventSink
  {
   final NewObjectListener listener;
   
   NewObjectCallback( NewObjectListener listener )
      { this.listener = listener;
      }
   
   @Override
   public void accept( Object obj )
     { listener.owner.loadRows( null, -1 );
       listener.table.requestFocus();
     }
  }
