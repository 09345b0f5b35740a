/*
 * Integration tests for the APIs module. A one-time setup starts a loopback HTTP server, builds
 * the Guice injector with the core, SoapUI and APIs modules, and registers the module's action
 * groups. It then creates a project with one REST request and one SOAP request and activates the
 * module on the Swing thread. The tests drive this shared static model, the module GUI and the
 * global action registry, mostly by posting selection messages and reading back menu visibility,
 * action targets, icons and labels. Because everything is static, state one test leaves behind,
 * such as an added test step or recent items, stays visible to the others.
 */
package com.welvitro.ready.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Submit;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.model.iface.SubmitListener;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.eviware.soapui.support.action.swing.ActionList;
import com.eviware.soapui.ui.ClosedProjectOverviewPanel;
import com.eviware.soapui.ui.ModuleStarterPageCallback;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;
import com.sun.net.httpserver.HttpServer;
import com.welvitro.ready.apis.actions.ApisModuleActionListBuilder;
import com.welvitro.ready.apis.actions.groups.*;
import com.welvitro.ready.apis.toolbar.*;
import com.welvitro.ready.apis.view.starterpage.ProjectModuleSampleCallback;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.event.ModuleDisplayedMessage;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.module.SimpleReadyApiDisplayDispatcher;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The APIs module in an injector as the desktop program builds it, on a workspace with a project
 * holding a REST service that calls a local server and a WSDL interface.
 */
public class ApisModuleTest {
    /**
     * Module ids of every ModuleDisplayedMessage seen on the event bus since setup.
     */
    private static final List<String> displayedModules = new ArrayList<>();
    private static Injector injector;
    private static ApisModuleGui gui;
    private static Workspace workspace;
    private static WsdlProject project;
    private static RestService restService;
    private static RestMethod restMethod;
    private static RestRequest restRequest;
    private static WsdlInterface soapInterface;
    private static WsdlOperation soapOperation;
    private static WsdlRequest soapRequest;
    private static HttpServer server;
    /**
     * A latch with count 0 lets the server handler return at once; the cancel test swaps in a
     * count-1 latch to hold a request in flight. Both latches are volatile because the handler
     * reads them on the server's thread.
     */
    private static volatile CountDownLatch serverGate = new CountDownLatch(0);
    /**
     * The handler counts this down at the start of each request, so a test must assign a fresh
     * latch before sending. It lets a test wait until the server is holding the request.
     */
    private static volatile CountDownLatch requestArrived;

