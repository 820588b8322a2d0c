/*
 * Passes each action event it receives, unchanged, to the submit handler of the entry dialog given
 * at construction, and keeps no other state.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZForwardTwoListener
   implements ActionListener
  {
   final EntryDialog owner;
     
   ZForwardTwoListener( EntryDialog owner )
      { this.owner = owner;
      }
  
   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onSubmit( evt );
     }
  }
