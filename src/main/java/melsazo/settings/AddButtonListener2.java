/*
 * Routes add-button clicks through BankAccountPanel.forwardAddAction, because the panel's add
 * handler is private and cannot be called directly.
 */
package melsazo.settings;

class AddButtonListener2 implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	AddButtonListener2(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		BankAccountPanel.forwardAddAction(owner, e);
	}
}
