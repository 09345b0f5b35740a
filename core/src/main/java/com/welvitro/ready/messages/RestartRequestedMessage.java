package com.welvitro.ready.messages;

/**
 * Asks the program to close and start again, e.g. after a module was enabled.
 */
public class RestartRequestedMessage
{
	private final String title;

	/**
	 * The title is kept as given, null included, for whoever handles the message.
	 */
	public RestartRequestedMessage( String title )
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}
}
