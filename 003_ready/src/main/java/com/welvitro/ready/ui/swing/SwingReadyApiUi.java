/*
 * Builds the main application window lazily from injected collaborators, shows it, and later shuts
 * the process down, optionally starting a new process first. The constructor supplies the
 * collaborators, and setModules supplies the module set, kept sorted by menu position for the
 * window builder. getMainWindow builds the frame once, hands it and the dialog and display
 * services to UISupport, and activates the starter page module; runReadyApi makes that frame
 * visible. Closing the window calls the exit action; shutdown disposes the frame, closes the
 * lifecycle manager under a time limit, may relaunch, and then calls System.exit(0).
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.actions.SoapUIPreferencesAction;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.ProSwingDialogs;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.netflix.governator.lifecycle.LifecycleManager;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.utils.TimeLimitedCodeBlock;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.actions.file.ExitAction;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;
import com.welvitro.ready.util.ReadyTools;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Swing implementation of ReadyApiUi.
 */
@Singleton
public class SwingReadyApiUi implements ReadyApiUi
{

	@ReadyApiLogger
	Logger logger;

	/**
	 * Read once from ProductInfo at construction and used in the window title and in the start and
	 * shutdown log lines.
	 */
	private String readyApiVersion;
	private ReadyApiDisplayDispatcher displayDispatcher;
	private Workspace workspace;
	private final LifecycleManager lifecycleManager;
	private ReadyApiToolbarBuilder readyApiToolbarBuilder;
	private ExitAction exitAction;
	private ModuleLicenseMapper licenseMapper;
	private ReadyApiUiBuilder readyApiUiBuilder;
	/**
	 * Null until the first getMainWindow call builds it; shutdown and the Mac key handler read
	 * this field directly.
	 */
	private JFrame mainWindow;
	/**
	 * Modules in ascending menu position, set by setModules; buildMainWindow passes this list to
	 * the window builder, so setModules must have run before the window is built.
	 */
	private List<ReadyApiModule> modules;

	@Inject
	public SwingReadyApiUi( ProductInfo productInfo, ReadyApiDisplayDispatcher displayDispatcher,
			Workspace workspace, LifecycleManager lifecycleManager,
			ReadyApiToolbarBuilder readyApiToolbarBuilder, ExitAction exitAction, ModuleLicenseMapper licenseMapper )
	{
		this.readyApiVersion = productInfo.getVersion();
		this.displayDispatcher = displayDispatcher;
		this.workspace = workspace;
		this.lifecycleManager = lifecycleManager;
		this.readyApiToolbarBuilder = readyApiToolbarBuilder;
		this.exitAction = exitAction;
		this.licenseMapper = licenseMapper;
	}

	/**
	 * Guice runs method injection after the constructor with the bound module set; copying into a
	 * list allows sorting. Example: positions 30, 10, 20 become 10, 20, 30.
	 */
	@Inject
	public void setModules( Set<ReadyApiModule> modules )
	{
		// sort the modules by menu position
		List<ReadyApiModule> moduleList = new ArrayList<ReadyApiModule>( modules );

		Collections.sort( moduleList, new ModuleMenuPositionComparator() );

		this.modules = moduleList;
	}

	/**
	 * Orders by ascending getMenuPosition by returning the difference; equal positions compare as
	 * 0 and keep their set iteration order, since Collections.sort is stable.
	 */
	private class ModuleMenuPositionComparator implements Comparator<ReadyApiModule>
	{
		@Override
		public int compare( ReadyApiModule module1, ReadyApiModule module2 )
		{
			return module1.getMenuPosition() - module2.getMenuPosition();
		}
	}

	/**
	 * Main run method for ReadyApi interface.
	 */

	@SwingInvoke
	@Override
	public void runReadyApi()
	{
		logger.info( "Starting Ready! API " + readyApiVersion );
		// On the first call this both builds and shows the frame.
		getMainWindow().setVisible( true );
	}

	public JFrame getMainWindow()
	{
		// Later calls return the same frame, so the UISupport registrations and the starter page
		// activation in buildMainWindow happen only once.
		if( mainWindow == null )
		{
			buildMainWindow();
			// Only the first call registers the Mac key dispatcher, so one Cmd+, press opens the
			// preferences once.
			addStandardPreferencesShortcutOnMac();
		}
		return mainWindow;
	}

