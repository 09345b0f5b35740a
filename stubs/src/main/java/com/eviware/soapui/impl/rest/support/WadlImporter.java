/* Stand-in for the host's WADL importer: the WADL parser is not rebuilt, so the service keeps the definition's address once it can be read. */
package com.eviware.soapui.impl.rest.support;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WadlImporter
{
	private final RestService service;

	public WadlImporter( RestService service )
	{
		this.service = service;
	}

	public void initFromWadl( String url ) throws ReadyApiXmlException
	{
		service.setDefinition( checkReadable( url ) );
	}

	/**
	 * Reads the definition once, so that a missing one fails the import.
	 */
	public static String checkReadable( String url ) throws ReadyApiXmlException
	{
		try( InputStream in = new URL( url ).openStream() )
		{
			in.readAllBytes();
			return url;
		}
		catch( IOException e )
		{
			throw new ReadyApiXmlException( "Cannot read the definition [" + url + "]", e );
		}
	}
}
