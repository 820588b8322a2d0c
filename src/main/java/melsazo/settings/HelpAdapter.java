/*
 * Forwards each action event it receives to the panel's onHelpClicked, which opens the tutorial
 * page in a browser.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpAdapter implements ActionListener {
      
    final InvoiceTemplatePanel adaptee;

   HelpAdapter(InvoiceTemplatePanel adaptee) {
      this.adaptee = adaptee;  
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      adaptee.onHelpClicked( e);
    }

}
