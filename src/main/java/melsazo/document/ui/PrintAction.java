/*
 * Saves the owner panel's document and prints a label from its invoice only if saveDocument(true)
 * succeeds. The first line of the label joins the three account fields with " - ". Customer
 * address lines one to three follow. The last line joins address fields four and five with a
 * single space.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import melsazo.backup.LabelPrinter;

class PrintAction
   extends AbstractAction
  {
   final DocumentPanel owner;
   
   PrintAction( DocumentPanel owner, String text )
     { super( text );
       this.owner = owner;
     }

   @Override
   public void actionPerformed( ActionEvent evt )
     { if ( ! owner.saveDocument( true ) )  return;
       LabelPrinter.printLabel( owner.appContext,
                     owner.invoice.getAccountField1() + " - " + owner.invoice.getAccountField2() + " - " + owner.invoice.getAccountField3(),
                     owner.invoice.getCustomerAddress1(),
                     owner.invoice.getCustomerAddress2(),
                     owner.invoice.getCustomerAddress3(),
                     owner.invoice.getCustomerAddress4() + " " + owner.invoice.getCustomerAddress5() );
     }
  }
