/*
 * Sends duplicate-button clicks to the panel handler that copies the selected account under a new
 * numbered name.
 */
package melsazo.settings;

class DuplicateButtonListener implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	DuplicateButtonListener(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.duplicateButtonActionPerformed(e);
	}
}
