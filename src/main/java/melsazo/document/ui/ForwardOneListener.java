/*
 * Keeps the document panel passed in at construction and hands each action event, unchanged, to
 * its general event method. It holds no other state.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the target panel's handleEvent.
 */
class ForwardOneListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardOneListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.handleEvent( evt );
     }
  }
