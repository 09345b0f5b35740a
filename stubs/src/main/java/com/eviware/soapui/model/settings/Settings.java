/* Stand-in for the host's settings of the program and of model items. */
package com.eviware.soapui.model.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Settings
{
	private final Properties values = new Properties();

	public String getString( String key, String defaultValue )
	{
		return values.getProperty( key, defaultValue );
	}

	public void setString( String key, String value )
	{
		values.setProperty( key, value );
	}

	public boolean getBoolean( String key )
	{
		return Boolean.parseBoolean( values.getProperty( key ) );
	}

	public void setBoolean( String key, boolean value )
	{
		values.setProperty( key, String.valueOf( value ) );
	}

	public long getLong( String key, long defaultValue )
	{
		String value = values.getProperty( key );
		return value == null ? defaultValue : Long.parseLong( value );
	}

	public void setLong( String key, long value )
	{
		values.setProperty( key, String.valueOf( value ) );
	}

	public void load( File file ) throws IOException
	{
		try( InputStream in = new FileInputStream( file ) )
		{
			values.loadFromXML( in );
		}
	}

	public void save( File file ) throws IOException
	{
		file.getAbsoluteFile().getParentFile().mkdirs();
		try( OutputStream out = new FileOutputStream( file ) )
		{
			values.storeToXML( out, "Settings" );
		}
	}
}
