/*
 * Once the limit dialog reports back, reloads the CustomerPanel page with no selected record and a
 * limit of -1, then refocuses the table.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;

class AddRowCallback implements EventSink {

  final AddRowListener owner;
  
  AddRowCallback(AddRowListener owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    owner.panel.loadPage(null, -1);
    owner.table.requestFocus();
  }

}
