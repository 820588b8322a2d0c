/*
 * Relays every selection change to onTableMouse with a null event, so button states and the cached
 * item follow selection while the double-click branch is skipped.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;

class RecordSelectionAdapter implements javax.swing.event.ListSelectionListener {
   final RecordListPanel adaptee;

   RecordSelectionAdapter(RecordListPanel adaptee) {
      this.adaptee = adaptee;  
   }

    @Override
    public void valueChanged(ListSelectionEvent lse) {
        adaptee.onTableMouse( null);
    }

}
