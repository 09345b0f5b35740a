/* Stand-in for the host's project factories; "wsdl" reads the project file format of WsdlProject. */
package com.eviware.soapui.model.project;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;

import java.io.IOException;

public class ProjectFactoryRegistry
{
	public interface ProjectFactory
	{
		Project createNew( String path, String password ) throws IOException;
	}

	public static ProjectFactory getProjectFactory( String type )
	{
		if( !"wsdl".equals( type ) )
			throw new IllegalArgumentException( "No project factory for type [" + type + "]" );
		// This stub ignores the password, while the host's factory uses it to open
		// password-protected project files.
		return ( path, password ) -> new WsdlProjectPro( path );
	}
}
