/*
 * Remote-control bean (the shutdown log calls it a JMX test bean) that drives the running desktop
 * application. It can import, remove and create projects, run actions and tests, show or close
 * item panels, start virts and switch workspaces. Most operations time themselves with a
 * `StopWatch` and return a `GuiDriverResponse` holding elapsed milliseconds, the target's id and
 * name, and any error. Model items are found by id within the workspace captured at construction.
 * Showing a module without an item waits on this object's monitor until the event bus delivers
 * `ModuleDisplayedMessage` to the handler. That handoff depends on the event-bus registration made
 * in the constructor.
 */
package com.welvitro.ready.ui.performance;

import com.eviware.loadui.ui.actions.toolbar.RunAndStopLoadUITestAction;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.impl.WsdlInterfaceFactory;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.support.definition.support.ReadyApiXmlException;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.eviware.soapui.model.mock.GenericMockService;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.model.testsuite.TestRunnable;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.CancelException;
import com.eviware.soapui.support.ModelItemNamer;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.types.StringToObjectMap;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.welvitro.load.impl.LoadUITestUtils;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModuleDisplayedMessage;
import com.welvitro.ready.core.event.ReadyApiEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

import org.apache.commons.lang.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of ReadyApiGuiDriverMBean interface.
 */
@ReadyApiEventHandler
public class ReadyApiGuiDriver implements ReadyApiGuiDriverMBean
{
    public static final Logger logger = LoggerFactory.getLogger( ReadyApiGuiDriver.class );
    /**
     * Milliseconds to wait for a module to be displayed, i.e. 20 seconds.
     */
    private static final int displayModuleTimeout = 20000;
    private final SoapUIProCore soapUICore = SoapUIProCore.getInstance();
    /**
     * Captured once when the bean is created; every id lookup and project operation goes through
     * this instance.
     */
    private Workspace workspace = SoapUI.getWorkspace();
    /**
     * Static, so the flag is shared by all instances. It is reset to false before a module display
     * is requested and set to true by the event handler.
     */
    private static volatile boolean isModuleDisplayed = false;
    /**
     * Set from outside this class; `isRIALoaded()` only reports it.
     */
    public static boolean isRIALoaded = false;

    /**
     * Set from outside this class and passed to the load-test action in `runTest`.
     */
    public static LoadUITestUtils loadUITestUtils;


    public ReadyApiGuiDriver()
    {
        super();
        // Registration lets the `@Handler` method receive `ModuleDisplayedMessage`; `finalize`
        // undoes it.
        ReadyApiCoreModule.getEventBus().register( this );
    }

    public GuiDriverResponse importProject( String url )
    {
        StopWatch sw = new StopWatch();
        sw.start();

        try
        {
            Project project = workspace.importProject( url );
            return makeSuccessResponse( sw, project );
        }
        catch( SoapUIException sue )
        {
            // A failed import has no project to report, so the response carries a null target id
            // and name.
            return makeErrorResponse( sw, null, sue );
        }
    }

    public boolean removeProject( String id )
    {
        // Returns false both for an unknown id and for an id that names something other than a
        // project.
        ModelItem item = getModelItemById( id );
        if( item instanceof Project )
        {
            Project project = ( Project )item;
            workspace.removeProject( project );
            return true;
        }

        return false;
    }

    public void clearWorkspace()
    {
        while( workspace.getProjectCount() > 0 )
        {
            // Always removes index 0, because each removal shifts the remaining projects down
            // until the count reaches zero.
            workspace.removeProject( workspace.getProjectAt( 0 ) );
        }
    }