    @BeforeClass
    public static void startModule() throws Exception {
        // A fresh temporary directory becomes readyapi.data.dir and also holds the project file.
        File dir = Files.createTempDirectory("apis").toFile();
        System.setProperty("readyapi.data.dir", dir.getPath());
        // Binding port 0 on loopback lets the system choose a free port, which is read back later
        // for the REST endpoint.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pets", exchange -> {
            requestArrived.countDown();
            try {
                // Waits up to 10 seconds for the gate, and returns at once with the initial
                // count-0 latch. An interrupt is ignored, so a response is still written.
                serverGate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // The body ends with the send action's name at the moment the server answers, so a
            // test can see the label in effect while the request is in flight. For the first send
            // it reads ["cat"] Cancel.
            byte[] body = ("[\"cat\"] " + sendAction().getName()).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        ApisModule module = new ApisModule();
        // The extra module adds this same ApisModule instance to the ReadyApiModule set and binds
        // the simple display dispatcher. Activating by ApisModule.ID therefore finds the instance
        // whose GUI is read below.
        injector = Guice.createInjector(new ReadyApiCoreModule(), new SoapUICoreModule(), module, new AbstractModule() {
            @Override
            protected void configure() {
                Multibinder.newSetBinder(binder(), ReadyApiModule.class).addBinding().toInstance(module);
                bind(ReadyApiDisplayDispatcher.class).to(SimpleReadyApiDisplayDispatcher.class);
            }
        });
        // The core is built only for its side effects: its reference is not kept, and
        // SoapUI.getActionRegistry is read after it.
        new StandaloneSoapUICore(injector, null);
        // what the module loader does with the module's annotated classes
        SoapUIActionRegistry registry = SoapUI.getActionRegistry();
        // Registering each group makes its actions and mappings reachable through the registry
        // lookups the tests make by class or group id.
        for (Class<?> group : new Class<?>[]{ApisProjectActionGroup.class, ApisResourceActionGroup.class,
                ApisRestMethodActionGroup.class, ApisRestRequestActionGroup.class, ApisRestServiceActionGroup.class,
                ApisSoapOperationActionGroup.class, ApisSoapRequestActionGroup.class, ApisSoapServiceActionGroup.class,
                ApisToolsActionGroup.class, ApisXmlRpcOperationActionGroup.class, ApisModuleToolbarActionGroup.class}) {
            registry.register(group);
        }

        workspace = injector.getInstance(Workspace.class);
        // The model is one project holding two things. The first is a REST service Pets whose GET
        // method holds the request List pets, with its endpoint pointing at the local server. The
        // second is a WSDL interface Calculator whose operation Add holds the request Add 1.
        project = ((WorkspaceImpl) workspace).createProject("Shop", new File(dir, "shop-project.xml"));
        restService = (RestService) project.addNewInterface("Pets", "rest");
        restService.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
        restMethod = restService.addNewResource("Pets", "/pets").addNewMethod("GET", "GET");
        restRequest = restMethod.addNewRequest("List pets");
        soapInterface = (WsdlInterface) project.addNewInterface("Calculator", "wsdl");
        soapOperation = soapInterface.addNewOperation("Add");
        soapRequest = soapOperation.addNewRequest("Add 1");

        // The listener is registered before the module is activated, so a ModuleDisplayedMessage
        // posted during activation reaches it.
        ReadyApiCoreModule.getEventBus().register(new Object() {
            @Handler
            public void moduleDisplayed(ModuleDisplayedMessage message) {
                displayedModules.add(message.getModuleId());
            }
        });
        // invokeAndWait makes activation finish on the Swing thread before the GUI is fetched on
        // the next line.
        SwingUtilities.invokeAndWait(() -> injector.getInstance(ReadyApiDisplayDispatcher.class).activateModuleWithId(ApisModule.ID));
        gui = (ApisModuleGui) module.getGui();
    }

    private static SendRequestAction sendAction() {
        return (SendRequestAction) SoapUI.getActionRegistry().getAction(SendRequestAction.class);
    }

    /**
     * Runs an empty task with invokeAndWait after posting. This returns only after every task
     * already queued on the Swing thread has run, so any work queued there for the selection is
     * done before the caller asserts.
     */
    private static void select(ModelItem item) throws Exception {
        ReadyApiCoreModule.getEventBus().post(new ModelItemSelectionMessage(item, ApisModuleTest.class));
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    /**
     * Separators appear as "-" and other actions by their NAME value, giving the flat lists the
     * tests compare.
     */
    private static List<String> names(ActionList list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getActionCount(); i++) {
            Action action = list.getActionAt(i);
            names.add(action == ActionList.SEPARATOR_ACTION ? "-" : (String) action.getValue(Action.NAME));
        }
        return names;
    }

    @Test
    public void menusFollowTheSelectedKindOfApi() throws Exception {
        assertEquals(List.of(ApisModule.ID), displayedModules);
        assertEquals(2, new ApisModule().getMenuPosition());
        List<JMenu> menus = gui.getMenus();
        assertEquals(List.of("Project", "API", "API", "Operation", "Operation", "Method", "Request", "Request", "Tools"),
                menus.stream().map(JMenu::getText).collect(java.util.stream.Collectors.toList()));

        // The flags cover menus 1 to 7. Each same-named pair (API, Operation, Request) swaps
        // visibility between a SOAP and a REST selection, while Method stays visible for both.
        select(soapRequest);
        assertEquals(List.of(false, true, true, false, true, false, true),
                List.of(menus.get(1).isVisible(), menus.get(2).isVisible(), menus.get(3).isVisible(), menus.get(4).isVisible(),
                        menus.get(5).isVisible(), menus.get(6).isVisible(), menus.get(7).isVisible()));
        // Selecting the project leaves the second API menu visible, as it was for the SOAP
        // request.
        select(project);
        assertTrue(menus.get(2).isVisible());
        select(restMethod);
        assertEquals(List.of(true, false, false, true, true, true, false),
                List.of(menus.get(1).isVisible(), menus.get(2).isVisible(), menus.get(3).isVisible(), menus.get(4).isVisible(),
                        menus.get(5).isVisible(), menus.get(6).isVisible(), menus.get(7).isVisible()));

        // the navigator selection fills the menus for the selected item: the SOAP API menu nests the code generators
        SwingUtilities.invokeAndWait(() -> gui.display(soapInterface));
        JMenu soapApiMenu = menus.get(2);
        // For a WSDL interface the first API menu is disabled. The code generator submenu is the
        // last component of the second one, with Axis 2 Artifacts at index 1.
        assertTrue(soapApiMenu.isEnabled() && !menus.get(1).isEnabled());
        JMenu generate = (JMenu) soapApiMenu.getMenuComponent(soapApiMenu.getMenuComponentCount() - 1);
        assertEquals("Generate Code", generate.getText());
        assertEquals("Axis 2 Artifacts", ((javax.swing.JMenuItem) generate.getMenuComponent(1)).getText());
    }

    @Test
    public void projectMenuListsItsGroupInOrderWithTheInsertedHostGroups() {
        // Expected order: the project group's own actions with their separators, then the entries
        // after the third separator, ending with WSS config. The first action, Add WSDL, carries
        // the ctrl U accelerator.
        ActionList actions = new ApisModuleActionListBuilder().buildActionList(project);
        assertEquals("Project", actions.getLabel());
        assertEquals(List.of("Add WSDL", "Add WADL", "New REST Service", "Add XML-RPC Service", "-", "Save Project", "-", "Remove",
                "-", "Discover REST APIs", "Launch HermesJMS", "WSS config"), names(actions));
        assertEquals(KeyStroke.getKeyStroke("ctrl U"), actions.getActionAt(0).getValue(Action.ACCELERATOR_KEY));
    }

    @Test
    public void actionListBuilderGivesTheWorkspaceOneEmptyListAndOtherItemsTheStandardLists() {
        ApisModuleActionListBuilder builder = new ApisModuleActionListBuilder();
        // The workspace gets one cached list: a second call returns the same instance, and it
        // holds no actions. Other items get lists labelled with their own name, such as Pets for
        // the REST service.
        ActionList workspaceActions = builder.buildActionList(workspace);
        assertSame(workspaceActions, builder.buildActionList(workspace));
        assertEquals(0, workspaceActions.getActionCount());
        assertEquals("Pets", builder.buildActionList(restService).getLabel());
    }

    @Test
    public void standardListOfARestRequestHoldsItsActionsAndOpensItsPanel() throws Exception {
        ActionList actions = new ApisModuleActionListBuilder().buildActionList(restRequest);
        assertEquals(List.of("Show Desktop Panel", "-", "Add to TestCase", "Add to MockService", "-", "Clone Request", "Rename",
                "Delete"), names(actions));
        // Display, default action and the panel check all run together on the Swing thread.
        // selectDesktopPanel succeeds only if the default action left a panel open for the
        // request.
        SwingUtilities.invokeAndWait(() -> {
            gui.display(restRequest);
            actions.getDefaultAction().actionPerformed(null);
            assertTrue(gui.getComponent().getDesktop().selectDesktopPanel(restRequest));
        });
    }

    @Test
    public void sendSubmitsTheSelectedRequestAndCancelStopsIt() throws Exception {
        SendRequestAction send = sendAction();
        select(restRequest);
        assertSame(restRequest, send.getTargetModelItem());
        // afterSubmit may run on another thread, so a copy-on-write list lets the test thread read
        // what the submit thread adds.
        List<Submit> finished = new java.util.concurrent.CopyOnWriteArrayList<>();
        restRequest.addSubmitListener(new SubmitListener() {
            public boolean beforeSubmit(Submit submit, SubmitContext context) {
                return true;
            }

            public void afterSubmit(Submit submit, SubmitContext context) {
                finished.add(submit);
            }
        });

        requestArrived = new CountDownLatch(1);
        // The first send runs with the count-0 gate, so the server answers at once. The wait ends
        // when the submit has finished and the label is back to SEND_REQUEST_LABEL.
        send.perform(send.getTargetModelItem(), null);
        waitFor(() -> finished.size() == 1 && send.getName().equals(SendRequestAction.SEND_REQUEST_LABEL));
        assertEquals(200, finished.get(0).getResponse().getStatusCode());
        assertEquals("[\"cat\"] Cancel", finished.get(0).getResponse().getContentAsString());

        // A count-1 gate holds the second request at the server. Once requestArrived fires, a
        // second perform on the same request cancels it, and the label returns to
        // SEND_REQUEST_LABEL straight away.
        serverGate = new CountDownLatch(1);
        requestArrived = new CountDownLatch(1);
        send.perform(restRequest, null);
        assertTrue(requestArrived.await(10, TimeUnit.SECONDS));
        send.perform(restRequest, null);
        assertEquals(SendRequestAction.SEND_REQUEST_LABEL, send.getName());
        // Releasing the gate lets the server thread finish, and the second submit is then reported
        // as CANCELED.
        serverGate.countDown();
        waitFor(() -> finished.size() == 2);
        assertEquals(Submit.Status.CANCELED, finished.get(1).getStatus());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds, then asserts the condition
        // once more, so a timeout fails the test rather than hanging it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void newFollowsTheSelectionWithItsTargetAndIcon() throws Exception {
        ApiModuleNewItemAction newItem = (ApiModuleNewItemAction) SoapUI.getActionRegistry().getAction(ApiModuleNewItemAction.class);
        // Workspace, SOAP operation, REST method and REST service each become the action's own
        // target, with the listed icon.
        Object[][] cases = {{workspace, "/project_toolbar_icon.png"}, {soapOperation, "/soap_request_toolbar_icon.png"},
                {restMethod, "/rest_request_toolbar_icon.png"}, {restService, "/rest_resource_toolbar_icon.png"}};
        for (Object[] c : cases) {
            select((ModelItem) c[0]);
            assertSame(c[0], newItem.getTargetModelItem());
            assertEquals(c[1], newItem.getIconPath());
            assertTrue(newItem.isEnabled());
        }
        // A SOAP request is not a target. The action is disabled and keeps the icon of the
        // previous case, the REST service's icon.
        select(soapRequest);
        assertNull(newItem.getTargetModelItem());
        assertFalse(newItem.isEnabled());
        assertEquals("/rest_resource_toolbar_icon.png", newItem.getIconPath());
    }

    @Test
    public void refactoringFindsTheServiceOrInterfaceOfAChildItem() throws Exception {
        // the toolbar's Refactoring button is the action that takes both kinds of API
        ApiModuleRefactoringAction refactoring = (ApiModuleRefactoringAction) SoapUI.getActionRegistry().getActionGroup(
                "ApisModuleToolbarComponents").getActionMappings().stream().filter(m -> "Refactoring".equals(m.getName()))
                .findFirst().get().getAction();
        // A REST request resolves to its service and a SOAP operation to its interface. A project
        // has neither above it, so the target is null.
        select(restRequest);
        assertSame(restService, refactoring.getTargetModelItem());
        select(soapOperation);
        assertSame(soapInterface, refactoring.getTargetModelItem());
        select(project);
        assertNull(refactoring.getTargetModelItem());
    }

    @Test
    public void addToTestAddsAStepSendingTheSelectedRequest() throws Exception {
        GenericAddRequestToTestCaseAction add = (GenericAddRequestToTestCaseAction) SoapUI.getActionRegistry().getAction(
                GenericAddRequestToTestCaseAction.class);
        select(soapRequest);
        // The added step is read back as the first step of the first test case of the first test
        // suite, and its request belongs to the Add operation.
        add.perform(add.getTargetModelItem(), null);
        HttpTestRequestStep step = (HttpTestRequestStep) project.getTestSuiteList().get(0).getTestCaseList().get(0)
                .getTestStepList().get(0);
        assertSame(soapOperation, ((WsdlRequest) step.getHttpRequest()).getOperation());
    }

    @Test
    public void projectOverviewShowsTheClosedPanelForAClosedProject() throws Exception {
        ApisProjectOverviewPanelBuilder builder = injector.getInstance(ApisProjectOverviewPanelBuilder.class);
        // The open project yields a panel on the project itself, not the closed-project panel. The
        // anonymous project below reports isOpen false and yields the closed panel.
        assertSame(project, builder.buildDesktopPanel((WsdlProjectPro) project).getModelItem());
        assertFalse(builder.buildDesktopPanel((WsdlProjectPro) project).getComponent() instanceof ClosedProjectOverviewPanel);
        WsdlProjectPro closed = new WsdlProjectPro(workspace, null) {
            @Override
            public boolean isOpen() {
                return false;
            }
        };
        assertTrue(builder.buildDesktopPanel(closed).getComponent() instanceof ClosedProjectOverviewPanel);
    }

    @Test
    public void starterPageImportsSamplesAndListsRecentApiItems() throws Exception {
        // Each display returns the item shown; the three calls run on the Swing thread in the
        // order REST method, project, SOAP interface.
        SwingUtilities.invokeAndWait(() -> {
            assertSame(restMethod, gui.display(restMethod));
            assertSame(project, gui.display(project));
            assertSame(soapInterface, gui.display(soapInterface));
        });
        // Recent items come back newest first, one name per line, without the project: Calculator
        // for the interface, then GET for the method.
        assertEquals("Calculator\nGET", new ModuleStarterPageCallback(workspace, ApisModule.ID).getRecentItems());

        // Importing the bundled sample adds a project to the workspace, found by name, whose first
        // interface is Data API.
        assertTrue(new ProjectModuleSampleCallback().importYouTubeSampleProject());
        WsdlProject sample = (WsdlProject) workspace.getProjectByName("YouTube Sample");
        assertEquals("Data API", sample.getInterfaceList().get(0).getName());
    }
}
