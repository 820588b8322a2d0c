/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * onLikeXing handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardSixListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardSixListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onLikeXing( evt );
     }
  }
