/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * print handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardEightListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardEightListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onPrint( evt );
     }
  }
