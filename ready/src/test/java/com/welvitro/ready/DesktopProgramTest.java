/*
 * Starts the desktop program in several ways and checks what the user sees: the main window's
 * module buttons and menus, module toolbars whose licensed buttons follow the selection, a
 * disabled Secure module that offers to enable itself, and a restart request that shuts down only
 * once the workspace closes. Tests swap in scripted dialogs and a bus listener through answer, and
 * restore puts both back after each test. A temporary data folder, set once for the class as a
 * system property, holds every file the tests write.
 */
package com.welvitro.ready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.security.SecurityTestCreator;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.preferences.UserPreferences;
import com.eviware.x.dialogs.XDialogs;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.apis.ApisModule;
import com.welvitro.ready.apis.toolbar.ApisModuleToolbarActionGroup;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.event.ModuleDisplayedMessage;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.module.SimpleReadyApiDisplayDispatcher;
import com.welvitro.ready.emptymodule.secure.EmptySecureModule;
import com.welvitro.ready.messages.RestartRequestedMessage;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.ready.security.actions.toolbar.SecurityModuleToolbarActionGroup;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.style.disabled.LicensedButton;
import com.welvitro.ready.ui.style.links.ActivateTrialLink;
import com.welvitro.ready.ui.swing.SwingReadyApiUi;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The desktop program as its start joins it: the main window, the module toolbars, a disabled
 * module and the restart.
 */
public class DesktopProgramTest {
    /**
     * Temporary data folder shared by every test; its path is also the readyapi.data.dir property.
     */
    private static File dir;
    /**
     * Texts given to the scripted dialogs, in arrival order: errors, infos and confirm questions
     * alike.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Restart titles and displayed module ids, collected while the listener is registered.
     */
    private final List<Object> posted = new ArrayList<>();
    /**
     * Its Handler methods are found by the mbassy bus; it is registered in answer and removed in
     * restore.
     */
    private final Object listener = new Object() {
        @Handler
        public void restart(RestartRequestedMessage message) {
            posted.add(message.getTitle());
        }

        @Handler
        public void displayed(ModuleDisplayedMessage message) {
            posted.add(message.getModuleId());
        }
    };
    /**
     * The dialogs in place when this test instance was made, put back by restore.
     */
    private final XDialogs dialogs = UISupport.getDialogs();

    @BeforeClass
    public static void dataFolder() throws Exception {
        // Set before any test builds an injector, so every test of the class sees the same folder
        // path.
        dir = Files.createTempDirectory("desktop").toFile();
        System.setProperty("readyapi.data.dir", dir.getPath());
    }

    /**
     * Registers the listener and installs dialogs that record every message and answer every
     * confirm with the given value; restore undoes both.
     */
    private void answer(boolean yes) {
        ReadyApiCoreModule.getEventBus().register(listener);
        UISupport.setDialogs(new XDialogs() {
            public void showErrorMessage(String message) {
                messages.add(message);
            }

            public void showInfoMessage(String message, String title) {
                messages.add(message);
            }

            public boolean confirm(String question, String title) {
                messages.add(question);
                return yes;
            }
        });
    }

    @After
    public void restore() {
        UISupport.setDialogs(dialogs);
        ReadyApiCoreModule.getEventBus().unregister(listener);
    }

