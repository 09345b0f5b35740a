/*
 * Builds the security module into an injector and SoapUI core once for the class, activates it on
 * the event dispatch thread, and checks its views, inspector, overview, report and run actions,
 * action lists and starter page through selections posted on the core event bus. All tests share
 * one workspace, project, test case and local HTTP server, so security tests added by one test
 * stay for the rest and several lookups take the last item instead of a fixed index. Dialogs are
 * scripted: errors are recorded, and prompts and choices are answered from a queue cleared before
 * each test.
 */
package com.welvitro.ready.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.security.SecurityTestCreator;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.swing.ActionList;
import com.eviware.soapui.ui.ClosedProjectOverviewPanel;
import com.eviware.soapui.ui.MessageWithActionsPanel;
import com.eviware.soapui.ui.desktop.DesktopPanel;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.eviware.x.dialogs.XDialogs;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;
import com.sun.net.httpserver.HttpServer;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemDeletionMessage;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.module.SimpleReadyApiDisplayDispatcher;
import com.welvitro.ready.messages.InspectableSelectedMessage;
import com.welvitro.ready.security.actions.DialogSecurityTestCreator;
import com.welvitro.ready.security.actions.SecurityModuleActionListBuilder;
import com.welvitro.ready.security.actions.project.SecurityProjectActionGroup;
import com.welvitro.ready.security.actions.securitytest.SecurityTestActionGroup;
import com.welvitro.ready.security.actions.toolbar.CreateSecurityReportAction;
import com.welvitro.ready.security.actions.toolbar.NewSecurityTestToolbarAction;
import com.welvitro.ready.security.actions.toolbar.RunSecurityTestsAction;
import com.welvitro.ready.security.actions.toolbar.SecurityModuleToolbarActionGroup;
import com.welvitro.ready.security.events.SecuritySelectionNotification;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.security.view.SecurityProjectOverviewPanelBuilder;
import com.welvitro.ready.security.view.SecurityTestInspectorView;
import com.welvitro.ready.security.view.SecurityViewFactory;
import com.welvitro.ready.security.view.starterpage.SecurityModuleButtonCallback;
import com.welvitro.ready.security.view.starterpage.SecurityModuleSampleCallback;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import groovy.lang.Closure;

import net.engio.mbassy.listener.Handler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The security module in an injector as the desktop program builds it, on a workspace with a project
 * whose test case calls a local server and holds a security test of two scans.
 */
public class SecurityModuleTest {
    /**
     * Error dialog texts, newest last, in a concurrent list like the other shared collections.
     */
    private static final List<String> errors = new CopyOnWriteArrayList<>();
    /**
     * Answers handed out in order to prompts and item choices; a poll on an empty queue gives
     * null.
     */
    private static final Queue<Object> answers = new ConcurrentLinkedQueue<>();
    /**
     * Security selection notifications seen by the listener; tests read the last one.
     */
    private static final List<SecuritySelectionNotification> selections = new CopyOnWriteArrayList<>();
    /**
     * Requests the local server has received; tests compare it before and after a run.
     */
    private static final AtomicInteger requests = new AtomicInteger();
    private static File dir;
    private static Injector injector;
    private static SecurityModuleGui gui;
    private static Workspace workspace;
    private static WsdlProject project;
    private static WsdlTestCase testCase;
    /**
     * The security test with two scans under the request's test case.
     */
    private static SecurityTest securityTest;
    /**
     * Registered on the core bus at setup and never removed, so it hears every selection of the
     * class.
     */
    private static final Object selectionListener = new Object() {
        @Handler
        public void selected(SecuritySelectionNotification notification) {
            selections.add(notification);
        }
    };

    /**
     * Dialogs that note the errors and give the queued answers to prompts and choices.
     */
    public static XDialogs answeringDialogs(List<String> errors, Queue<Object> answers) {
        return new XDialogs() {
            public void showErrorMessage(String message) {
                errors.add(message);
            }

            public void showInfoMessage(String message, String title) {
            }

            public boolean confirm(String question, String title) {
                return true;
            }

            // Prompts and choices share one queue, so answers must be queued in the order the code
            // asks for them.
            public String prompt(String question, String title, String value) {
                return (String) answers.poll();
            }

            @SuppressWarnings("unchecked")
            public <T> T selectItem(String question, String title, T[] items, T value) {
                return (T) answers.poll();
            }
        };
    }

