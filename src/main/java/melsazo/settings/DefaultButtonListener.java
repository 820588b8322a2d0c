/*
 * Sends clicks on the default button to the panel handler that makes the selected account the only
 * default.
 */
package melsazo.settings;

class DefaultButtonListener implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	DefaultButtonListener(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.defaultButtonActionPerformed(e);
	}
}
