/* Stand-in for the host's project with environments; a project file is read when it is built. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.wsdl.support.ProjectFile;
import com.eviware.soapui.model.environment.Environment;
import com.eviware.soapui.model.testsuite.TestProperty;
import com.eviware.soapui.model.workspace.Workspace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WsdlProjectPro extends WsdlProject
{
	private final List<Environment> environments = new ArrayList<>();

	public WsdlProjectPro( String path ) throws IOException
	{
		this( null, path );
	}

	/**
	 * With a path the project file is read; without one the project is new.
	 */
	public WsdlProjectPro( Workspace workspace, String path ) throws IOException
	{
		super( workspace, path );
		if( path != null )
			ProjectFile.load( this, new File( path ) );
	}

	public List<Environment> getEnvironmentList()
	{
		return environments;
	}

	public Environment getEnvironment( String name )
	{
		return environments.stream().filter( e -> e.getName().equals( name ) ).findFirst().orElse( null );
	}

	public Environment addNewEnvironment( String name )
	{
		Environment environment = new Environment( this, name );
		environments.add( environment );
		return environment;
	}

	/**
	 * Makes the named environment active and copies its property values into the project.
	 */
	public void setActiveEnvironment( String name )
	{
		Environment environment = getEnvironment( name );
		if( environment == null )
			throw new IllegalArgumentException( "Project [" + getName() + "] has no environment [" + name + "]" );
		for( TestProperty property : environment.getPropertyList() )
			setPropertyValue( property.getName(), property.getValue() );
	}

	/**
	 * The property as the named environment holds it.
	 */
	public TestProperty getProperty( String name, String environmentName )
	{
		return getEnvironment( environmentName ).getProperty( name );
	}
}