    @Test
    public void startShowsTheModulesInMenuOrderWithTheStarterPageActive() throws Exception {
        // Skipped rather than failed where no display is available, since a real window is opened.
        Assume.assumeFalse("needs a display", UISupport.isHeadless());
        new UserPreferences().setModuleEnabled("ServiceV", false);
        SwingReadyApiUi ui = (SwingReadyApiUi) ReadyApiMain.createInjector(new String[0]).getInstance(ReadyApiUi.class);
        JFrame[] frame = new JFrame[1];
        // Fetched on the event dispatch thread; the one-element array carries the window out of
        // the lambda, which can only capture effectively final locals.
        SwingUtilities.invokeAndWait(() -> frame[0] = ui.getMainWindow());
        assertEquals("Ready! API 1.0.0", frame[0].getTitle());
        // Module switch buttons are the toolbar buttons that are not LicensedButton, since module
        // toolbar actions are built as licensed buttons; find walks depth first, so they come in
        // toolbar order.
        List<AbstractButton> modules = find(frame[0].getContentPane(), AbstractButton.class).filter(b -> b.getParent() instanceof JToolBar
                && !(b instanceof LicensedButton)).collect(Collectors.toList());
        assertEquals(Arrays.asList("Starter Page", "Projects", "Secure", "Virtualization"),
                modules.stream().map(AbstractButton::getText).collect(Collectors.toList()));
        // Index 0 is the starter page, active right after start.
        assertTrue(modules.get(0).isSelected());
        assertEquals(Arrays.asList("File", "Help"), Arrays.stream(frame[0].getJMenuBar().getComponents())
                .map(c -> ((AbstractButton) c).getText()).collect(Collectors.toList()));
        // Index 2 is Secure; clicking it selects it and shows exactly one trial link in the
        // window.
        SwingUtilities.invokeAndWait(() -> modules.get(2).doClick());
        assertTrue(modules.get(2).isSelected());
        assertEquals(1, find(frame[0].getContentPane(), ActivateTrialLink.class).count());
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }

    @Test
    public void unlicensedModuleToolbarOffersTheTrialAndItsButtonsRefuse() throws Exception {
        // Confirms are answered yes; the messages list then holds only what the click below
        // produces.
        answer(true);
        // Declaring the set binder with no bindings still lets Guice inject an empty set of
        // modules; the display dispatcher is bound to the simple one.
        Injector injector = Guice.createInjector(new ReadyApiCoreModule(), new SoapUICoreModule(), new SecurityModule(), binder -> {
            Multibinder.newSetBinder(binder, ReadyApiModule.class);
            binder.bind(ReadyApiDisplayDispatcher.class).to(SimpleReadyApiDisplayDispatcher.class);
        });
        new StandaloneSoapUICore(injector, null);
        // Both toolbar groups must be in the action registry before the toolbars are built, since
        // the toolbar component registry gives no group for an id the action registry does not
        // hold.
        SoapUI.getActionRegistry().register(SecurityModuleToolbarActionGroup.class);
        SoapUI.getActionRegistry().register(ApisModuleToolbarActionGroup.class);
        ReadyApiToolbarBuilder builder = injector.getInstance(ReadyApiToolbarBuilder.class);
        WsdlProject project = ((WorkspaceImpl) SoapUI.getWorkspace()).createProject("Shop", new File(dir, "shop-project.xml"));
        // A REST request under project Shop; selecting it is what enables Send below.
        RestRequest request = ((RestService) project.addNewInterface("Pets", "rest")).addNewResource("Pets", "/pets")
                .addNewMethod("GET", "GET").addNewRequest("List pets");

        JToolBar secure = builder.buildToolBar(new SecurityModule(), "SecurityModuleToolbarActions");
        JToolBar apis = builder.buildToolBar(new ApisModule(), "ApisModuleToolbarComponents");
        assertEquals(1, find(secure, ActivateTrialLink.class).count());
        assertEquals(0, find(apis, ActivateTrialLink.class).count());
        LicensedButton newSecurityTest = button(secure, "New");
        // Button texts are matched exactly, including the two trailing spaces of Send.
        LicensedButton send = button(apis, "Send  ");
        assertFalse(send.isEnabled());

        // select waits on the event queue, so the enabled state is read after the selection has
        // been handled.
        select(request);
        assertTrue(send.isEnabled());
        assertTrue(newSecurityTest.isEnabled());
        // New asks for a trial this build cannot start: the only dialog text is the refusal, and
        // no security item is added to the project.
        SwingUtilities.invokeAndWait(newSecurityTest::doClick);
        assertEquals(Arrays.asList("No trial of [Secure] can be started: this build holds no licence and can get none."), messages);
        assertEquals(0, SoapUI.getWorkspace().getProjectList().get(0).getChildren().stream()
                .filter(i -> i.getClass().getSimpleName().contains("Security")).count());
        select(project);
        assertFalse(send.isEnabled());
    }

