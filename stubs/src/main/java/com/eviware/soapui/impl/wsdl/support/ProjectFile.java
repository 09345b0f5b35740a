/* Stand-in for the host's project file: a plain XML format of this build, read and written here (the README describes it). */
package com.eviware.soapui.impl.wsdl.support;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.impl.wsdl.teststeps.ResponseAssertion;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.environment.Endpoint;
import com.eviware.soapui.model.environment.Environment;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockResponse;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestAssertion;
import com.eviware.soapui.model.testsuite.TestProperty;
import com.eviware.soapui.security.SecurityTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProjectFile
{
	public static void load( WsdlProject project, File file ) throws IOException
	{
		Element root = parse( file ).getDocumentElement();
		// Files in soapUI's own project format have the root con:soapui-project, so they are
		// refused here rather than read.
		if( !root.getTagName().equals( "project" ) )
			throw new IOException( "[" + file + "] is not a project file" );
		read( project, root ).setName( root.getAttribute( "name" ) );
		project.setDisabled( Boolean.parseBoolean( root.getAttribute( "disabled" ) ) );
		project.setResourceRoot( attr( root, "resourceRoot" ) );
		for( Element e : children( root, "environment" ) )
		{
			Environment environment = read( ( ( WsdlProjectPro )project ).addNewEnvironment( e.getAttribute( "name" ) ), e );
			for( Element p : children( e, "endpoint" ) )
				environment.getEndpointList().add( new Endpoint( attr( p, "interface" ), new Endpoint.Config( attr( p, "url" ),
						attr( p, "username" ), attr( p, "password" ), attr( p, "domain" ), attr( p, "wssType" ) ) ) );
		}
		for( Element e : children( root, "interface" ) )
		{
			AbstractInterface<?> iface = read( project.addNewInterface( e.getAttribute( "name" ), e.getAttribute( "type" ) ), e );
			iface.setDefinition( attr( e, "definition" ) );
			iface.setEndpoint( attr( e, "endpoint" ) );
			if( iface instanceof WsdlInterface )
				for( Element o : children( e, "operation" ) )
				{
					WsdlOperation operation = read( ( ( WsdlInterface )iface ).addNewOperation( o.getAttribute( "name" ) ), o );
					operation.setAction( o.getAttribute( "action" ) );
					for( Element r : children( o, "request" ) )
						readRequest( operation.addNewRequest( r.getAttribute( "name" ) ), r );
				}
			else
				for( Element r : children( e, "resource" ) )
					readResource( ( ( RestService )iface ).addNewResource( r.getAttribute( "name" ), r.getAttribute( "path" ) ), r );
		}
		for( Element e : children( root, "testSuite" ) )
		{
			WsdlTestSuite testSuite = read( project.addNewTestSuite( e.getAttribute( "name" ) ), e );
			for( Element c : children( e, "testCase" ) )
			{
				WsdlTestCase testCase = read( testSuite.addNewTestCase( c.getAttribute( "name" ) ), c );
				testCase.setFailOnError( !"false".equals( c.getAttribute( "failOnError" ) ) );
				for( String tag : c.getAttribute( "tags" ).split( "," ) )
					if( !tag.trim().isEmpty() )
						testCase.getTags().add( tag.trim() );
				for( Element s : children( c, "testStep" ) )
				{
					HttpTestRequestStep step = read( testCase.addTestStep( new HttpTestRequestStep( testCase, s.getAttribute( "name" ),
							s.getAttribute( "type" ) ) ), s );
					readRequest( step.getHttpRequest(), s );
					for( Element a : children( s, "assertion" ) )
						step.addAssertion( a.getAttribute( "type" ), a.getAttribute( "value" ) );
				}
				for( Element s : children( c, "securityTest" ) )
					read( testCase.addNewSecurityTest( s.getAttribute( "name" ) ), s ).setSecurityScanCount( Integer.parseInt( s.getAttribute( "scans" ) ) );
			}
		}
		for( Element e : children( root, "mockService" ) )
		{
			AbstractMockService mockService = read( project.addNewMockService( e.getAttribute( "name" ), e.getAttribute( "type" ) ), e );
			mockService.setPort( Integer.parseInt( e.getAttribute( "port" ) ) );
			mockService.setPath( e.getAttribute( "path" ) );
			for( Element o : children( e, "mockOperation" ) )
			{
				MockOperation operation = read( mockService.addNewMockOperation( o.getAttribute( "name" ) ), o );
				for( Element r : children( o, "mockResponse" ) )
				{
					MockResponse response = read( operation.addNewMockResponse( r.getAttribute( "name" ) ), r );
					response.setStatus( Integer.parseInt( r.getAttribute( "status" ) ) );
					response.setContent( content( r ) );
				}
			}
		}
		for( Element e : children( root, "loadTest" ) )
		{
			LoadUITestPro loadTest = read( project.addNewLoadUITest( e.getAttribute( "name" ) ), e );
			loadTest.setTestSuiteName( e.getAttribute( "testSuite" ) );
			loadTest.setTestCaseName( e.getAttribute( "testCase" ) );
			loadTest.setUsers( Integer.parseInt( e.getAttribute( "users" ) ) );
			loadTest.setTimeLimit( number( e, "time" ) );
			loadTest.setSampleLimit( number( e, "samples" ) );
			loadTest.setFailureLimit( number( e, "failures" ) );
		}
	}

	private static void readResource( RestResource resource, Element e )
	{
		read( resource, e );
		for( Element m : children( e, "method" ) )
		{
			RestMethod method = read( resource.addNewMethod( m.getAttribute( "name" ), m.getAttribute( "method" ) ), m );
			for( Element r : children( m, "request" ) )
				readRequest( method.addNewRequest( r.getAttribute( "name" ) ), r );
		}
		for( Element r : children( e, "resource" ) )
			readResource( resource.addNewChildResource( r.getAttribute( "name" ), r.getAttribute( "path" ) ), r );
	}

	private static void readRequest( AbstractHttpRequest request, Element e )
	{
		read( request, e );
		if( e.hasAttribute( "endpoint" ) )
			request.setEndpoint( e.getAttribute( "endpoint" ) );
		if( e.hasAttribute( "method" ) )
			request.setMethod( e.getAttribute( "method" ) );
		if( e.hasAttribute( "path" ) )
			request.setPath( e.getAttribute( "path" ) );
		request.setInterfaceName( attr( e, "interface" ) );
		request.setUsername( attr( e, "username" ) );
		request.setPassword( attr( e, "password" ) );
		request.setDomain( attr( e, "domain" ) );
		request.setRequestContent( content( e ) );
		if( request instanceof WsdlRequest )
		{
			( ( WsdlRequest )request ).setWssPasswordType( attr( e, "wssPasswordType" ) );
			( ( WsdlRequest )request ).setOperationName( attr( e, "operation" ) );
		}
	}

	/**
	 * Reads what every item may have: id, description and properties.
	 */
	private static <T extends AbstractModelItem> T read( T item, Element e )
	{
		if( e.hasAttribute( "id" ) )
			item.setId( e.getAttribute( "id" ) );
		item.setDescription( e.getAttribute( "description" ) );
		for( Element p : children( e, "property" ) )
			item.setPropertyValue( p.getAttribute( "name" ), p.getAttribute( "value" ) );
		return item;
	}

	public static void save( WsdlProject project, File file ) throws IOException
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = write( doc, project, "project" );
			root.setAttribute( "disabled", String.valueOf( project.isDisabled() ) );
			set( root, "resourceRoot", project.getResourceRoot() );
			if( project instanceof WsdlProjectPro )
				for( Environment environment : ( ( WsdlProjectPro )project ).getEnvironmentList() )
				{
					Element e = write( root, environment, "environment" );
					for( Endpoint endpoint : environment.getEndpointList() )
					{
						Endpoint.Config c = endpoint.getConfig();
						Element p = add( e, "endpoint" );
						set( p, "interface", endpoint.getInterfaceName() );
						set( p, "url", c.getStringValue() );
						set( p, "username", c.getUsername() );
						set( p, "password", c.getPassword() );
						set( p, "domain", c.getDomain() );
						set( p, "wssType", c.getWssType() );
					}
				}
			for( AbstractInterface<?> iface : project.getInterfaceList() )
			{
				Element e = write( root, iface, "interface" );
				e.setAttribute( "type", iface.getInterfaceType() );
				set( e, "definition", iface.getDefinition() );
				set( e, "endpoint", iface.getEndpoint() );
				if( iface instanceof WsdlInterface )
					for( WsdlOperation operation : ( ( WsdlInterface )iface ).getOperationList() )
					{
						Element o = write( e, operation, "operation" );
						o.setAttribute( "action", operation.getAction() );
						for( WsdlRequest request : operation.getRequestList() )
							writeRequest( write( o, request, "request" ), request );
					}
				else
					for( RestResource resource : ( ( RestService )iface ).getOperationList() )
						writeResource( e, resource );
			}
			for( WsdlTestSuite testSuite : project.getTestSuiteList() )
			{
				Element e = write( root, testSuite, "testSuite" );
				for( WsdlTestCase testCase : testSuite.getTestCaseList() )
				{
					Element c = write( e, testCase, "testCase" );
					c.setAttribute( "failOnError", String.valueOf( testCase.isFailOnError() ) );
					c.setAttribute( "tags", String.join( ",", testCase.getTags() ) );
					for( WsdlTestStep step : testCase.getTestStepList() )
					{
						HttpTestRequestStep requestStep = ( HttpTestRequestStep )step;
						Element s = write( c, step, "testStep" );
						s.setAttribute( "type", requestStep.getHttpRequest() instanceof WsdlRequest ? "soap" : "rest" );
						writeRequest( s, requestStep.getHttpRequest() );
						for( TestAssertion assertion : requestStep.getAssertionList() )
						{
							Element a = add( s, "assertion" );
							a.setAttribute( "type", assertion.getName() );
							a.setAttribute( "value", ( ( ResponseAssertion )assertion ).getValue() );
						}
					}
					for( SecurityTest securityTest : testCase.getSecurityTestList() )
						write( c, securityTest, "securityTest" ).setAttribute( "scans", String.valueOf( securityTest.getSecurityScanCount() ) );
				}
			}
			List<AbstractMockService> mockServices = new ArrayList<>( project.getMockServiceList() );
			mockServices.addAll( project.getRestMockServiceList() );
			for( AbstractMockService mockService : mockServices )
			{
				Element e = write( root, mockService, "mockService" );
				e.setAttribute( "type", mockService instanceof RestMockService ? "rest" : "soap" );
				e.setAttribute( "port", String.valueOf( mockService.getPort() ) );
				e.setAttribute( "path", mockService.getPath() );
				for( MockOperation operation : mockService.getMockOperationList() )
				{
					Element o = write( e, operation, "mockOperation" );
					for( MockResponse response : operation.getMockResponseList() )
					{
						Element r = write( o, response, "mockResponse" );
						r.setAttribute( "status", String.valueOf( response.getStatus() ) );
						add( r, "content" ).setTextContent( response.getContent() );
					}
				}
			}
			for( LoadUITestPro loadTest : project.getLoadUITestList() )
			{
				Element e = write( root, loadTest, "loadTest" );
				e.setAttribute( "testSuite", loadTest.getTestSuiteName() );
				e.setAttribute( "testCase", loadTest.getTestCaseName() );
				e.setAttribute( "users", String.valueOf( loadTest.getUsers() ) );
				e.setAttribute( "time", String.valueOf( loadTest.getTimeLimit() ) );
				e.setAttribute( "samples", String.valueOf( loadTest.getSampleLimit() ) );
				e.setAttribute( "failures", String.valueOf( loadTest.getFailureLimit() ) );
			}
			file.getAbsoluteFile().getParentFile().mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty( OutputKeys.INDENT, "yes" );
			transformer.transform( new DOMSource( doc ), new StreamResult( file ) );
		}
		catch( Exception e )
		{
			throw new IOException( "Could not save project to [" + file + "]", e );
		}
	}

	private static void writeResource( Element parent, RestResource resource )
	{
		Element e = write( parent, resource, "resource" );
		e.setAttribute( "path", resource.getPath() );
		for( RestMethod method : resource.getRestMethodList() )
		{
			Element m = write( e, method, "method" );
			m.setAttribute( "method", method.getMethod() );
			for( AbstractHttpRequest request : method.getRequestList() )
				writeRequest( write( m, request, "request" ), request );
		}
		for( RestResource child : resource.getChildResourceList() )
			writeResource( e, child );
	}

	private static void writeRequest( Element e, AbstractHttpRequest request )
	{
		set( e, "endpoint", request.getEndpoint() );
		set( e, "method", request.getMethod() );
		set( e, "path", request.getPath() );
		set( e, "interface", request.getInterfaceName() );
		set( e, "username", request.getUsername() );
		set( e, "password", request.getPassword() );
		set( e, "domain", request.getDomain() );
		if( request instanceof WsdlRequest )
		{
			set( e, "wssPasswordType", ( ( WsdlRequest )request ).getWssPasswordType() );
			set( e, "operation", ( ( WsdlRequest )request ).getOperationName() );
		}
		add( e, "content" ).setTextContent( request.getRequestContent() );
	}

	private static Element write( Node parent, AbstractModelItem item, String tag )
	{
		Element e = add( parent, tag );
		e.setAttribute( "name", item.getName() );
		e.setAttribute( "id", item.getId() );
		set( e, "description", item.getDescription() );
		for( TestProperty property : item.getPropertyList() )
		{
			Element p = add( e, "property" );
			p.setAttribute( "name", property.getName() );
			p.setAttribute( "value", property.getValue() );
		}
		return e;
	}

	private static Element add( Node parent, String tag )
	{
		Document doc = parent instanceof Document ? ( Document )parent : parent.getOwnerDocument();
		return ( Element )parent.appendChild( doc.createElement( tag ) );
	}

	private static void set( Element e, String name, String value )
	{
		if( value != null && !value.isEmpty() )
			e.setAttribute( name, value );
	}

	private static String attr( Element e, String name )
	{
		return e.hasAttribute( name ) ? e.getAttribute( name ) : null;
	}

	private static long number( Element e, String name )
	{
		return e.hasAttribute( name ) ? Long.parseLong( e.getAttribute( name ) ) : 0;
	}

	private static String content( Element e )
	{
		List<Element> content = children( e, "content" );
		return content.isEmpty() ? "" : content.get( 0 ).getTextContent();
	}

	private static List<Element> children( Element e, String tag )
	{
		List<Element> result = new ArrayList<>();
		for( Node n = e.getFirstChild(); n != null; n = n.getNextSibling() )
			if( n instanceof Element && ( ( Element )n ).getTagName().equals( tag ) )
				result.add( ( Element )n );
		return result;
	}

	public static Document parse( File file ) throws IOException
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( file );
		}
		catch( IOException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new IOException( "Could not read [" + file + "]: " + e.getMessage(), e );
		}
	}
}