    public GuiDriverResponse executeAction( String actionId, String modelItemId, String parameter )
    {
        StopWatch sw = new StopWatch();
        sw.start();
        // An empty or null id targets the workspace itself. An unknown id leaves the item null,
        // which is still passed to the action.
        ModelItem item = StringUtils.hasContent( modelItemId ) ? getModelItemById( modelItemId ) : workspace;

        SoapUIAction action = soapUICore.getActionRegistry().getAction( actionId );

        // perform action on the target model item, or on the workspace if no id is given
        try
        {
            // This call is inside the try block, so an unknown action id (null action) ends in the
            // `Throwable` catch and returns an error response instead of propagating.
            action.perform( item, parameter );
        }
        catch( Throwable throwable )
        {
            logger.error( "Couldn't execute action from MBean", throwable );
            return makeErrorResponse( sw, item, throwable );
        }

        return makeSuccessResponse( sw, item );
    }

    public List<String> findModelItemsByName( String parentModelItemId, String name )
    {
        // A null parent id searches the whole workspace, an unknown one finds nothing. The result
        // includes every descendant at any depth, matched by name without regard to case.
        ModelItem parent = parentModelItemId == null ? workspace : getModelItemById( parentModelItemId );
        return parent == null ? new ArrayList<String>() : getIdsForItemsNamed( name, parent );
    }

    /**
     * Depth-first: a matching child is listed before matches among its own descendants. For
     * example, project "A" containing test suite "a", searched for "a", yields the project's id
     * and then the suite's.
     */
    private List<String> getIdsForItemsNamed( String name, ModelItem parent )
    {
        List<String> result = new ArrayList<String>();
        for( ModelItem child : parent.getChildren() )
        {
            if( name.equalsIgnoreCase( child.getName() ) )
            {
                result.add( child.getId() );
            }
            result.addAll( getIdsForItemsNamed( name, child ) );
        }

        return result;
    }

    public GuiDriverResponse showModelItem( String modelItemId )
    {
        return showModelItem( modelItemId, null );
    }

    public GuiDriverResponse showModelItem( final String modelItemId, ReadyApiTool tool )
    {
        String toolName = ( tool == null ) ? null : tool.getId();

        ModelItem item = getModelItemById( modelItemId );

        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        // With no item id, a whole module is displayed. `wait` releases the monitor so the
        // handler's synchronized block can run. The thread wakes on `notify` or after the timeout,
        // and the flag tells those cases apart, turning a timeout into an error response.
        if( modelItemId == null )
        {
            synchronized( this )
            {
                try
                {
                    isModuleDisplayed = false;
                    UISupport.displayModule( toolName );
                    wait( displayModuleTimeout );
                    if( !isModuleDisplayed )
                    {
                        throw new TimeoutException( "Display module timeout." );
                    }
                }
                catch( Exception e )
                {
                    logger.error( "Couldn't display module: " + toolName, e );
                    return makeErrorResponse( stopWatch, item, e );
                }
            }
        }
        else
        {
            // With an id the item is displayed directly, with no wait for confirmation.
            UISupport.displayItem( item, toolName );
        }

        return makeSuccessResponse( stopWatch, item );
    }

    public boolean closeModelItemPanel( String modelItemId )
    {
        try
        {
            ModelItem item = getModelItemById( modelItemId );
            SoapUIDesktop desktop = SoapUI.getDesktop();

            // Returns false when the id is unknown or no desktop exists. Any exception while
            // closing is logged and also yields false.
            if( item != null && desktop != null )
            {
                desktop.closeDesktopPanel( item );
                return true;
            }
        }
        catch( Exception e )
        {
            logger.error( "Couldn't close desktop panel", e );
        }

        return false;
    }

    public boolean startVirt( String modelItemId, String virtName )
    {
        boolean success = false;
        ModelItem item = getModelItemById( modelItemId );
        // Returns true only when the id names a project, a virt with that name exists in it, and
        // `start()` completes without throwing.
        if( item instanceof Project )
        {
            Project project = ( Project )item;
            GenericMockService mockService = findVirt( virtName, project );
            if( mockService != null )
            {
                try
                {
                    mockService.start();
                    success = true;
                }
                catch( Exception e )
                {
                    logger.error( "Error when starting virt [" + virtName + "]", e );
                }
            }
            else
            {
                logger.warn( "Virt {} not found in project {}", virtName, project.getName() );
            }
        }
        else
        {
            logger.warn( "No project found for ID {}", modelItemId );
        }

        return success;
    }

