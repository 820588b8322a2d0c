/*
 * Forwards each action event it receives, unchanged, to the dialog's onCancel method.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewEditAdapter implements ActionListener {
        
       
   final ContractTypeDialog adaptee;

   ViewEditAdapter(ContractTypeDialog adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.onCancel( e);
    }

}