    @Test
    public void disabledSecurityModuleOffersToEnableItAndToRestart() throws Exception {
        // Written before the injector is made; the assertion below shows the empty Secure module
        // then starts disabled.
        new UserPreferences().setModuleEnabled(SecurityModule.ID, false);
        answer(true);
        EmptySecureModule module = new EmptySecureModule();
        Injector injector = Guice.createInjector(new ReadyApiCoreModule(), module);
        assertFalse(module.isEnabled());
        // Asking the bound creator for a security test while the module is disabled offers to
        // enable it; with confirm answering yes the preference turns on and exactly one restart
        // request, titled Enable Secure, is posted.
        injector.getInstance(SecurityTestCreator.class).createSecurityTest(null);
        assertTrue(new UserPreferences().isModuleEnabled(SecurityModule.ID));
        assertEquals(Arrays.asList("Enable Secure"), posted);
    }

    @Test
    public void restartRequestSavesAndEndsInARelaunchingShutdown() throws Exception {
        // Restart flags passed to the overridden shutdown, which records them instead of ending
        // the program.
        List<Boolean> shutdowns = new ArrayList<>();
        // Mutable holder read by the workspace's onClose, so the test can change the close result
        // between posts.
        SaveStatus[] status = {SaveStatus.CANCELLED};
        // Settings go to a file in the data folder; the last assertion checks that it was written.
        new StandaloneSoapUICore(null, new File(dir, "settings.xml").getPath());
        SwingReadyApiUi ui = new SwingReadyApiUi(product(), null, new WorkspaceImpl(new File(dir, "ws.xml")) {
            @Override
            public SaveStatus onClose() {
                return status[0];
            }
        }, null, null, null, null) {
            @Override
            public void shutdown(boolean doRestart) {
                shutdowns.add(doRestart);
            }
        };
        // Registering the ui lets its handler receive the restart requests below; it is
        // unregistered before asserting.
        ReadyApiCoreModule.getEventBus().register(ui);
        ReadyApiCoreModule.getEventBus().post(new RestartRequestedMessage("Restart"));
        assertTrue(shutdowns.isEmpty());
        status[0] = SaveStatus.SUCCESS;
        // A cancelled close gave no shutdown; once the close succeeds exactly one shutdown
        // follows, asking for a relaunch.
        ReadyApiCoreModule.getEventBus().post(new RestartRequestedMessage("Restart"));
        ReadyApiCoreModule.getEventBus().unregister(ui);
        assertEquals(Arrays.asList(true), shutdowns);
        assertTrue(new File(dir, "settings.xml").exists());
    }

    private static ProductInfo product() {
        return new ProductInfo() {
            public String getName() {
                return "Ready! API";
            }

            public String getVersion() {
                return "1.0.0";
            }
        };
    }

    private static void select(ModelItem item) throws Exception {
        // The empty task runs only after tasks queued before it, so handlers that moved their work
        // onto the event queue have finished.
        ReadyApiCoreModule.getEventBus().post(new ModelItemSelectionMessage(item, DesktopProgramTest.class));
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    private static LicensedButton button(JToolBar toolBar, String name) {
        // First licensed button with exactly this text; get throws if the toolbar has none.
        return find(toolBar, LicensedButton.class).filter(b -> name.equals(b.getText())).findFirst().get();
    }

    private static <T> Stream<T> find(Component component, Class<T> type) {
        // Depth first: the component itself, if of the type, comes before everything inside it,
        // and children follow in container order.
        Stream<T> self = type.isInstance(component) ? Stream.of(type.cast(component)) : Stream.empty();
        return component instanceof java.awt.Container ? Stream.concat(self, Arrays.stream(((java.awt.Container) component)
                .getComponents()).flatMap(c -> find(c, type))) : self;
    }
}
