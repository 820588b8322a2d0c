/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * onLikeFacebook handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardFourListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardFourListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onLikeFacebook( evt );
     }
  }
