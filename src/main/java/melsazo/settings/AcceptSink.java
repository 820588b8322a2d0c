/*
 * Event sink that ignores its event and asks the owning BankAccountPanel to save through getCount.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class AcceptSink implements EventSink
{
	final BankAccountPanel owner;

	AcceptSink(BankAccountPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void accept(Object event)
	{
		owner.getCount();
	}
}
