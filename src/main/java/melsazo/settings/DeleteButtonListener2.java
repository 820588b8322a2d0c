/*
 * Sends delete-button clicks to the panel handler, which asks the user to confirm before deleting
 * the selected account.
 */
package melsazo.settings;

class DeleteButtonListener2 implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	DeleteButtonListener2(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.deleteButtonActionPerformed(e);
	}
}
