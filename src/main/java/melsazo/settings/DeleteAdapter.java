/*
 * Forwards each action event it receives, unchanged, to the dialog's onSave method.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteAdapter implements ActionListener {
        
       
   final ContractTypeDialog adaptee;

   DeleteAdapter(ContractTypeDialog adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.onSave( e);
    }

}
