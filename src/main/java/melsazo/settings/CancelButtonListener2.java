/*
 * Sends cancel-button clicks to cancelButtonActionPerformed, which leaves edit mode and reloads
 * the stored values for the selected row.
 */
package melsazo.settings;

class CancelButtonListener2 implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	CancelButtonListener2(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.cancelButtonActionPerformed(e);
	}
}
