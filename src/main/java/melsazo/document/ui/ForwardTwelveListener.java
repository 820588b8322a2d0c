/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * use-as-template handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardTwelveListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardTwelveListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onUseAsTemplate( evt );
     }
  }
