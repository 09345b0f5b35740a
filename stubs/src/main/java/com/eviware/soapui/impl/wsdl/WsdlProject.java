/* Stand-in for the host's project: interfaces, test suites, mock services and load tests, kept in a project file (see ProjectFile). */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService;
import com.eviware.soapui.impl.wsdl.support.ProjectFile;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.workspace.Workspace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class WsdlProject extends AbstractModelItem implements Project
{
	private String path;
	private boolean disabled;
	private String resourceRoot;
	private final List<AbstractInterface<?>> interfaces = new ArrayList<>();
	private final List<WsdlTestSuite> testSuites = new ArrayList<>();
	private final List<AbstractMockService> mockServices = new ArrayList<>();
	private final List<LoadUITestPro> loadTests = new ArrayList<>();
	private final List<ProjectListener> listeners = new CopyOnWriteArrayList<>();

	public WsdlProject( Workspace workspace, String path )
	{
		super( workspace, path == null ? "Project" : new File( path ).getName() );
		this.path = path;
	}

	public Workspace getWorkspace()
	{
		return ( Workspace )getParent();
	}

	public String getPath()
	{
		return path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	public boolean isOpen()
	{
		// Always true in this stub, unlike SoapUI, where a project whose file failed to load
		// reports false.
		return true;
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled( boolean disabled )
	{
		this.disabled = disabled;
	}

	public String getResourceRoot()
	{
		return resourceRoot;
	}

	public void setResourceRoot( String resourceRoot )
	{
		this.resourceRoot = resourceRoot;
	}

	/**
	 * Writes the project to its file.
	 */
	public void save() throws IOException
	{
		ProjectFile.save( this, new File( path ) );
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		List<ModelItem> children = new ArrayList<>( interfaces );
		children.addAll( testSuites );
		children.addAll( mockServices );
		children.addAll( loadTests );
		return children;
	}

	public List<AbstractInterface<?>> getInterfaceList()
	{
		return interfaces;
	}

	public int getInterfaceCount()
	{
		return interfaces.size();
	}

	public AbstractInterface<?> getInterfaceByName( String name )
	{
		return interfaces.stream().filter( i -> i.getName().equals( name ) ).findFirst().orElse( null );
	}

	/**
	 * Type "wsdl" adds a WsdlInterface, "rest" a RestService.
	 */
	public AbstractInterface<?> addNewInterface( String name, String type )
	{
		AbstractInterface<?> iface = "rest".equals( type ) ? new RestService( this, name ) : new WsdlInterface( this, name );
		interfaces.add( iface );
		fire( l -> l.interfaceAdded( iface ) );
		return iface;
	}

	public void removeInterface( Interface iface )
	{
		if( interfaces.remove( iface ) )
			fire( l -> l.interfaceRemoved( iface ) );
	}

	public List<WsdlTestSuite> getTestSuiteList()
	{
		return testSuites;
	}

	public WsdlTestSuite getTestSuiteByName( String name )
	{
		return testSuites.stream().filter( s -> s.getName().equals( name ) ).findFirst().orElse( null );
	}

	public WsdlTestSuite addNewTestSuite( String name )
	{
		WsdlTestSuite testSuite = new WsdlTestSuitePro( this, name );
		testSuites.add( testSuite );
		fire( l -> l.testSuiteAdded( testSuite ) );
		return testSuite;
	}

	public void removeTestSuite( WsdlTestSuite testSuite )
	{
		if( testSuites.remove( testSuite ) )
			fire( l -> l.testSuiteRemoved( testSuite ) );
	}

	public List<WsdlMockService> getMockServiceList()
	{
		return mockServices.stream().filter( m -> m instanceof WsdlMockService ).map( m -> ( WsdlMockService )m ).collect( Collectors.toList() );
	}

	public List<RestMockService> getRestMockServiceList()
	{
		return mockServices.stream().filter( m -> m instanceof RestMockService ).map( m -> ( RestMockService )m ).collect( Collectors.toList() );
	}

	/**
	 * Type "rest" adds a RestMockService, else a WsdlMockService.
	 */
	public AbstractMockService addNewMockService( String name, String type )
	{
		AbstractMockService mockService = "rest".equals( type ) ? new RestMockService( this, name ) : new WsdlMockService( this, name );
		mockServices.add( mockService );
		fire( l -> l.mockServiceAdded( mockService ) );
		return mockService;
	}

	public void removeMockService( MockService mockService )
	{
		if( mockServices.remove( mockService ) )
			fire( l -> l.mockServiceRemoved( mockService ) );
	}

	public List<LoadUITestPro> getLoadUITestList()
	{
		return loadTests;
	}

	public LoadUITestPro getLoadUITestByName( String name )
	{
		return loadTests.stream().filter( t -> t.getName().equals( name ) ).findFirst().orElse( null );
	}

	public LoadUITestPro addNewLoadUITest( String name )
	{
		LoadUITestPro loadTest = new LoadUITestPro( this, name );
		loadTests.add( loadTest );
		return loadTest;
	}

	/**
	 * The removal is told to the listeners of the test suite that the load test runs.
	 */
	public void removeLoadUITest( LoadTestModelItem loadTest )
	{
		WsdlTestSuite testSuite = getTestSuiteByName( loadTest.getTestSuiteName() );
		if( loadTests.remove( loadTest ) && testSuite != null )
			testSuite.fire( l -> l.loadTestRemoved( loadTest ) );
	}

	public void addProjectListener( ProjectListener listener )
	{
		listeners.add( listener );
	}

	public void removeProjectListener( ProjectListener listener )
	{
		listeners.remove( listener );
	}

	private void fire( Consumer<ProjectListener> event )
	{
		listeners.forEach( event );
	}
}
