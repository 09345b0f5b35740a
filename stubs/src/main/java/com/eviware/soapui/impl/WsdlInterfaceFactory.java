/* Stand-in for the host's WSDL importer: reads a WSDL's port-type operations, and its first service address as the endpoint, into a new interface of the project. */
package com.eviware.soapui.impl;

import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.SoapUIException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WsdlInterfaceFactory
{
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
				if( createRequests )
					operation.addNewRequest( "Request 1" );
			}
		iface.setDefinition( url );
		return iface;
	}
}
