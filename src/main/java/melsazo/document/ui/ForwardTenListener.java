/*
 * Holds the document panel given at construction and hands each action event, unchanged, to its
 * save-as-PDF handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardTenListener
   implements ActionListener
  {
   final DocumentPanel target;
   
   ForwardTenListener( DocumentPanel target )
      { this.target = target;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { target.onSavePdf( evt );
     }
  }
