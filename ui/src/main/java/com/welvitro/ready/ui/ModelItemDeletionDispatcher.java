/*
 * Turns removals anywhere in the workspace model into ModelItemDeletionMessage posts on the event
 * bus. One listener instance per level (project, interface, test suite, mock service) is held in a
 * field and attached to every existing item at construction. WorkspaceMonitor and ProjectMonitor
 * attach or detach those same instances as projects and their children come and go, and each
 * removal callback broadcasts the removed item. A workspace switch detaches everything from the
 * old workspace and then rebuilds all listeners on the new one.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.InterfaceListener;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockResponse;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.mock.MockServiceListener;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.support.InterfaceListenerAdapter;
import com.eviware.soapui.model.support.MockServiceListenerAdapter;
import com.eviware.soapui.model.support.ProjectListenerAdapter;
import com.eviware.soapui.model.support.TestSuiteListenerAdapter;
import com.eviware.soapui.model.support.WorkspaceListenerAdapter;
import com.eviware.soapui.model.testsuite.LoadTest;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestStep;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.model.testsuite.TestSuiteListener;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Inject;
import com.welvitro.ready.core.event.ModelItemDeletionMessage;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;

public class ModelItemDeletionDispatcher {

	private Workspace workspace;
	private ReadyApiEventBus eventBus;

	/**
	 * These fields are shared with the inner classes. Detaching must use the very instance that
	 * was attached, so the fields are reassigned only by the init methods.
	 */
	private ProjectListener projectMonitor;
	private InterfaceListener interfaceMonitor;
	private TestSuiteListener testSuiteMonitor;
	private MockServiceListener mockServiceMonitor;

	@Inject
	public ModelItemDeletionDispatcher(Workspace workspace, ReadyApiEventBus eventBus) {
		this.workspace = workspace;
		this.eventBus = eventBus;

		initListeners();
	}

	/**
	 * Called from the constructor and after each workspace switch. Each call creates new listener
	 * instances and attaches them to the current workspace's existing items.
	 */
	private void initListeners() {
		initWorkspaceMonitor();
		initProjectMonitor();
		initInterfaceMonitor();
		initTestSuiteMonitor();
		initMockServiceMonitor();
	}
	
	private void initWorkspaceMonitor() {
		// Each workspace switch detaches the monitor from the old workspace and adds a new one to
		// the new workspace.
		WorkspaceMonitor monitor = new WorkspaceMonitor();
		workspace.addWorkspaceListener(monitor);
	}

	private void initProjectMonitor() {
		// Each init call creates a fresh listener instance. A workspace switch first detaches the
		// old instances from the old workspace's projects.
		projectMonitor = new ProjectMonitor();
		for (Project project : workspace.getProjectList()) {
			project.addProjectListener(projectMonitor);
		}
	}

	private void initInterfaceMonitor() {
		interfaceMonitor = new InterfaceMonitor();
		for (Project project : workspace.getProjectList()) {
			for (Interface i : project.getInterfaceList()) {
				i.addInterfaceListener(interfaceMonitor);
			}
		}
	}

	private void initTestSuiteMonitor() {
		testSuiteMonitor = new TestSuiteMonitor();
		for (Project project : workspace.getProjectList()) {
			for (TestSuite testSuite : project.getTestSuiteList()) {
				testSuite.addTestSuiteListener(testSuiteMonitor);
			}
		}
	}

	/**
	 * SOAP and REST mock services come from separate project lists, so both are walked.
	 */
	private void initMockServiceMonitor() {
		mockServiceMonitor = new MockServiceMonitor();
		for (Project project : workspace.getProjectList()) {
			for (WsdlMockService mockService : project.getMockServiceList()) {
				mockService.addMockServiceListener(mockServiceMonitor);
			}
			for (RestMockService mockService : project.getRestMockServiceList()) {
				mockService.addMockServiceListener(mockServiceMonitor);
			}
		}
	}

	/**
	 * Every ...Removed callback ends here, posting one message per removed item.
	 */
	private void broadcastDeleteMessage(ModelItem modelItem) {
		eventBus.post(new ModelItemDeletionMessage(modelItem));
	}
	
	private class WorkspaceMonitor extends WorkspaceListenerAdapter {
		
		@Override
		public void workspaceSwitched(Workspace workspace) {
			// Switching to the same workspace does nothing. Otherwise the old projects are
			// detached with the current listener instances before initListeners replaces them; in
			// the reverse order, the old instances would stay attached and keep posting.
			if (workspace != ModelItemDeletionDispatcher.this.workspace) {
				// The old workspace and its projects stop relaying to this dispatcher.
				ModelItemDeletionDispatcher.this.workspace.removeWorkspaceListener(this);
				for (Project project : ModelItemDeletionDispatcher.this.workspace.getProjectList()) {
					projectClosed(project);
				}
				ModelItemDeletionDispatcher.this.workspace = workspace;
				initListeners();
			}
		}
		
		@Override
		public void projectAdded(Project project) {
			project.addProjectListener(projectMonitor);
			listenToProjectItems(project);
		}
		
		/**
		 * Closing only detaches; unlike projectRemoved, it posts no deletion message.
		 */
		@Override
		public void projectClosed(Project project) {
			project.removeProjectListener(projectMonitor);
			unlistenToProjectItems(project);
		}
		
		/**
		 * Opening reattaches exactly as adding does, since closing removed the project's
		 * listeners.
		 */
		@Override
		public void projectOpened(Project project) {
			project.addProjectListener(projectMonitor);
			listenToProjectItems(project);
		}
		
		/**
		 * Only the project itself is posted; its child items are detached but not announced one by
		 * one.
		 */
		@Override
		public void projectRemoved(Project project) {
			project.removeProjectListener(projectMonitor);
			unlistenToProjectItems(project);
			broadcastDeleteMessage(project);
		}
		
		/**
		 * Repeats the init methods' attachment for a single project. unlistenToProjectItems must
		 * stay its exact inverse, or listeners remain attached after close.
		 */
		private void listenToProjectItems(Project project) {
			for (MockService mockService : project.getRestMockServiceList()) {
				mockService.addMockServiceListener(mockServiceMonitor);
			}
			for (MockService mockService : project.getMockServiceList()) {
				mockService.addMockServiceListener(mockServiceMonitor);
			}
			for (TestSuite testSuite : project.getTestSuiteList()) {
				testSuite.addTestSuiteListener(testSuiteMonitor);
			}
			for (Interface iface : project.getInterfaceList()) {
				iface.addInterfaceListener(interfaceMonitor);
			}
		}
		
		private void unlistenToProjectItems(Project project) {
			for (MockService mockService : project.getRestMockServiceList()) {
				mockService.removeMockServiceListener(mockServiceMonitor);
			}
			for (MockService mockService : project.getMockServiceList()) {
				mockService.removeMockServiceListener(mockServiceMonitor);
			}
			for (TestSuite testSuite : project.getTestSuiteList()) {
				testSuite.removeTestSuiteListener(testSuiteMonitor);
			}
			for (Interface iface : project.getInterfaceList()) {
				iface.removeInterfaceListener(interfaceMonitor);
			}
		}
	}

	/**
	 * Attaches the lower-level monitors to children added later, and detaches them before
	 * announcing a removed child. The children's own contents are announced by the monitors below.
	 */
	private class ProjectMonitor extends ProjectListenerAdapter {
		@Override
		public void interfaceAdded(Interface iface) {
			iface.addInterfaceListener(interfaceMonitor);
		}
		
		@Override
		public void interfaceRemoved(Interface iface) {
			iface.removeInterfaceListener(interfaceMonitor);
			broadcastDeleteMessage(iface);
		}


		@Override
		public void mockServiceAdded(MockService mockService) {
			mockService.addMockServiceListener(mockServiceMonitor);
		}
		
		@Override
		public void mockServiceRemoved(MockService mockService) {
			mockService.removeMockServiceListener(mockServiceMonitor);
			broadcastDeleteMessage(mockService);
		}


		@Override
		public void testSuiteAdded(TestSuite testSuite) {
			testSuite.addTestSuiteListener(testSuiteMonitor);
		}
		
		@Override
		public void testSuiteRemoved(TestSuite testSuite) {
			testSuite.removeTestSuiteListener(testSuiteMonitor);
			broadcastDeleteMessage(testSuite);
		}
	}

	/**
	 * Test cases, load tests, security tests and test steps are all announced from this
	 * suite-level listener; no listener is attached to a test case itself.
	 */
	private class TestSuiteMonitor extends TestSuiteListenerAdapter {
		@Override
		public void loadTestRemoved(LoadTest loadTest) {
			broadcastDeleteMessage(loadTest);
		}

		@Override
		public void testCaseRemoved(TestCase source) {
			broadcastDeleteMessage(source);
		}

		@Override
		public void testStepRemoved(TestStep source, int index) {
			broadcastDeleteMessage(source);
		}

		@Override
		public void securityTestRemoved(SecurityTest securityTest) {
			broadcastDeleteMessage(securityTest);
		}
	}

	/**
	 * Announces removed mock operations and mock responses of any SOAP or REST mock service it is
	 * attached to.
	 */
	private class MockServiceMonitor extends MockServiceListenerAdapter {
		@Override
		public void mockOperationRemoved(MockOperation mockOperation) {
			broadcastDeleteMessage(mockOperation);
		}

		@Override
		public void mockResponseRemoved(MockResponse mockResponse) {
			broadcastDeleteMessage(mockResponse);
		}
	}

	/**
	 * Announces removed operations and requests of every interface it is attached to.
	 */
	private class InterfaceMonitor extends InterfaceListenerAdapter {
		@Override
		public void operationRemoved(Operation operation) {
			broadcastDeleteMessage(operation);
		}
		
		@Override
		public void requestRemoved(Request request) {
			broadcastDeleteMessage(request);
		}
	}
}
