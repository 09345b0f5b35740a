/*
 * Builds StarterPageModule once per class in a Guice injector with the core modules, with its data
 * directory in a new temporary directory. It then checks three things: the API statistics of the
 * workspace described below; the page URL gaining license parameters after a
 * LicenseUpdatedMessage; and, with a display, the backup page's total updating after the sample
 * import. Helpers run calls on the JavaFX thread, search the Swing tree and read private fields by
 * reflection.
 */
package com.welvitro.ready.starterpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.StarterPageDesktopPanel;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.license.events.LicenseUpdatedMessage;
import com.welvitro.ready.ui.starterpage.BackupStarterPages;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javax.swing.JComponent;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The starter page module in an injector as the desktop program builds it, on a workspace of two
 * projects: "Shop" has a REST API with functional, security and load tests and a mock service, a
 * WSDL API with a functional test and a REST API with nothing; "Stock" has a mocked WSDL API.
 */
public class StarterPageModuleTest {
    /**
     * The address the page is expected to have before any license update, with the core version as
     * its only parameter.
     */
    private static final String PAGE_URL = "https://www.starterpages.example/Appindex/ready-starter-pages/base/main-starter-page.html?version="
            + ReadyApiCoreModule.READY_API_VERSION;
    private static Workspace workspace;
    private static StarterPageModuleGui gui;
    private static File dir;

    @BeforeClass
    public static void buildModule() throws Exception {
        dir = Files.createTempDirectory( "starter" ).toFile();
        // Set before the injector is built, so anything that reads the property while building
        // gets the temporary directory.
        System.setProperty( "readyapi.data.dir", dir.getPath() );
        StarterPageModule module = new StarterPageModule();
        Injector injector = Guice.createInjector( new ReadyApiCoreModule(), new SoapUICoreModule(), module );
        // The core object is not kept; only the effects of constructing it on the injector's
        // objects are needed.
        new StandaloneSoapUICore( injector, null );
        workspace = injector.getInstance( Workspace.class );

        WsdlProject shop = ( WsdlProject )workspace.createProject( "Shop", new File( dir, "shop.xml" ) );
        ( ( RestService )shop.addNewInterface( "Pets", "rest" ) ).addNewResource( "Pets", "/pets" );
        ( ( WsdlInterface )shop.addNewInterface( "Calculator", "wsdl" ) ).addNewOperation( "Add" );
        shop.addNewInterface( "Orders", "rest" );
        WsdlTestSuite suite = shop.addNewTestSuite( "Suite" );
        // The security test goes on the test case of the step that step() returns, "List pets",
        // which calls Pets.
        step( suite.addNewTestCase( "List pets" ), "Pets", "rest" ).getTestCase().addNewSecurityTest( "Scan pets" );
        // A second functional test of Pets, so the statistics test shows Pets counted once rather
        // than twice.
        step( suite.addNewTestCase( "List pets again" ), "Pets", "rest" );
        step( suite.addNewTestCase( "Add" ), "Calculator", "soap" );
        LoadUITestPro loadTest = shop.addNewLoadUITest( "Load pets" );
        // The load test refers to its test case by suite and test case names, here "Suite" and
        // "List pets".
        loadTest.setTestSuiteName( "Suite" );
        loadTest.setTestCaseName( "List pets" );
        shop.addNewMockService( "Pet mock", "rest" ).addNewMockOperation( "/pets" );

        WsdlProject stock = ( WsdlProject )workspace.createProject( "Stock", new File( dir, "stock.xml" ) );
        ( ( WsdlInterface )stock.addNewInterface( "Inventory", "wsdl" ) ).addNewOperation( "Count" );
        stock.addNewMockService( "Inventory mock", "soap" ).addNewMockOperation( "Count" );

        // Cast to the concrete gui so its private desktopPanel field can be read later.
        gui = ( StarterPageModuleGui )module.getGui();
    }

    private static HttpTestRequestStep step( WsdlTestCase testCase, String api, String type ) {
        // The step is named after the API, for example "Call Pets", and the interface name ties
        // its request to that API.
        HttpTestRequestStep step = testCase.addTestStep( new HttpTestRequestStep( testCase, "Call " + api, type ) );
        step.getHttpRequest().setInterfaceName( api );
        return step;
    }

    @Test
    public void countsEachApiOncePerKindOfTest() {
        // The statistics test expects a total of 4, Pets, Calculator, Orders and Inventory; Orders
        // has nothing and counts only in the total. It expects Pets and Calculator as functional,
        // Pets alone for load and security, and Pet mock and Inventory mock as the 2 virtualized.
        ApiStatistics stats = new ApiStatisticsCallback( workspace ).getApiStats();
        assertEquals( 4, stats.getTotal() );
        assertEquals( 2, stats.getFunctional() );
        assertEquals( 1, stats.getLoad() );
        assertEquals( 1, stats.getSecurity() );
        assertEquals( 2, stats.getVirtualized() );
    }