    private GenericMockService findVirt( String virtName, Project project )
    {
        // The first mock-service lookup by name wins; the REST mock-service lookup is tried only
        // when it returns null.
        GenericMockService mockService = project.getMockServiceByName( virtName );
        mockService = ( mockService != null ) ? mockService : project.getRestMockServiceByName( virtName );

        return mockService;
    }

    public GuiDriverResponse runTest( String modelItemId )
    {
        StopWatch sw = new StopWatch();
        sw.start();

        final ModelItem modelItem = getModelItemById( modelItemId );
        if( modelItem == null )
        {
            return makeErrorResponse( sw, null, new Exception( "Model item not found." ) );
        }
        else
        {
            try
            {
                if( modelItem instanceof TestRunnable )
                {
                    ( ( TestRunnable )modelItem ).run( new StringToObjectMap(), false );
                }
                else if( modelItem instanceof LoadUITestPro )
                {
                    // The load test is started on the Swing event thread. This thread therefore
                    // polls the test monitor up to 100 times at 100 ms, about 10 seconds, for the
                    // run to appear.
                    SwingUtilities.invokeLater( new Runnable()
                    {
                        @Override public void run()
                        {
                            new RunAndStopLoadUITestAction( loadUITestUtils, ReadyApiCoreModule.getEventBus() )
                                    .perform( ( LoadTestModelItem )modelItem, null );
                        }
                    } );

                    int counter = 0;
                    while( counter < 100 && SoapUI.getTestMonitor().hasRunningTests() == false )
                    {
                        Thread.sleep( 100 );
                        counter++;
                    }

                    // Still idle after polling means the run never started or finished before the
                    // first check, and both cases are reported as errors.
                    if( SoapUI.getTestMonitor().hasRunningTests() == false )
                    {
                        return makeErrorResponse( sw, modelItem, new Exception( "The load test was not run in 10 seconds after running or stopped too quickly" ) );
                    }
                }
                // Items that are neither kind reach this loop directly. They return success at
                // once if nothing is running, or after any tests already running elsewhere have
                // finished.
                while( SoapUI.getTestMonitor().hasRunningTests() )
                {
                    Thread.sleep( 100 );
                }
            }
            catch( Exception e )
            {
                // Covers failures from `run` as well as `InterruptedException` from the sleeps.
                return makeErrorResponse( sw, modelItem, e );
            }
        }

        return makeSuccessResponse( sw, modelItem );
    }

    private GuiDriverResponse makeSuccessResponse( StopWatch sw, ModelItem item )
    {
        String targetId = item == null ? null : item.getId();
        String targetName = item == null ? null : item.getName();

        // `getTime()` on the running stopwatch gives the milliseconds elapsed since `start()`. A
        // success response differs from an error response only in its null error.
        return new GuiDriverResponse( sw.getTime(), targetId, targetName, null );
    }

    private GuiDriverResponse makeErrorResponse( StopWatch sw, ModelItem item, Throwable error )
    {
        String targetId = item == null ? null : item.getId();
        String targetName = item == null ? null : item.getName();

        return new GuiDriverResponse( sw.getTime(), targetId, targetName, error );
    }

    public GuiDriverResponse loadWorkspace( String workspacePath )
    {
        File workspaceFile = new File( workspacePath );
        StopWatch sw = new StopWatch();
        sw.start();

        try
        {
            workspace.switchWorkspace( workspaceFile );
            // The response's target is the workspace object itself, reporting its id and name
            // after the switch.
            return makeSuccessResponse( sw, workspace );
        }
        catch( SoapUIException e )
        {
            return makeErrorResponse( sw, workspace, e );
        }
    }

