/*
 * Forwards each action event it receives, unchanged, to the panel's onExportClicked, which exports
 * the single selected template.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportAdapter implements ActionListener {
     
    final InvoiceTemplatePanel adaptee;


   ExportAdapter(InvoiceTemplatePanel adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.onExportClicked( e);
    }

    

}
