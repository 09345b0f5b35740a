/*
 * Drives the registered GUI driver only through the platform MBean server, by operation name with
 * string arguments, and checks the open data it returns: project import and lookup by name,
 * project creation from WSDL and WADL, running a test case and a load test against a local HTTP
 * server, and starting a REST virtual service. The driver is registered once for the class, and
 * each test starts from a cleared workspace.
 */
package com.welvitro.ready;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.ReadyAPISoapUICoreModule;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.google.inject.Guice;
import com.sun.net.httpserver.HttpServer;
import com.welvitro.ready.core.ReadyApiCoreModule;

import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The GUI driver as the program registers it, called through the platform MBean server.
 */
public class GuiDriverTest {
    private static File dir;

    @BeforeClass
    public static void register() throws Exception {
        // The data folder property is set before the injector is made and the driver is
        // registered.
        dir = Files.createTempDirectory("driver").toFile();
        System.setProperty("readyapi.data.dir", dir.getPath());
        ReadyApiMain.registerGuiDriver(Guice.createInjector(new ReadyApiCoreModule(), new ReadyAPISoapUICoreModule(), new LoadUIUIModule()));
    }

    /**
     * Clearing before each test leaves only that test's projects for the name lookups.
     */
    @Before
    public void clear() throws Exception {
        call("clearWorkspace");
    }

    private static Object call(String operation, Object... args) throws Exception {
        // Every argument is declared as a String, so operations are called only with string or
        // null arguments; the server matches the operation by its name and this signature.
        String[] signature = new String[args.length];
        Arrays.fill(signature, String.class.getName());
        return ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(ReadyApiMain.GUI_DRIVER), operation, args, signature);
    }

    private static String write(String name, String content) throws Exception {
        // Writes the content to a file in the data folder and returns that file's path.
        return Files.writeString(new File(dir, name).toPath(), content).toString();
    }

    private static CompositeData importShop(int serverPort, int mockPort) throws Exception {
        // The test step calls serverPort and the mock listens on mockPort, each filled in by
        // String.format; callers that use neither pass 1. The load test runs the test case with 2
        // users for 1 second.
        return (CompositeData) call("importProject", write("shop.xml", String.format("<project name=\"Shop\"><testSuite name=\"Suite\">"
                + "<testCase name=\"Get pets\"><testStep type=\"rest\" name=\"Get\" endpoint=\"http://127.0.0.1:%d\" method=\"GET\" path=\"/pets\"/>"
                + "</testCase></testSuite><mockService type=\"rest\" name=\"Pet mock\" port=\"%d\" path=\"/shop\"><mockOperation name=\"/pets\">"
                + "<mockResponse name=\"Cats\" status=\"201\"><content>[\"cat\"]</content></mockResponse></mockOperation></mockService>"
                + "<loadTest name=\"Load\" testSuite=\"Suite\" testCase=\"Get pets\" users=\"2\" time=\"1\"/></project>", serverPort, mockPort)));
    }

    @Test
    public void importedProjectItemsAreFoundByNameInAnyCase() throws Exception {
        CompositeData project = importShop(1, 1);
        assertEquals("Shop", project.get("targetName"));
        assertNull(project.get("error"));
        // Names match ignoring case; a null parent id searches the whole workspace, and the
        // project's id finds the same single item.
        String[] ids = (String[]) call("findModelItemsByName", null, "GET PETS");
        assertEquals(1, ids.length);
        assertArrayEquals(ids, (String[]) call("findModelItemsByName", project.get("targetId"), "get pets"));
        // A missing file comes back as an error field rather than a thrown exception.
        assertTrue(((String) ((CompositeData) call("importProject", "nothing.xml")).get("error")).endsWith("Could not import project [nothing.xml]"));
    }

    @Test
    public void newProjectImportsAWsdlAndDropsTheServiceOfABadWadl() throws Exception {
        String wsdl = write("calc.wsdl", "<definitions name=\"Calc\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\"><portType name=\"P\">"
                + "<operation name=\"Add\"/><operation name=\"Sub\"/></portType></definitions>");
        // Creates the project in a folder named after it under the data folder and imports the
        // WSDL's operations, so Sub can be found.
        CompositeData created = (CompositeData) call("createNewProject", dir.getPath(), "Calc", "WSDL", wsdl);
        assertNull(created.get("error"));
        assertTrue(new File(dir, "Calc").exists());
        assertEquals(1, ((String[]) call("findModelItemsByName", created.get("targetId"), "Sub")).length);

        String wadl = write("bad.wadl", "<application xmlns=\"http://wadl.dev.java.net/2009/02\"/>");
        // A WADL with no resources fails: the error names the failure and project Bad remains with
        // no service under it.
        CompositeData bad = (CompositeData) call("createNewProject", dir.getPath(), "Bad", "WADL", wadl);
        assertEquals("java.lang.Exception: Failed to add WADL definition!", bad.get("error"));
        assertEquals(0, SoapUI.getWorkspace().getProjectByName("Bad").getChildren().size());
        // An empty project name is reported as an error.
        assertEquals("java.lang.Exception: New project name is not specified!",
                ((CompositeData) call("createNewProject", dir.getPath(), "", "WSDL", wsdl)).get("error"));
    }

    @Test
    public void testCaseAndLoadTestRunAgainstTheServer() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the handler counts calls and answers 200 with
        // no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pets", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            importShop(server.getAddress().getPort(), 1);
            CompositeData run = (CompositeData) call("runTest", ((String[]) call("findModelItemsByName", null, "Get pets"))[0]);
            assertEquals("Get pets", run.get("targetName"));
            assertNull(run.get("error"));
            // The test case's one REST step makes exactly one request.
            assertEquals(1, requests.get());
            run = (CompositeData) call("runTest", ((String[]) call("findModelItemsByName", null, "Load"))[0]);
            assertNull(run.get("error"));
            // The 1 second load test reports at least 1000 ms, and the count passing 2 means it
            // made at least two requests on top of the first run's one.
            assertTrue((Long) run.get("time") >= 1000);
            assertTrue(requests.get() > 2);
            // An unknown id gives an error instead of a run.
            assertEquals("java.lang.Exception: Model item not found.", ((CompositeData) call("runTest", "none")).get("error"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startedVirtAnswersOverHttp() throws Exception {
        int port;
        // A free port is found by binding port 0 and closing the socket before the mock takes the
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String projectId = (String) importShop(1, port).get("targetId");
        assertTrue((Boolean) call("startVirt", projectId, "Pet mock"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/shop/pets").openConnection();
            // The mock path /shop plus the operation /pets returns the configured status 201 and
            // body; other paths get 404.
            assertEquals(201, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                assertEquals("[\"cat\"]", new String(in.readAllBytes()));
            }
            assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/shop/dogs").openConnection()).getResponseCode());
        } finally {
            ((AbstractMockService) SoapUI.getWorkspace().getProjectByName("Shop").getRestMockServiceByName("Pet mock")).stop();
        }
        // An unknown mock name returns false rather than an error.
        assertEquals(false, call("startVirt", projectId, "No mock"));
    }
}
