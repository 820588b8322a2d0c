/*
 * Sends edit-button clicks to the panel handler, which only switches the panel into edit mode.
 */
package melsazo.settings;

class EditButtonListener2 implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	EditButtonListener2(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.editButtonActionPerformed(e);
	}
}
