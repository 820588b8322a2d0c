/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * onLikeGoogle handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardFiveListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardFiveListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onLikeGoogle( evt );
     }
  }
