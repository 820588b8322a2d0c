/*
 * Forwards each action event it receives, unchanged, to the panel's onImportClicked, which opens
 * the import dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportAdapter implements ActionListener {
     
    final InvoiceTemplatePanel adaptee;

   ImportAdapter(InvoiceTemplatePanel adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.onImportClicked( e);
    }

    

}
