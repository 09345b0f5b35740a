/* Stand-in for the host's WADL importer: reads a WADL's resources, nested resources and methods into a REST service, each method with one request. */
package com.eviware.soapui.impl.rest.support;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WadlImporter
{
	private final RestService service;

	public WadlImporter( RestService service )
	{
		this.service = service;
	}

	public void initFromWadl( String url ) throws ReadyApiXmlException
	{
		Element root = read( url );
		if( !"application".equals( root.getLocalName() ) || children( root, "resources" ).isEmpty() )
			throw new ReadyApiXmlException( "[" + url + "] is not a WADL with resources", null );
		Element resources = children( root, "resources" ).get( 0 );
		service.setEndpoint( resources.getAttribute( "base" ) );
		for( Element resource : children( resources, "resource" ) )
			addResource( service::addNewResource, resource );
		service.setDefinition( url );
	}

	private static void addResource( BiFunction<String, String, RestResource> add, Element element )
	{
		RestResource resource = add.apply( element.getAttribute( "path" ), element.getAttribute( "path" ) );
		// Only the name of each method is read here. A WADL's param and representation elements
		// are ignored in this stub, unlike SoapUI's importer, which turns them into request
		// parameters and media types.
		for( Element method : children( element, "method" ) )
			resource.addNewMethod( method.getAttribute( "name" ), method.getAttribute( "name" ) ).addNewRequest( "Request 1" );
		for( Element child : children( element, "resource" ) )
			addResource( resource::addNewChildResource, child );
	}

	/**
	 * The root element of the XML definition at a file path or URL.
	 */
	public static Element read( String location ) throws ReadyApiXmlException
	{
		try
		{
			URL url = new File( location ).exists() ? new File( location ).toURI().toURL() : new URL( location );
			try( InputStream in = url.openStream() )
			{
				return DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse( in ).getDocumentElement();
			}
		}
		catch( Exception e )
		{
			throw new ReadyApiXmlException( "Cannot read the definition [" + location + "]: " + e, e );
		}
	}

	public static List<Element> children( Element parent, String localName )
	{
		List<Element> children = new ArrayList<>();
		for( Node node = parent.getFirstChild(); node != null; node = node.getNextSibling() )
			if( node instanceof Element && localName.equals( node.getLocalName() ) )
				children.add( ( Element )node );
		return children;
	}
}
