package melsazo.settings;

/**
 * Forwards clicks to onEditClicked on the owner.
 */
class ForwardingListenerD implements java.awt.event.ActionListener
{
	final TypeEditorPanel owner;

	ForwardingListenerD(TypeEditorPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.onEditClicked(e);
	}
}
