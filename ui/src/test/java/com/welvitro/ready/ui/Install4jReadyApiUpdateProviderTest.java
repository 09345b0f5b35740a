/*
 * Checks the update provider end to end against a local HTTP server, and checks the version
 * ordering it relies on. One server per class, on a free loopback port, returns the static
 * descriptor string, or 503 with no body while descriptor is null. Its address is set as the
 * readyapi.update.url system property before the injector builds the provider. Before each test
 * the host's dialogs are replaced by recorders that log every message into shown and answer option
 * prompts with choice.
 */
package com.welvitro.ready.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.settings.VersionUpdateSettings;
import com.eviware.soapui.support.UISupport;
import com.eviware.x.dialogs.XDialogs;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpServer;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.ui.NewReadyApiVersionAvailableDialog.ReadyApiUpdateDialogResult;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Install4jReadyApiUpdateProviderTest {
    /**
     * As a class rule it exists before startUpdateServer runs and is deleted after all tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static HttpServer server;
    /**
     * Written by the test thread and read on the server's handler thread, hence volatile.
     */
    private static volatile String descriptor;
    private static Injector injector;
    private static ReadyApiUpdateProvider provider;
    private static XDialogs dialogs;
    /**
     * JUnit builds a new instance for each test, so shown starts empty and choice starts at -1,
     * which the version dialog turns into Cancel.
     */
    private final List<String> shown = new ArrayList<>();
    private int choice = -1;

    @BeforeClass
    public static void startUpdateServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/updates.xml", exchange -> {
            byte[] body = descriptor == null ? new byte[0] : descriptor.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server that no body follows, which covers the 503 case and
            // an empty descriptor.
            exchange.sendResponseHeaders(descriptor == null ? 503 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("readyapi.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/updates.xml");
        SoapUICore core = new SoapUIProCore(null, true, new File(folder.getRoot(), "settings.xml").getPath());
        Workspace workspace = new WorkspaceImpl(new File(folder.getRoot(), "workspace.xml"));
        injector = Guice.createInjector(new ReadyApiCoreModule(), binder -> {
            binder.bind(ReadyApiUi.class).toInstance(new ReadyApiUi() {
                public void runReadyApi() {
                }

                public void shutdown(boolean relaunch) {
                }
            });
            binder.bind(SoapUICore.class).toInstance(core);
            binder.bind(Workspace.class).toInstance(workspace);
        });
        provider = injector.getInstance(Install4jReadyApiUpdateProvider.class);
        dialogs = UISupport.getDialogs();
    }

    @AfterClass
    public static void stopUpdateServer() {
        server.stop(0);
        UISupport.setDialogs(dialogs);
    }

    @Before
    public void recordDialogs() {
        UISupport.setDialogs(new XDialogs() {
            public void showErrorMessage(String message) {
                shown.add("error: " + message);
            }

            public void showInfoMessage(String message, String title) {
                shown.add("info: " + message);
            }

            public boolean confirm(String question, String title) {
                return false;
            }

            public int chooseOption(String message, String title, String... options) {
                shown.add("choose: " + message);
                return choice;
            }
        });
    }

    /**
     * Builds a descriptor with one entry per version, in the given order; entries("1.2.0") gives
     * one entry whose comment is Fixes in 1.2.0, which the offer test looks for in the message.
     */
    private static String entries(String... versions) {
        StringBuilder xml = new StringBuilder("<updateDescriptor>");
        for (String version : versions) {
            xml.append("<entry newVersion=\"").append(version).append("\"><comment>Fixes in ").append(version).append("</comment></entry>");
        }
        return xml.append("</updateDescriptor>").toString();
    }

    @Test
    public void versionsCompareByNumberThenRelease() {
        ReadyApiVersionInfo info = new ReadyApiVersionInfo("1.0.0");
        // Numbers compare as numbers: 9 < 10 decides, although "9" sorts after "10" as text.
        assertTrue(info.compare(new ReadyApiVersionInfo("1.9.2"), new ReadyApiVersionInfo("1.10.0")) < 0);
        assertEquals(0, info.compare(new ReadyApiVersionInfo("1.2"), new ReadyApiVersionInfo("1.2.0")));
        assertTrue(info.compare(new ReadyApiVersionInfo("1.2.0-SNAPSHOT"), new ReadyApiVersionInfo("1.2.0")) < 0);
        assertTrue(info.compare(new ReadyApiVersionInfo("2.0.0-m2"), new ReadyApiVersionInfo("1.9.9")) > 0);
    }

    @Test
    public void saysWhenNothingIsNewerOrTheServerIsUnreachable() {
        // One entry is older and one equals the running version, so nothing is offered and only
        // the info message is expected.
        descriptor = entries("0.9.0", ReadyApiCoreModule.READY_API_VERSION);
        provider.showUpdateStatus();
        descriptor = null;
        provider.showUpdateStatus();
        assertEquals(2, shown.size());
        assertEquals("info: You are using the latest accessible release of Ready! API", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).startsWith("error: The update server is unreachable"));
    }

    @Test
    public void aNewerVersionIsOfferedAndADelayPostponesTheNextCheck() {
        // 1.2.0 is the highest entry but not the last one, so the test expects the highest entry,
        // not the last, to be offered.
        descriptor = entries("1.0.0", "1.2.0", "1.1.5");
        // Button index and ordinal agree in the dialog, so ordinal 2 picks Remind Me in 3 Days.
        choice = ReadyApiUpdateDialogResult.Delay_3Days.ordinal();
        // Taken before the check, so NextAU minus now is at least three days; the extra 60000 ms
        // allow for the time the check itself takes.
        long now = System.currentTimeMillis();
        provider.showUpdateStatus();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("1.2.0 is available") && shown.get(0).contains("Fixes in 1.2.0"));
        long delay = SoapUI.getSettings().getLong("NextAU", 0) - now;
        assertTrue(delay >= TimeUnit.DAYS.toMillis(3) && delay < TimeUnit.DAYS.toMillis(3) + 60000);
        assertTrue(SoapUI.getSettings().getBoolean(VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE));
    }

    @Test
    public void theBackgroundCheckWaitsUntilNextAUThenOffersANewerVersion() throws Exception {
        descriptor = entries("1.3.0");
        // The provider is also a Thread: run is called on this thread, and start runs it on a new
        // one.
        Thread check = (Thread) injector.getInstance(Install4jReadyApiUpdateProvider.class);
        SoapUI.getSettings().setLong("NextAU", System.currentTimeMillis() + 60000);
        check.run();
        assertEquals(0, shown.size());
        SoapUI.getSettings().setLong("NextAU", System.currentTimeMillis());
        // join waits for the check to end and makes its additions to shown visible to this thread
        // before the asserts.
        check.start();
        check.join();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("1.3.0 is available"));
    }
}
