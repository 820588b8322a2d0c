/*
 * Forwards each action event it receives, unchanged, to the panel's startEditing method.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditAdapter implements ActionListener {
        
       
   final TemplateEditPanel adaptee;

   EditAdapter(TemplateEditPanel adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.startEditing( e);
    }

}
