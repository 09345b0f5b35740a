package com.welvitro.ready.cmd.runner;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.propertyexpansion.PropertyExpansionUtils;
import com.eviware.soapui.model.testsuite.TestPropertyHolder;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.welvitro.ready.cmd.CommandLineModule;
import com.welvitro.ready.cmd.SoapUIParser;
import com.welvitro.ready.license.LicenseManagerServiceFactory;

import java.io.File;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the command-line runners: parses the options through {@link SoapUIParser}, builds the
 * injector and the core, runs the runner and turns the outcome into an exit code. The first
 * argument that is no option is the project file.
 */
public abstract class AbstractSoapUIRunner
{
	protected static final Logger log = LoggerFactory.getLogger( AbstractSoapUIRunner.class );

	private final String title;
	private String projectFile, projectPassword, settingsFile, soapUISettingsPassword, outputFolder;
	private String[] globalProperties, projectProperties;
	private boolean enableUI;
	private Injector injector;

	public AbstractSoapUIRunner( String title )
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Returns 0 when the run succeeded, else -1; errors are logged.
	 */
	public int runFromCommandLine( String[] args )
	{
		try
		{
			// run() is reached only when parsing and the runner's own options succeeded. Usage
			// output and parse errors therefore also end with -1.
			if( initFromCommandLine( args ) && run() )
				return 0;
		}
		catch( Throwable t )
		{
			log.error( title + " failed: " + t, t );
		}
		return -1;
	}

	private boolean initFromCommandLine( String[] args )
	{
		SoapUIOptions options = initCommandLineOptions();
		CommandLine commandLine;
		try
		{
			commandLine = new SoapUIParser().parse( options, args );
		}
		catch( ParseException e )
		{
			log.error( e.getMessage() );
			printUsage( options );
			return false;
		}
		List<String> arguments = commandLine.getArgList();
		// Help always wins. Without a project file, usage is printed only when the runner requires
		// one.
		if( commandLine.hasOption( "help" ) || ( arguments.isEmpty() && requiresProjectArgument( commandLine ) ) )
		{
			printUsage( options );
			return false;
		}
		// Only the first free argument is used; any later ones are ignored.
		projectFile = arguments.isEmpty() ? null : arguments.get( 0 );
		projectPassword = commandLine.getOptionValue( "x" );
		soapUISettingsPassword = commandLine.getOptionValue( "v" );
		// System properties are set here, before the injector exists, so modules created later can
		// read them. "a=b=c" sets a to "b=c"; a bare "flag" sets flag to "true".
		if( commandLine.hasOption( "D" ) )
			for( String property : commandLine.getOptionValues( "D" ) )
			{
				int ix = property.indexOf( '=' );
				System.setProperty( ix < 0 ? property : property.substring( 0, ix ), ix < 0 ? "true" : property.substring( ix + 1 ) );
			}
		// Both stay null when the option is absent; setProperties accepts that.
		globalProperties = commandLine.getOptionValues( "G" );
		projectProperties = commandLine.getOptionValues( "P" );
		// The runner's own options are read last, after the shared fields are filled.
		return processCommandLine( commandLine );
	}

	private static void printUsage( SoapUIOptions options )
	{
		new HelpFormatter().printHelp( options.getRunnerTitle() + " [options] <project-file>", options );
	}

	private boolean run() throws Exception
	{
		// The order matters: the injector comes first, then the core built from it, then the run.
		injector = createInjector();
		createSoapUICore( injector );
		return runRunner();
	}

	/**
	 * Overridable so a runner can reuse an injector that already exists instead of building one.
	 */
	protected Injector createInjector()
	{
		return Guice.createInjector( modulesToInstall() );
	}

	protected Module[] modulesToInstall()
	{
		return new Module[] { new CommandLineModule() };
	}

	protected SoapUIOptions initCommandLineOptions()
	{
		return new SoapUIOptions( title );
	}

	/**
	 * Reads the runner's own options; false ends the run before it starts.
	 */
	protected abstract boolean processCommandLine( CommandLine commandLine );

	protected boolean requiresProjectArgument( CommandLine commandLine )
	{
		return true;
	}

	protected abstract SoapUICore createSoapUICore( Injector injector );

	protected abstract boolean runRunner() throws Exception;

	protected LicenseManagerServiceFactory getLicenseManagerServiceFactory()
	{
		// Null until run() has created the injector.
		return injector == null ? null : injector.getInstance( LicenseManagerServiceFactory.class );
	}

	/**
	 * Sets the name=value pairs of -G as global and of -P as project properties.
	 */
	protected void initProjectProperties( WsdlProject project )
	{
		setProperties( PropertyExpansionUtils.getGlobalProperties(), globalProperties );
		setProperties( project, projectProperties );
	}

	private static void setProperties( TestPropertyHolder holder, String[] properties )
	{
		for( int i = 0; properties != null && i < properties.length; i++ )
		{
			int ix = properties[i].indexOf( '=' );
			// ix > 0 skips values without '=' and values with an empty name such as "=x", unlike
			// -D, which defaults to "true". "p=x=y" sets p to "x=y".
			if( ix > 0 )
				holder.setPropertyValue( properties[i].substring( 0, ix ), properties[i].substring( ix + 1 ) );
		}
	}

	/**
	 * The option's value with each "%20" turned into a space, for values that could not be quoted.
	 */
	protected String getCommandLineOptionSubstSpace( CommandLine commandLine, String option )
	{
		String value = commandLine.getOptionValue( option );
		return value == null ? null : value.replace( "%20", " " );
	}

	public String getProjectFile()
	{
		return projectFile;
	}

	public String getProjectPassword()
	{
		return projectPassword;
	}

	public String getSettingsFile()
	{
		return settingsFile;
	}

	public void setSettingsFile( String settingsFile )
	{
		this.settingsFile = settingsFile;
	}

	public String getSoapUISettingsPassword()
	{
		return soapUISettingsPassword;
	}

	public boolean isEnableUI()
	{
		return enableUI;
	}

	public void setEnableUI( boolean enableUI )
	{
		this.enableUI = enableUI;
	}

	public void setOutputFolder( String outputFolder )
	{
		this.outputFolder = outputFolder;
	}

	/**
	 * The absolute output folder, or null when none was set (reports then go to the working folder).
	 */
	public String getAbsoluteOutputFolder( ModelItem modelItem )
	{
		// A relative folder is resolved against the working folder.
		return outputFolder == null ? null : new File( outputFolder ).getAbsolutePath();
	}

	/**
	 * The output folder for the item's reports, created when missing.
	 */
	public String getModelItemOutputFolder( ModelItem modelItem )
	{
		String folder = getAbsoluteOutputFolder( modelItem );
		if( folder != null )
			new File( folder ).mkdirs();
		return folder;
	}

	/**
	 * The options of a runner: the project password (-x) and the settings password (-v), and what
	 * the runner adds.
	 */
	public static class SoapUIOptions extends Options
	{
		private final String runnerTitle;

		public SoapUIOptions( String runnerTitle )
		{
			this.runnerTitle = runnerTitle;
			addOption( "x", true, "Sets the project password" );
			addOption( "v", true, "Sets the password of the settings file" );
		}

		public String getRunnerTitle()
		{
			return runnerTitle;
		}
	}
}
