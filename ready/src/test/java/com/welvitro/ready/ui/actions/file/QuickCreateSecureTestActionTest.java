/*
 * Drives the quick-create security test action end to end against one core, started once for the
 * whole class in a fresh temporary data directory. Wizards are worked like a user would: text
 * fields are filled, then buttons are clicked by their label, and afterwards the shared workspace
 * is inspected. The workspace, the directory and the error list are static and shared by all
 * tests, so project counts are compared before and after within a test rather than against fixed
 * numbers. Definition imports are checked by running the import panel's next step directly and
 * reading the API it leaves in the wizard context.
 */
package com.welvitro.ready.ui.actions.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.readydialog.wizardpanels.URISecureSetupPanel;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.security.SecurityModuleTest;
import com.welvitro.ready.security.view.wizard.SelectApiPanel;
import com.welvitro.ready.security.view.wizard.SelectScansPanel;
import com.welvitro.ready.ui.ImportDefinitionPanel;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The quick start of a security test on a workspace of its own.
 */
public class QuickCreateSecureTestActionTest {
    /**
     * Shared by every test; a test reads its last entry to see the most recent error a wizard
     * reported.
     */
    private static final List<String> errors = new CopyOnWriteArrayList<>();
    private static File dir;
    private static Workspace workspace;

    @BeforeClass
    public static void startCore() throws Exception {
        // The data directory property is set before the injector and core are created, so they are
        // built with it already in place.
        dir = Files.createTempDirectory("quickstart").toFile();
        System.setProperty("readyapi.data.dir", dir.getPath());
        Injector injector = Guice.createInjector(new ReadyApiCoreModule(), new SoapUICoreModule());
        // The core is built only for what its construction does; the reference is not kept.
        new StandaloneSoapUICore(injector, null);
        workspace = injector.getInstance(Workspace.class);
        // Dialogs are replaced for the whole class, so wizard errors do not block and their text
        // is collected in errors.
        UISupport.setDialogs(SecurityModuleTest.answeringDialogs(errors, new ConcurrentLinkedQueue<>()));
    }

    /**
     * Panel classes in wizard order, so an assertion pins the exact sequence of steps.
     */
    private static List<Class<?>> panels(WizardDialog wizard) {
        return wizard.getPanels().stream().map(Object::getClass).collect(Collectors.toList());
    }

    /**
     * Picks the first button whose text equals the label; get() throws when none matches, which
     * fails the test.
     */
    private static void click(WizardDialog wizard, String button) {
        SecurityModuleTest.find(wizard, AbstractButton.class).stream().filter(b -> button.equals(b.getText())).findFirst()
                .get().doClick();
    }

    @Test
    public void theExistingProjectIsOfferedOnceAProjectHasAnInterfaceAndEachOptionHasItsPanels() throws Exception {
        QuickCreateSecureTestAction action = new QuickCreateSecureTestAction();
        WsdlProject project = ((WorkspaceImpl) workspace).createProject("Plain", new File(dir, "plain-project.xml"));
        assertEquals(List.of("Description File", "URL"), action.getQuickStartDialog().getOptions().stream()
                .map(QuickStartOption::getName).collect(Collectors.toList()));
        // The quick start dialog is fetched again after the interface is added, so the third
        // option shows the action reads the workspace each time it builds the dialog.
        project.addNewInterface("Pets", "rest");
        assertEquals(List.of("Description File", "URL", "Ready! API Project"), action.getQuickStartDialog().getOptions()
                .stream().map(QuickStartOption::getName).collect(Collectors.toList()));

        // Only the first panel depends on where the API comes from; every option ends on scan
        // selection.
        assertEquals(List.of(ImportDefinitionPanel.class, SelectScansPanel.class),
                panels(action.getWizardDialog(QuickCreateSecureTestAction.DEFINITION_OPTION)));
        assertEquals(List.of(URISecureSetupPanel.class, SelectScansPanel.class),
                panels(action.getWizardDialog(QuickCreateSecureTestAction.REST_URL_OPTION)));
        assertEquals(List.of(SelectApiPanel.class, SelectScansPanel.class),
                panels(action.getWizardDialog(QuickCreateSecureTestAction.EXISTING_API_OPTION)));
    }

    @Test
    public void finishingTheUrlWizardCreatesASecurityTestWithTheCheckedScans() {
        WizardDialog wizard = new QuickCreateSecureTestAction().getWizardDialog(QuickCreateSecureTestAction.REST_URL_OPTION);
        // The URL goes into the first text field of the first panel.
        SecurityModuleTest.find(wizard.getPanels().get(0), JTextField.class).get(0).setText("http://localhost:8089/pets");
        click(wizard, "Next");
        // All scans are cleared first so that Finish has to be refused.
        List<JCheckBox> scans = SecurityModuleTest.find(wizard.getPanels().get(1), JCheckBox.class);
        scans.forEach(box -> box.setSelected(false));
        click(wizard, "Finish");
        // get throws on an empty list, so this also fails when no error was shown; the wizard
        // stays open for the next Finish.
        assertTrue(errors.get(errors.size() - 1).contains("at least one scan"));
        // The first and third boxes are checked, so the finished test must hold two scans.
        scans.get(0).setSelected(true);
        scans.get(2).setSelected(true);
        click(wizard, "Finish");

        WsdlProject project = (WsdlProject) workspace.getProjectByName("localhost");
        RestService api = (RestService) project.getInterfaceList().get(0);
        assertEquals("http://localhost:8089", api.getEndpoint());
        WsdlTestCase testCase = project.getTestSuiteList().get(0).getTestCaseList().get(0);
        assertEquals("/pets", ((HttpTestRequestStep) testCase.getTestStepList().get(0)).getHttpRequest().getPath());
        assertEquals(2, testCase.getSecurityTestList().get(0).getSecurityScanCount());
    }

