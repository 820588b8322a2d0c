/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * onEmptyClick handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardThirteenListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardThirteenListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onEmptyClick( evt );
     }
  }