    @Test
    public void pageUrlGetsLicenceParametersOnLicenceUpdate() throws Exception {
        JComponent component = gui.getComponent();
        // getComponent is called before the field is read; the field chain reads desktopPanel and
        // then its url.
        assertEquals( PAGE_URL, field( field( gui, "desktopPanel" ), "url" ) );

        // After the post, desktopPanel is read again, and the component must hold exactly that
        // panel's component as its only child.
        ReadyApiCoreModule.getEventBus().post( new LicenseUpdatedMessage() );
        Object desktopPanel = field( gui, "desktopPanel" );
        // The update appends four license-type parameters, each set to Base here.
        assertEquals( PAGE_URL + "&SoapUIProLicenseType=Base&SecureLicenseType=Base&ServiceVLicenseType=Base&loadUILicenseType=Base",
                field( desktopPanel, "url" ) );
        assertEquals( 1, component.getComponentCount() );
        assertSame( ( ( StarterPageDesktopPanel )desktopPanel ).getComponent(), component.getComponent( 0 ) );
    }

    /**
     * Needs a display with GTK for JavaFX: the online address fails, so the backup page shows the
     * statistics, and importing the sample project from the page reloads it.
     */
    @Test
    public void showsBackupPageWithStatisticsAndReloadsOnImportedSample() throws Exception {
        // Skipped without a display, since a JFXPanel cannot be shown.
        Assume.assumeFalse( GraphicsEnvironment.isHeadless() );
        JFXPanel panel = find( gui.getComponent(), JFXPanel.class );
        WebEngine engine = onFx( () -> ( ( WebView )panel.getScene().getRoot() ).getEngine() );
        // A total of 4 on the page matches the count from the statistics test.
        awaitText( engine, "4" );
        assertEquals( BackupStarterPages.MAIN.getURL().toExternalForm(), onFx( engine::getLocation ) );

        // The page's samples object calls the sample callback; true means the import succeeded.
        assertEquals( true, onFx( () -> engine.executeScript( "samples.importStarterSampleProject()" ) ) );
        try {
            // The total rising from 4 to 6 shows the page reloaded with the imported project's
            // APIs counted.
            awaitText( engine, "6" );
        } finally {
            // In finally, so the imported project is removed even if the wait fails and the other
            // tests see the two projects again.
            workspace.removeProject( workspace.getProjectByName( "Starter Sample" ) );
        }
    }

    private static void awaitText( WebEngine engine, String total ) throws Exception {
        // A 60-second deadline, polled every 200 ms, allows about 300 checks.
        long end = System.currentTimeMillis() + 60000;
        // The document and element are read on the JavaFX thread; while the page loads they may be
        // null, which never equals the total, so the loop keeps waiting.
        while( !total.equals( onFx( () -> engine.getDocument() == null || engine.getDocument().getElementById( "total" ) == null ? null
                : engine.getDocument().getElementById( "total" ).getTextContent() ) ) ) {
            // Once the deadline passes, this assertion fails with a message naming the awaited
            // total.
            assertTrue( "page shows " + total + " APIs", System.currentTimeMillis() < end );
            Thread.sleep( 200 );
        }
    }

    private static <T> T onFx( java.util.concurrent.Callable<T> call ) throws Exception {
        // The WebEngine is used on the JavaFX application thread, so the call runs there and its
        // result or throwable comes back through this future.
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater( () -> {
            try {
                result.complete( call.call() );
            } catch( Throwable e ) {
                result.completeExceptionally( e );
            }
        } );
        // Waits at most 30 seconds; get throws TimeoutException when that passes, and
        // ExecutionException wrapping whatever the call threw.
        return result.get( 30, TimeUnit.SECONDS );
    }

    /**
     * Searches depth-first in component order and returns the first instance found, or null when
     * there is none.
     */
    private static <T> T find( Container container, Class<T> type ) {
        for( Component child : container.getComponents() ) {
            if( type.isInstance( child ) )
                return type.cast( child );
            T found = child instanceof Container ? find( ( Container )child, type ) : null;
            if( found != null )
                return found;
        }
        return null;
    }

    private static Object field( Object object, String name ) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses;
        // setAccessible allows reading private fields.
        Field field = object.getClass().getDeclaredField( name );
        field.setAccessible( true );
        return field.get( object );
    }
}