    @Test
    public void aCancelledWizardLeavesNoProjectAndProjectsGetFilesOfTheirOwn() {
        WsdlProject first = wizardProject("http://127.0.0.1:9/pets", "Finish");
        // Counted after the first wizard has finished, so the check below is about the cancelled
        // wizard alone.
        int projects = workspace.getProjectCount();
        // Going back and forward again before cancelling must not leave a project behind either.
        WsdlProject cancelled = wizardProject("http://127.0.0.1:9/cancelled", "Back", "Next", "Cancel");
        assertEquals(projects, workspace.getProjectCount());
        assertTrue(workspace.getProjectList().contains(first));
        // Each project has a path of its own, and only the finished one is written to disk.
        assertNotEquals(first.getPath(), cancelled.getPath());
        assertTrue(new File(first.getPath()).exists());
        assertFalse(new File(cancelled.getPath()).exists());
    }

    private static WsdlProject wizardProject(String url, String... buttons) {
        WizardDialog wizard = new QuickCreateSecureTestAction().getWizardDialog(QuickCreateSecureTestAction.REST_URL_OPTION);
        SecurityModuleTest.find(wizard.getPanels().get(0), JTextField.class).get(0).setText(url);
        click(wizard, "Next");
        // The project that Next creates is taken to be the last one in the workspace; it is held
        // before the other buttons are clicked so it can still be inspected after a cancel.
        WsdlProject project = (WsdlProject) workspace.getProjectAt(workspace.getProjectCount() - 1);
        for (String button : buttons) {
            click(wizard, button);
        }
        return project;
    }

    @Test
    public void definitionsOfEachKindGiveTheirOperationsOrResources() throws Exception {
        // Three small definitions, one each of WSDL, WADL and OpenAPI, are written into the
        // temporary directory.
        File wsdl = new File(dir, "calc.wsdl");
        Files.writeString(wsdl.toPath(), "<definitions name='Calc' xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:s="
                + "'http://schemas.xmlsoap.org/wsdl/soap/'><portType><operation name='Add'/><operation name='Sub'/></portType>"
                + "<binding><operation name='Add'><s:operation soapAction='urn:Add'/></operation></binding><service><port>"
                + "<s:address location='http://localhost:9/calc'/></port></service></definitions>");
        File wadl = new File(dir, "shop.wadl");
        Files.writeString(wadl.toPath(), "<application xmlns='http://wadl.dev.java.net/2009/02'><resources base='http://localhost:9'>"
                + "<resource path='items'><method name='GET'/><resource path='{id}'><method name='DELETE'/></resource></resource>"
                + "</resources></application>");
        File openApi = new File(dir, "pets.json");
        Files.writeString(openApi.toPath(), "{\"info\":{\"title\":\"Pet API\"},\"servers\":[{\"url\":\"http://localhost:9/v1\"}],"
                + "\"paths\":{\"/pets\":{\"get\":{},\"post\":{},\"parameters\":[]}}}");

        WsdlInterface calc = (WsdlInterface) definition(wsdl);
        assertEquals(List.of("Calc", "http://localhost:9/calc", "Add", "Sub"), List.of(calc.getName(), calc.getEndpoint(),
                calc.getOperationList().get(0).getName(), calc.getOperationList().get(1).getName()));
        RestService shop = (RestService) definition(wadl);
        // Only Add has a soapAction in the binding, so Sub's action comes back as the empty
        // string.
        assertEquals(List.of("urn:Add", ""), List.of(calc.getOperationList().get(0).getAction(),
                calc.getOperationList().get(1).getAction()));
        // The generated request puts an empty Add element directly in the SOAP body.
        assertTrue(calc.getOperationList().get(0).getRequestList().get(0).getRequestContent().contains("<soapenv:Body>\n      <Add/>"));
        // The WADL nests the {id} resource under items, so the DELETE request's path joins both as
        // "items/{id}".
        RestMethod delete = shop.getOperationList().get(0).getChildResourceList().get(0).getRestMethodList().get(0);
        assertEquals(List.of("DELETE", "items/{id}"), List.of(delete.getMethod(), delete.getRequestList().get(0).getPath()));
        RestService pets = (RestService) definition(openApi);
        // The OpenAPI title becomes the service name, the server URL its endpoint, and get and
        // post become GET and POST in that order.
        assertEquals(List.of("Pet API", "http://localhost:9/v1", "GET", "POST"), List.of(pets.getName(), pets.getEndpoint(),
                pets.getOperationList().get(0).getRestMethodList().get(0).getMethod(),
                pets.getOperationList().get(0).getRestMethodList().get(1).getMethod()));
    }

    /**
     * Runs the import panel on the file's path and returns whatever it put in the context under
     * the API key.
     */
    private static Object definition(File file) {
        ImportDefinitionPanel panel = new ImportDefinitionPanel();
        SecurityModuleTest.find(panel, JTextField.class).get(0).setText(file.getPath());
        Map<String, Object> context = new HashMap<>();
        // next must accept the file; a false result fails the test before the context is read.
        assertTrue(panel.next(context));
        return context.get(WizardStepPanel.API);
    }
}
