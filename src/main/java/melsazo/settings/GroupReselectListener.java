/*
 * Reloads the group panel's groups on every event, then selects the InvoiceItemGroup the event
 * carries.
 */
package melsazo.settings;

class GroupReselectListener implements melsazo.fromTemplate.EventSink {
  final GroupPanel owner;

  GroupReselectListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    owner.refreshGroups();
    owner.selectGroup((melsazo.dict.InvoiceItemGroup) o);
  }
}
