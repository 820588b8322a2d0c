/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * save handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardTwoListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardTwoListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onSave( evt );
     }
  }
