/*
 * Keeps the document panel passed in at construction and hands each action event, unchanged, to
 * its secondary event method. It holds no other state.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the target panel's handleSecondary.
 */
class ForwardSevenListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardSevenListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.handleSecondary( evt );
     }
  }
