/*
 * On each event, reloads the group panel's groups and then selects the event's payload as an
 * InvoiceItemGroup.
 */
package melsazo.settings;

class GroupRefreshListener implements melsazo.fromTemplate.EventSink {
  final GroupPanel owner;

  GroupRefreshListener(GroupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object o) {
    owner.refreshGroups();
    owner.selectGroup((melsazo.dict.InvoiceItemGroup) o);
  }
}
