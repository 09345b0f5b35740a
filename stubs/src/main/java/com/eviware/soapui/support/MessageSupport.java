/* Stand-in for the host's messages: a class's texts come from the resource <ClassName>.properties beside it. */
package com.eviware.soapui.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MessageSupport
{
	private final Properties messages = new Properties();

	private MessageSupport( Class<?> type )
	{
		try( InputStream in = type.getResourceAsStream( type.getSimpleName() + ".properties" ) )
		{
			if( in != null )
				messages.load( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
		}
		catch( IOException e )
		{
			throw new IllegalStateException( e );
		}
	}

	public static MessageSupport getMessages( Class<?> type )
	{
		return new MessageSupport( type );
	}

	/**
	 * The text of the key, or the key itself when there is none.
	 */
	public String get( String key )
	{
		return messages.getProperty( key, key );
	}
}
