/*
 * Receives the record that the edit dialog reports. It reloads the EntityListPanel list with that
 * record as the selection and refocuses the table.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;

class EditCustomerCallback implements EventSink {

  final EditCustomerListener owner;
  
  EditCustomerCallback(EditCustomerListener owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    final DataRow _record = (DataRow) o;
    owner.panel.applyFilter(_record);
    owner.table.requestFocus();
  }

}
