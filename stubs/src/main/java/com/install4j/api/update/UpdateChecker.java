/* Stand-in for the install4j runtime's update check: reads an update descriptor from a URL, an XML file
   <updateDescriptor><entry newVersion="1.1.0"><comment>text</comment></entry>...</updateDescriptor>. */
package com.install4j.api.update;

import com.install4j.api.context.UserCanceledException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UpdateChecker
{
	/**
	 * Mode is ignored here, so nothing is ever shown; install4j's checker uses it to decide
	 * whether it may show dialogs, such as proxy prompts.
	 */
	public static UpdateDescriptor getUpdateDescriptor( String url, ApplicationDisplayMode mode ) throws UserCanceledException, IOException
	{
		URLConnection connection = new URL( url ).openConnection();
		connection.setConnectTimeout( 10000 );
		connection.setReadTimeout( 10000 );
		try( InputStream in = connection.getInputStream() )
		{
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( in ).getElementsByTagName( "entry" );
			List<UpdateDescriptorEntry> entries = new ArrayList<>();
			for( int i = 0; i < nodes.getLength(); i++ )
			{
				Element entry = ( Element )nodes.item( i );
				NodeList comment = entry.getElementsByTagName( "comment" );
				entries.add( new UpdateDescriptorEntry( entry.getAttribute( "newVersion" ), comment.getLength() > 0 ? comment.item( 0 )
						.getTextContent().trim() : "" ) );
			}
			return new UpdateDescriptor( entries );
		}
		catch( IOException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new IOException( "Invalid update descriptor at " + url + ": " + e.getMessage(), e );
		}
	}
}
