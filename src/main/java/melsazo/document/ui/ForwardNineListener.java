/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * view-toggle handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardNineListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardNineListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onToggleView( evt );
     }
  }
