/*
 * Sends save-button clicks to the panel, whose save logic lives in getCount and returns 0 or 1.
 */
package melsazo.settings;

class SaveButtonListener2 implements java.awt.event.ActionListener
{
	final BankAccountPanel owner;

	SaveButtonListener2(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.saveButtonActionPerformed(e);
	}
}