    @Override public long getMemoryConsumption()
    {
        // `System.gc()` is only a request, so the figure may still include garbage. The result is
        // used heap in bytes, e.g. 512 MB total minus 200 MB free gives 312 MB.
        System.gc();

        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public void exitReadyApi()
    {
        logger.info( "JMX test bean shutting down Ready! API ..." );
        // The method returns at once, and the process exits about a second later on a separate
        // thread, giving the response time to reach the remote caller.
        Thread worker = new Thread( new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep( 1000 );
                }
                catch( InterruptedException ignore )
                {
                }
                System.exit( 0 );
            }
        } );
        worker.start();
    }

    public boolean isRIALoaded()
    {
        return isRIALoaded;
    }

    public GuiDriverResponse createNewProject( String projectPath, String projectName, DefinitionType definitionType, String definitionLocation )
    {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        // Both the project name and the path are required; either being null or empty returns an
        // error before anything is created.
        if( StringUtils.isNullOrEmpty( projectName ) || StringUtils.isNullOrEmpty( projectPath ) )
        {
            return makeErrorResponse( stopWatch, workspace, new Exception( "New project name is not specified!" ) );
        }

        Project project = null;
        try
        {
            // The project file is the name inside the given directory, e.g. path "/tmp" and name
            // "Demo" give "/tmp/Demo".
            project = workspace.createProject( projectName, new File( projectPath, projectName ) );
        }
        catch( SoapUIException e )
        {
            return makeErrorResponse( stopWatch, workspace, new Exception( "Failed to create the new project!" ) );
        }

        WsdlProject wsdlProject = ( WsdlProject )project;
        // Only WSDL and WADL import a definition; any other type leaves the new project without
        // one.
        switch( definitionType )
        {
            case WSDL:
                try
                {
                    WsdlInterfaceFactory.importWsdl( wsdlProject, definitionLocation, false );
                }
                catch( SoapUIException e )
                {
                    return makeErrorResponse( stopWatch, workspace, new Exception( "Failed to add WSDL definition" ) );
                }
                break;
            case WADL:
                // The REST interface gets a name unique among the project's interfaces, based on
                // "Service". It is added before the import, so both failure branches remove it
                // again, leaving no empty interface behind.
                RestService restService = ( RestService )wsdlProject.addNewInterface( ModelItemNamer.createName( "Service", project.getInterfaceList() ), "rest" );
                UISupport.select( restService );
                try
                {
                    WadlImporter importer = new WadlImporter( restService );
                    importer.initFromWadl( definitionLocation );
                }
                catch( ReadyApiXmlException | CancelException e )
                {
                    wsdlProject.removeInterface( restService );
                    return makeErrorResponse( stopWatch, workspace, new Exception( "Failed to add WADL definition!" ) );
                }
                catch( Exception e )
                {
                    wsdlProject.removeInterface( restService );
                    return makeErrorResponse( stopWatch, workspace, new Exception( "Failed to add WADL definition!" ) );
                }
                break;
            default:
                break;
        }
        // Reached only when no branch returned an error; the new project is then selected and
        // shown.
        UISupport.selectAndShow( project );
        return makeSuccessResponse( stopWatch, wsdlProject );
    }

    private ModelItem getModelItemById( String id )
    {
        return ModelSupport.findModelItemById( id, workspace );
    }

    @Handler
    public void handleModuleWasShownMessage( final ModuleDisplayedMessage moduleDisplayedMessage )
    {
        // Setting the flag and calling `notify` under the same monitor that `showModelItem` waits
        // on is required: `notify` without the lock throws `IllegalMonitorStateException`.
        synchronized( this )
        {
            isModuleDisplayed = true;
            this.notify();
        }

    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // Unregisters from the event bus when the bean is finalized, undoing the constructor's
        // registration.
        ReadyApiCoreModule.getEventBus().unregister( this );
    }

}
