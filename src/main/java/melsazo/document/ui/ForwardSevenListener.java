package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the static DocumentPanel.handleSecondary with its target panel.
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
     { DocumentPanel.handleSecondary( target, evt );
     }
  }
