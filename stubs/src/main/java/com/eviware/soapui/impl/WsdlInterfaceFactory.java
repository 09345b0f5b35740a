/* Stand-in for the host's WSDL importer: reads a WSDL's port-type operations (with their binding's soapAction and their input element), and its first service address as the endpoint, into a new interface of the project. */
package com.eviware.soapui.impl;

import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.StringUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WsdlInterfaceFactory
{
	/**
	 * SoapUI's importWsdl returns an array with one interface per binding, each named after its
	 * binding. This stub returns a single interface instead. It takes its name from the
	 * definitions' name attribute or from the file name in the URL, and it holds the operations of
	 * every port type.
	 */
	public static WsdlInterface importWsdl( WsdlProject project, String url, boolean createRequests ) throws SoapUIException
	{
		Element root;
		try
		{
			root = WadlImporter.read( url );
		}
		catch( ReadyApiXmlException e )
		{
			throw new SoapUIException( e.getMessage(), e );
		}
		if( !"definitions".equals( root.getLocalName() ) )
			throw new SoapUIException( "[" + url + "] is not a WSDL", null );
		String name = root.hasAttribute( "name" ) ? root.getAttribute( "name" )
				: url.replaceAll( ".*[/\\\\]", "" ).replaceAll( "\\?.*|\\.wsdl$", "" );
		WsdlInterface iface = ( WsdlInterface )project.addNewInterface( name, "wsdl" );
		NodeList addresses = root.getElementsByTagNameNS( "*", "address" );
		if( addresses.getLength() > 0 )
			iface.setEndpoint( ( ( Element )addresses.item( 0 ) ).getAttribute( "location" ) );
		for( Element portType : WadlImporter.children( root, "portType" ) )
			for( Element element : WadlImporter.children( portType, "operation" ) )
			{
				WsdlOperation operation = iface.addNewOperation( element.getAttribute( "name" ) );
				operation.setAction( soapAction( root, operation.getName() ) );
				operation.setBodyElement( bodyElement( root, element ) );
				if( createRequests )
					operation.addNewRequest( "Request 1" );
			}
		iface.setDefinition( url );
		return iface;
	}

	/**
	 * The soapAction of the operation in the first binding that names it.
	 */
	private static String soapAction( Element root, String operation )
	{
		for( Element binding : WadlImporter.children( root, "binding" ) )
			for( Element element : WadlImporter.children( binding, "operation" ) )
				for( Element soap : WadlImporter.children( element, "operation" ) )
					if( element.getAttribute( "name" ).equals( operation ) )
						return soap.getAttribute( "soapAction" );
		return "";
	}

	/**
	 * The element that the port-type operation's input message part names, else one named after
	 * the operation in the target namespace.
	 */
	private static String bodyElement( Element root, Element operation )
	{
		String namespace = root.getAttribute( "targetNamespace" ), name = operation.getAttribute( "name" );
		for( Element input : WadlImporter.children( operation, "input" ) )
			for( Element message : WadlImporter.children( root, "message" ) )
				for( Element part : WadlImporter.children( message, "part" ) )
					if( message.getAttribute( "name" ).equals( localName( input.getAttribute( "message" ) ) ) && part.hasAttribute( "element" ) )
					{
						String element = part.getAttribute( "element" );
						namespace = part.lookupNamespaceURI( element.contains( ":" ) ? element.substring( 0, element.indexOf( ':' ) ) : null );
						name = localName( element );
					}
		return StringUtils.hasContent( namespace ) ? "<ns:" + name + " xmlns:ns=\"" + namespace + "\"/>" : "<" + name + "/>";
	}

	private static String localName( String qname )
	{
		return qname.substring( qname.indexOf( ':' ) + 1 );
	}
}
