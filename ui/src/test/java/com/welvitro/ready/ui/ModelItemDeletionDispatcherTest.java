/*
 * Checks that a ModelItemDeletionDispatcher built through Guice, with the test's workspace bound,
 * posts one ModelItemDeletionMessage on the core event bus for each removed model item. The test
 * registers itself as a bus handler and records each message's item in a list. It then removes
 * items child-first from a project created before the dispatcher and from one created after it,
 * and finally removes both projects. Each recorded list must equal the removal order exactly.
 */
package com.welvitro.ready.ui;

import static org.junit.Assert.assertEquals;

import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockResponse;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Guice;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemDeletionMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.engio.mbassy.listener.Handler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelItemDeletionDispatcherTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Items in the order their messages arrived; cleared before each batch of removals so each
	 * assertion sees only that batch.
	 */
	private final List<ModelItem> deleted = new ArrayList<>();

	/**
	 * Called by the event bus for every ModelItemDeletionMessage while this test instance is
	 * registered.
	 */
	@Handler
	public void deleted( ModelItemDeletionMessage message ) {
		deleted.add( message.getModelItem() );
	}

	/**
	 * Adds one item of each kind below the project; the map gives each item with its removal, children first.
	 */
	private static Map<ModelItem, Runnable> addItems( WsdlProject project, String mockType ) {
		WsdlInterface iface = ( WsdlInterface )project.addNewInterface( "Service", "wsdl" );
		WsdlOperation operation = iface.addNewOperation( "Operation" );
		WsdlRequest request = operation.addNewRequest( "Request" );
		WsdlTestSuite testSuite = project.addNewTestSuite( "Suite" );
		WsdlTestCase testCase = testSuite.addNewTestCase( "Case" );
		HttpTestRequestStep testStep = testCase.addTestStep( new HttpTestRequestStep( testCase, "Step", "rest" ) );
		SecurityTest securityTest = testCase.addNewSecurityTest( "Security" );
		LoadUITestPro loadTest = project.addNewLoadUITest( "Load" );
		loadTest.setTestSuiteName( "Suite" );
		AbstractMockService mockService = project.addNewMockService( "Mock", mockType );
		MockOperation mockOperation = mockService.addNewMockOperation( "MockOperation" );
		MockResponse mockResponse = mockOperation.addNewMockResponse( "Response" );

		// LinkedHashMap keeps insertion order, which the test uses as both the removal order and
		// the expected message order; an unordered map would break the comparison.
		Map<ModelItem, Runnable> items = new LinkedHashMap<>();
		items.put( request, () -> operation.removeRequest( request ) );
		items.put( operation, () -> iface.removeOperation( operation ) );
		items.put( iface, () -> project.removeInterface( iface ) );
		items.put( testStep, () -> testCase.removeTestStep( testStep ) );
		items.put( securityTest, () -> testCase.removeSecurityTest( securityTest ) );
		items.put( loadTest, () -> project.removeLoadUITest( loadTest ) );
		items.put( testCase, () -> testSuite.removeTestCase( testCase ) );
		items.put( testSuite, () -> project.removeTestSuite( testSuite ) );
		items.put( mockResponse, () -> mockOperation.removeMockResponse( mockResponse ) );
		items.put( mockOperation, () -> mockService.removeMockOperation( mockOperation ) );
		items.put( mockService, () -> project.removeMockService( mockService ) );
		return items;
	}

	@Test
	public void removalsPostDeletionMessagesForItemsPresentAtStartAndAddedLater() throws Exception {
		WorkspaceImpl workspace = new WorkspaceImpl( new File( folder.getRoot(), "workspace.xml" ) );
		WsdlProject atStart = workspace.createProject( "At start", new File( folder.getRoot(), "start.xml" ) );
		Map<ModelItem, Runnable> startItems = addItems( atStart, "wsdl" );
		// The dispatcher is fetched only after the first project and its items exist, so that
		// project covers items present at start; the returned instance is not kept.
		Guice.createInjector( new ReadyApiCoreModule(), binder -> binder.bind( Workspace.class ).toInstance( workspace ) ).getInstance(
				ModelItemDeletionDispatcher.class );
		ReadyApiCoreModule.getEventBus().register( this );
		try {
			// Created after the dispatcher exists, so its items cover items added later; it uses
			// the rest mock type where the first project uses wsdl.
			WsdlProject later = workspace.createProject( "Later", new File( folder.getRoot(), "later.xml" ) );
			for( Map<ModelItem, Runnable> items : Arrays.asList( startItems, addItems( later, "rest" ) ) ) {
				deleted.clear();
				items.values().forEach( Runnable::run );
				// One message per removal, in removal order: with eleven items the list runs from
				// the request to the mock service.
				assertEquals( new ArrayList<>( items.keySet() ), deleted );
			}
			deleted.clear();
			// Both projects are already emptied, so only the two project messages are expected, in
			// removal order.
			workspace.removeProject( atStart );
			workspace.removeProject( later );
			assertEquals( Arrays.asList( atStart, later ), deleted );
		} finally {
			// The bus is static and shared, so the handler is removed even when an assertion
			// fails.
			ReadyApiCoreModule.getEventBus().unregister( this );
		}
	}
}
