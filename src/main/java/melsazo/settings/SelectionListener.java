/*
 * Passes every table selection change to the panel's private onSelectionChanged with a null event,
 * so it never counts as a double click.
 */
package melsazo.settings;

class SelectionListener implements javax.swing.event.ListSelectionListener
{
	final BankAccountPanel owner;

	SelectionListener(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void valueChanged(javax.swing.event.ListSelectionEvent e)
	{
		BankAccountPanel.forwardSelectionChanged(owner, null);
	}
}
