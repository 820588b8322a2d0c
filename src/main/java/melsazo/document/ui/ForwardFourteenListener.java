/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * close handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardFourteenListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardFourteenListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onClose( evt );
     }
  }
