/* Stand-in for the host's WSDL importer: the WSDL parser is not rebuilt, so the import adds an interface named after the definition that keeps its address. */
package com.eviware.soapui.impl;

import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.SoapUIException;

public class WsdlInterfaceFactory
{
	public static WsdlInterface importWsdl( WsdlProject project, String url, boolean createRequests ) throws SoapUIException
	{
		try
		{
			WadlImporter.checkReadable( url );
		}
		catch( ReadyApiXmlException e )
		{
			throw new SoapUIException( e.getMessage(), e );
		}
		String name = url.replaceAll( ".*[/\\\\]", "" ).replaceAll( "\\?.*|\\.wsdl$", "" );
		WsdlInterface iface = ( WsdlInterface )project.addNewInterface( name, "wsdl" );
		iface.setDefinition( url );
		return iface;
	}
}