	private void buildMainWindow()
	{
		// The builder is kept in a field because isViewComponentVisible delegates to it, so that
		// method needs the window to have been built.
		readyApiUiBuilder = new ReadyApiUiBuilder( modules, displayDispatcher, workspace, readyApiToolbarBuilder,
				licenseMapper );
		mainWindow = readyApiUiBuilder.buildMainWindow( "Ready! API " + readyApiVersion );

		// DO_NOTHING_ON_CLOSE stops Swing from hiding or disposing the frame itself; the listener
		// below sends the close button to the exit action instead, called with a null event.
		mainWindow.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
		mainWindow.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				exitAction.actionPerformed( null );
			}
		} );

		mainWindow.setIconImages( SoapUI.getFrameIcons() );

		// UISupport receives the frame, a dialog provider built on it and the display dispatcher,
		// so code reaching UISupport after this point sees these.
		UISupport.setMainFrame( mainWindow );
		UISupport.setDialogs( new ProSwingDialogs( mainWindow ) );
		UISupport.setDisplayDispatcher( displayDispatcher );

		// Runs last, so the starter page module is active before runReadyApi makes the window
		// visible.
		displayDispatcher.activateModuleWithId( StarterPageModule.STARTER_PAGE_MODULE_ID );
	}

	private void addStandardPreferencesShortcutOnMac()
	{
		// Registered only on Mac; a KeyEventDispatcher sees key events before their normal
		// dispatch.
		if( UISupport.isMac() )
		{
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher( new KeyEventDispatcher()
			{
				@Override
				public boolean dispatchKeyEvent( KeyEvent e )
				{
					int modifiers = e.getModifiers();

					// Matches the comma key with the meta modifier alone; for example Cmd+Shift+,
					// carries an extra shift bit and does not match.
					if( e.getKeyChar() == ',' && ( modifiers == InputEvent.META_DOWN_MASK || modifiers == InputEvent.META_MASK ) )
					{
						SoapUIPreferencesAction.getInstance().actionPerformed(
								new ActionEvent( mainWindow, 1, "ShowPreferences" ) );
					}

					// Returning false lets the event continue to its normal target, so the comma
					// press is not swallowed.
					return false;
				}
			} );
		}
	}

	@Override
	public void shutdown( boolean relaunch )
	{
		// Order: dispose the window, close the lifecycle manager, optionally start a new process,
		// then end this one.
		mainWindow.dispose();

		shutdownLifecycleManager();

		if( relaunch )
		{
			// When idea_rt.jar is on the class path, no relaunch is tried and the user is told to
			// restart by hand.
			if( launchedFromIntelliJ() )
			{
				UISupport.showInfoMessage( "Launcher not found.\nYou need to restart the application manually." );
			}
			else
			{
				relaunchReadyApi();
			}
		}

		System.exit( 0 );
	}

	/**
	 * Checks the java.class.path to see if it contains the idea_rt.jar so we can assume we were launched from
	 * intellij... kinda being sneaky here since there doesnt seem to be any direct way to know that
	 *
	 * @return true if launched from intellij
	 */
	private boolean launchedFromIntelliJ()
	{
		// defaultString turns a missing java.class.path property into an empty string, so contains
		// is never called on null.
		return StringUtils.defaultString( System.getProperty( "java.class.path" ) ).contains( "idea_rt.jar" );
	}

	private void relaunchReadyApi()
	{
		// The command is chosen per platform from the home directory and held as either a String
		// or a String[].
		Path readyApiHome = ReadyApiPaths.readyApiHomeDir();

		Object executeCommand;
		if( ReadyTools.isMac() )
		{
			String homeUp4 = null;
			try
			{
				// Any failure while walking up, such as a null parent when the path has fewer than
				// four ancestors, is swallowed and leaves homeUp4 null.
				homeUp4 = readyApiHome.getParent().getParent().getParent().getParent().toString();
			}
			catch( Exception ignore )
			{
				// do nothing
			}

			// If the fourth ancestor ends in .app, no command runs and the user is told to restart
			// by hand. Example: home /x/Foo.app/a/b/c/d gives /x/Foo.app.
			if( homeUp4 != null && homeUp4.endsWith( ".app" ) )
			{
				UISupport.showInfoMessage( "Couldn't restart Ready! API on exit. You need to restart it manually." );
				return;
			}

			executeCommand = readyApiHome + "/ready-api.sh";
		}
		else if( ReadyTools.isWindows() )
		{
			// The versioned executable, ReadyApi-<version>.exe in the home directory, is preferred
			// when it exists; otherwise the batch script runs through cmd.
			String exe = readyApiHome + File.separator + "ReadyApi-" + ReadyApiCoreModule.READY_API_VERSION + ".exe";
			if( new File( exe ).exists() )
			{
				executeCommand = new String[] { exe };
			}
			else
			{
				executeCommand = new String[] { "cmd", "/c ", readyApiHome + File.separator + "ready-api.bat" };
			}
		}
		else
		{
			// Other systems use the versioned executable without an extension if it exists, else
			// the shell script.
			String exe = readyApiHome + File.separator + "ReadyApi-" + ReadyApiCoreModule.READY_API_VERSION;
			if( new File( exe ).exists() )
			{
				executeCommand = exe;
			}
			else
			{
				executeCommand = readyApiHome + File.separator + "ready-api.sh";
			}
		}

		try
		{
			// executeCommand holds either a single command string or an argument array, so it is
			// dispatched by runtime type; a single string becomes a one-element array, so a path
			// with spaces stays one argument.
			if( executeCommand instanceof String )
			{
				Runtime.getRuntime().exec( new String[] { ( String )executeCommand } );
			}
			else
			{
				Runtime.getRuntime().exec( ( String[] )executeCommand );
			}
		}
		catch( Throwable e )
		{
			// Errors starting the new process are only logged, so shutdown still goes on to
			// System.exit.
			logger.error( "Couldn't relaunch Ready! API before exiting due to error", e );
		}
	}

	public boolean isViewComponentVisible( String name )
	{
		return readyApiUiBuilder.isViewComponentVisible(name);
	}

	private void shutdownLifecycleManager()
	{
		logger.info( "Closing down " + readyApiVersion );

		try
		{
			// The close is limited to three seconds; anything thrown from the time-limited call is
			// logged, and shutdown continues to the relaunch and exit.
			TimeLimitedCodeBlock.runWithTimeout( new Runnable()
			{
				@Override
				public void run()
				{
					lifecycleManager.close();
				}
			}, 3, TimeUnit.SECONDS );
		}
		catch( Throwable e )
		{
			logger.error( "Shutdown error...", e );
		}
	}
}
