package melsazo.settings;

/**
 * Forwards clicks to onSaveClicked on the owner.
 */
class ForwardingListenerC implements java.awt.event.ActionListener
{
	final TypeEditorPanel owner;

	ForwardingListenerC(TypeEditorPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.onSaveClicked(e);
	}
}