    @BeforeClass
    public static void startModule() throws Exception {
        // The data folder property is set before the injector is made.
        dir = Files.createTempDirectory("secure").toFile();
        System.setProperty("readyapi.data.dir", dir.getPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every GET on /pets counts a request and answers 200 without a body; the server runs for
        // the whole class.
        server.createContext("/pets", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Installed before the module starts, so every dialog of the class goes through the
        // script.
        UISupport.setDialogs(answeringDialogs(errors, answers));

        SecurityModule module = new SecurityModule();
        // The same module instance goes into the injector and into the ReadyApiModule set, so the
        // dispatcher activates the instance whose gui is read below.
        injector = Guice.createInjector(new ReadyApiCoreModule(), new SoapUICoreModule(), module, new AbstractModule() {
            @Override
            protected void configure() {
                Multibinder.newSetBinder(binder(), ReadyApiModule.class).addBinding().toInstance(module);
                bind(ReadyApiDisplayDispatcher.class).to(SimpleReadyApiDisplayDispatcher.class);
            }
        });
        new StandaloneSoapUICore(injector, null);
        // what the module loader does with the module's annotated classes
        for (Class<?> type : new Class<?>[]{SecurityProjectActionGroup.class, SecurityTestActionGroup.class,
                SecurityModuleToolbarActionGroup.class, CreateSecurityReportAction.class}) {
            SoapUI.getActionRegistry().register(type);
        }
        ReadyApiCoreModule.getEventBus().register(selectionListener);

        workspace = injector.getInstance(Workspace.class);
        project = ((WorkspaceImpl) workspace).createProject("Shop", new File(dir, "shop-project.xml"));
        RestService pets = (RestService) project.addNewInterface("Pets", "rest");
        // Points the service at the local server, so runs of the security test reach it.
        pets.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
        testCase = project.addNewTestSuite("Suite").addNewTestCase("Case");
        // The request becomes the test case's step, which each scan runs, so a run of a test with
        // 3 scans makes 3 requests.
        AddRequestToTestCaseAction.addToTestCase(pets.addNewResource("Pets", "/pets").addNewMethod("GET", "GET")
                .addNewRequest("List pets"), testCase);
        securityTest = testCase.addNewSecurityTest("Scan pets");
        securityTest.setSecurityScanCount(2);

        // Activation runs on the event dispatch thread; only after it does the module hold the gui
        // read next.
        SwingUtilities.invokeAndWait(() -> injector.getInstance(ReadyApiDisplayDispatcher.class).activateModuleWithId(SecurityModule.ID));
        gui = (SecurityModuleGui) module.getGui();
        gui.setProjectPanelBuilder(injector.getInstance(SecurityProjectOverviewPanelBuilder.class));
    }

    @Before
    public void forgetAnswers() {
        // Answers left over by one test must not be consumed by the next.
        answers.clear();
    }

    private static void select(ModelItem item) throws Exception {
        ReadyApiCoreModule.getEventBus().post(new ModelItemSelectionMessage(item, SecurityModuleTest.class));
        flush();
    }

    private static void flush() throws Exception {
        // Two rounds: a task run in the first round may queue another, which then runs before the
        // second empty task returns.
        SwingUtilities.invokeAndWait(() -> {
        });
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    public static <T> List<T> find(Component root, Class<T> type) {
        // Depth first, the root before its children, collected into a list.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    private static List<String> labels(Component root) {
        return find(root, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
    }

    private static List<String> names(ActionList list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getActionCount(); i++) {
            Action action = list.getActionAt(i);
            // Separators show as a dash so a whole menu compares as one list.
            names.add(action == ActionList.SEPARATOR_ACTION ? "-" : (String) action.getValue(Action.NAME));
        }
        return names;
    }

    @Test
    public void moduleExposesItsCreatorAndAFactoryThatBuildsEachView() {
        assertEquals(List.of("Secure", 5), List.of(SecurityModule.ID, new SecurityModule().getMenuPosition()));
        assertTrue(injector.getInstance(SecurityTestCreator.class) instanceof DialogSecurityTestCreator);
        SecurityViewFactory factory = injector.getInstance(SecurityViewFactory.class);
        DesktopPanel editor = factory.createSecurityTestDesktopPanel(securityTest);
        assertSame(securityTest, editor.getModelItem());
        assertTrue(labels(editor.getComponent()).containsAll(List.of("Scan pets: 2 scans", "TestCase: Suite - Case", "List pets")));
        assertTrue(labels(factory.createSecurityTestSetupView(securityTest)).contains("Scans: 2"));
        assertEquals("Run", find(factory.createSecureTopPanelView(new SecurityTestFacade(securityTest), securityTest,
                new Closure<Object>(this) {
                }), JButton.class).get(0).getText());
        // Idle is added to the shared test case and never run, so later tests see it too.
        assertTrue(factory.createConnectedSecurityTestLog(testCase.addNewSecurityTest("Idle")).getText().contains("Not run"));
        // The compare view lists every security test of the test case, here Scan pets and Idle.
        assertTrue(labels(factory.createCompareSecurityTestView(testCase)).containsAll(List.of("Scan pets", "Idle")));
        assertTrue(labels(factory.createNewSecurityTestView(project, true)).contains("Requests: List pets"));
    }

    @Test
    public void inspectorShowsASelectedTestHidesForAProjectAndStaysForOtherItems() throws Exception {
        SoapUIDesktop desktop = gui.getComponent().getDesktop();
        // The inspector panel is the east component of the desktop's border layout.
        Component inspectors = ((BorderLayout) desktop.getLayout()).getLayoutComponent(BorderLayout.EAST);
        select(securityTest);
        assertTrue(inspectors.isVisible());
        assertTrue(labels(inspectors).contains("Scans: 2"));
        // Read from the end, as earlier selections of the class stay in the list.
        SecuritySelectionNotification selection = selections.get(selections.size() - 1);
        assertSame(securityTest, selection.getSource());
        assertEquals(testCase.getId(), selection.getParentId());

        select(testCase);
        assertTrue(inspectors.isVisible());
        // A security test or its test case keeps the inspector shown; a project hides it.
        select(project);
        assertFalse(inspectors.isVisible());

        SecurityTest other = testCase.addNewSecurityTest("Other");
        // An inspectable view posted straight on the bus shows its own security test and sends a
        // selection notification for it.
        ReadyApiCoreModule.getEventBus().post(new InspectableSelectedMessage(new SecurityTestInspectorView(other)));
        assertTrue(inspectors.isVisible() && labels(inspectors).contains("Other"));
        assertSame(other, selections.get(selections.size() - 1).getSource());
    }

    @Test
    public void overviewEditorAndInspectorShowARenameAndTheInspectorDropsADeletedTest() throws Exception {
        Component inspectors = ((BorderLayout) gui.getComponent().getDesktop().getLayout()).getLayoutComponent(BorderLayout.EAST);
        // Overview, editor and inspector are all open on the test before its name changes, so each
        // must follow the rename.
        DesktopPanel overview = injector.getInstance(SecurityProjectOverviewPanelBuilder.class).buildDesktopPanel((WsdlProjectPro) project);
        SecurityTest renamed = testCase.addNewSecurityTest("Old name");
        DesktopPanel editor = injector.getInstance(SecurityViewFactory.class).createSecurityTestDesktopPanel(renamed);
        select(renamed);
        renamed.setName("New name");
        // Flushed so view updates queued by the rename have run before labels are read.
        flush();
        assertTrue(labels(overview.getComponent()).contains("Suite - Case - New name"));
        assertTrue(labels(inspectors).contains("New name"));
        assertTrue(labels(editor.getComponent()).contains("New name: 0 scans"));
        testCase.removeSecurityTest(renamed);
        // Removing the test and posting its deletion hides the inspector; the overview is closed
        // at the end so it no longer reloads.
        ReadyApiCoreModule.getEventBus().post(new ModelItemDeletionMessage(renamed));
        flush();
        assertFalse(inspectors.isVisible());
        overview.onClose(true);
    }

    @Test
    public void aDeletionMessageClosesThePanelsOfTheItemAndOfTheItemsBelowIt() throws Exception {
        WsdlProject removed = ((WorkspaceImpl) workspace).createProject("Removed", new File(dir, "removed-project.xml"));
        SecurityTest below = removed.addNewTestSuite("Suite").addNewTestCase("Case").addNewSecurityTest("Below");
        SoapUIDesktop desktop = gui.getComponent().getDesktop();
        SwingUtilities.invokeAndWait(() -> desktop.showDesktopPanel(injector.getInstance(SecurityViewFactory.class)
                .createSecurityTestDesktopPanel(below)));
        workspace.removeProject(removed);
        ReadyApiCoreModule.getEventBus().post(new ModelItemDeletionMessage(removed));
        flush();
        // Deleting the project closes that editor too: no panel is left to select.
        assertFalse(desktop.selectDesktopPanel(below));
    }

    @Test
    public void reportIsEnabledOnceTheSelectedTestHasRunAndNeedsTheSecureLicence() throws Exception {
        CreateSecurityReportAction report = (CreateSecurityReportAction) SoapUI.getActionRegistry().getAction(CreateSecurityReportAction.class);
        SecurityTest tested = testCase.addNewSecurityTest("Tested");
        // Three scans, so one run makes three requests to the local server and gives three
        // results.
        tested.setSecurityScanCount(3);
        SecurityTest notRun = testCase.addNewSecurityTest("Not run");
        select(tested);
        assertFalse(report.isEnabled());
        // Before the selected test has run, the report action is disabled and has no target.
        assertNull(report.getTargetModelItem());

        int before = requests.get();
        tested.run();
        assertEquals(before + 3, requests.get());
        assertTrue(report.isEnabled());
        assertSame(tested, report.getTargetModelItem());
        assertEquals(3, tested.getModelItemReport().getResults().size());
        // Performing the report shows an error saying a Secure licence is needed.
        report.perform(report.getTargetModelItem(), null);
        assertTrue(errors.get(errors.size() - 1).contains("Secure licence"));

        select(notRun);
        // With a test selected that has not run, the report stays disabled even though another
        // test then runs.
        tested.run();
        assertFalse(report.isEnabled());
    }

    @Test
    public void overviewShowsTheClosedEmptyAndStatisticsStatesAndReloadsUntilClosed() throws Exception {
        SecurityProjectOverviewPanelBuilder builder = injector.getInstance(SecurityProjectOverviewPanelBuilder.class);
        // A project that reports itself closed gets the closed-project panel.
        WsdlProjectPro closed = new WsdlProjectPro(workspace, null) {
            @Override
            public boolean isOpen() {
                return false;
            }
        };
        assertEquals(1, find(builder.buildDesktopPanel(closed).getComponent(), ClosedProjectOverviewPanel.class).size());

        WsdlProjectPro shop = (WsdlProjectPro) ((WorkspaceImpl) workspace).createProject("Empty", new File(dir, "empty-project.xml"));
        WsdlTestCase checkout = shop.addNewTestSuite("Orders").addNewTestCase("Checkout");
        DesktopPanel overview = builder.buildDesktopPanel(shop);
        List<MessageWithActionsPanel> empty = find(overview.getComponent(), MessageWithActionsPanel.class);
        // The first button of the empty-state panel prompts for a name; the queued Cart answers
        // it, and the new test gets one scan per scan type.
        answers.add("Cart");
        find(empty.get(0), JButton.class).get(0).doClick();
        flush();
        assertEquals(SecurityTest.SCAN_TYPES.size(), checkout.getSecurityTestList().get(0).getSecurityScanCount());

        // Added on the event dispatch thread, then flushed so the overview's reload has run.
        SwingUtilities.invokeAndWait(() -> checkout.addNewSecurityTest("Login").setSecurityScanCount(3));
        flush();
        List<String> shown = labels(overview.getComponent());
        assertTrue(shown.containsAll(List.of("Orders - Checkout - Cart", "Orders - Checkout - Login", "3")));
        // The last three labels hold two numbers: 2 tests, and 11 scans, which is Login's 3 plus
        // Cart's scans.
        assertEquals(List.of("2", "11"), shown.subList(shown.size() - 3, shown.size()).stream()
                .filter(s -> s.matches("\\d+")).collect(Collectors.toList()));

        overview.onClose(true);
        // After close, a new test no longer changes the labels.
        checkout.addNewSecurityTest("Late");
        flush();
        assertEquals(shown, labels(overview.getComponent()));
    }

    @Test
    public void groupsListTheirActionsAndTheToolbarRunsCreatesAndSaves() throws Exception {
        SecurityModuleActionListBuilder builder = new SecurityModuleActionListBuilder();
        ActionList projectActions = builder.buildActionList(project);
        assertEquals(List.of("New Security Test", "Scan Defaults", "Create Report", "-", "Run Security Tests", "-", "Remove", "-", "Launch Security TestRunner", "-", "Show Project Overview"), names(projectActions));
        assertEquals("Show Project Overview", projectActions.getDefaultAction().getValue(Action.NAME));
        // Index 2 is Create Report, disabled here.
        assertFalse(projectActions.getActionAt(2).isEnabled());

        ActionList testActions = builder.buildActionList(securityTest);
        // The default action of a security test opens its panel on the module's desktop.
        testActions.getDefaultAction().actionPerformed(null);
        assertTrue(gui.getComponent().getDesktop().selectDesktopPanel(securityTest));

        // Names in mapping order, keeping the trailing spaces of Run.
        assertEquals(List.of("Run  ", "New", "Save", "Scan defaults", "Report"), SoapUI.getActionRegistry()
                .getActionGroup("SecurityModuleToolbarActions").getActionMappings().stream().map(m -> m.getName())
                .collect(Collectors.toList()));
        SecurityTest fresh = testCase.addNewSecurityTest("Fresh");
        fresh.setSecurityScanCount(1);
        select(fresh);
        RunSecurityTestsAction run = (RunSecurityTestsAction) SoapUI.getActionRegistry().getAction(RunSecurityTestsAction.class);
        run.perform(run.getTargetModelItem(), null);
        // The run is waited for by polling hasRun every 50 ms, at most 100 times, about five
        // seconds.
        for (int i = 0; i < 100 && !fresh.hasRun(); i++) {
            Thread.sleep(50);
        }
        assertTrue(fresh.hasRun());

        NewSecurityTestToolbarAction newTest = (NewSecurityTestToolbarAction) SoapUI.getActionRegistry()
                .getAction(NewSecurityTestToolbarAction.class);
        // The prompted name of the new test; after saving, the project file shows it with eight
        // scans.
        answers.add("From toolbar");
        newTest.perform(newTest.getTargetModelItem(), null);
        project.save();
        assertTrue(Files.readString(new File(project.getPath()).toPath()).contains("name=\"From toolbar\" scans=\"8\""));
    }

    @Test
    public void starterPageCreatesATestInThePickedProjectAndImportsTheSample() throws Exception {
        // Imports the sample project, whose first security test has three scans.
        assertTrue(new SecurityModuleSampleCallback().importSecuritySampleProject());
        WsdlProject sample = (WsdlProject) workspace.getProjectByName("Security Sample");
        assertEquals(3, sample.getTestSuiteList().get(0).getTestCaseList().get(0).getSecurityTestList().get(0).getSecurityScanCount());

        // Queued in the order asked: first the project choice, then the test name.
        answers.add(project);
        answers.add("From page");
        new SecurityModuleButtonCallback(workspace, injector.getInstance(com.welvitro.ready.security.actions.NewSecurityTestAction.class))
                .createSecurityTest();
        flush();
        // The new test is the last of the shared test case's security tests.
        assertEquals("From page", testCase.getSecurityTestList().get(testCase.getSecurityTestList().size() - 1).getName());
    }
}
