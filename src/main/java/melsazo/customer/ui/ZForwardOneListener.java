/*
 * Holds the entry dialog passed in at construction and hands every action event it receives,
 * unchanged, to that dialog's cancel handler.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner dialog's onCancel.
 */
class ZForwardOneListener
   implements ActionListener
  {
   final EntryDialog owner;
     
   ZForwardOneListener( EntryDialog owner )
      { this.owner = owner;
      }
  
   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onCancel( evt );
     }
  }
