/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * edit handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardThreeListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardThreeListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onEdit( evt );
     }
  }
