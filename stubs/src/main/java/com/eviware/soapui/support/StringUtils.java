/* Stand-in for the host's string helpers. */
package com.eviware.soapui.support;

public class StringUtils
{
	public static boolean isNullOrEmpty( String text )
	{
		return text == null || text.isEmpty();
	}

	/**
	 * True when the text holds more than whitespace.
	 */
	public static boolean hasContent( String text )
	{
		return text != null && !text.trim().isEmpty();
	}

	public static String defaultString( String text )
	{
		return text == null ? "" : text;
	}
}
