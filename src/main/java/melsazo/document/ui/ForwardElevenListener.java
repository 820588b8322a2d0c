/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * send-email handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardElevenListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardElevenListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onSendEmail( evt );
     }
  }
