/*
 * Adapter that passes each action event of the country box unchanged to the edit panel's
 * onCountryChanged, which decides what a country change does.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards changes of the country box.
 */
class CountryActionListener
   implements ActionListener
  {
   final InvoiceEditPanel owner;

   CountryActionListener( InvoiceEditPanel owner )
      { this.owner = owner;
      }

   @Override
   public void actionPerformed( ActionEvent evt )
     { owner.onCountryChanged( evt );
     }
  }
