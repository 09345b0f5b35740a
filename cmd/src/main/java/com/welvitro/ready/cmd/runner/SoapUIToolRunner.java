/*
 * Runs tools on one interface of a project. processCommandLine requires both -i and -t. runRunner
 * loads the project, applies -G and -P, finds the interface, and runs each listed tool in turn.
 * findTool turns each name into an action by checking the classes in TOOLS against the
 * application's action registry.
 */
package com.welvitro.ready.cmd.runner;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.actions.StartHermesJMSButtonAction;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis1.Axis1XWSDL2JavaAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis2.Axis2WSDL2CodeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.cxf.CXFAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.dotnet.DotNetWsdlAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.gsoap.GSoapAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jaxb.JaxbXjcAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws.JBossWSConsumeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws.WSToolsWsdl2JavaAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.oracle.OracleWsaGenProxyAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.tcpmon.TcpMonAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wscompile.WSCompileAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsimport.WSImportAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xfire.XFireAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xmlbeans.XmlBeans2Action;
import com.eviware.soapui.model.project.ProjectFactoryRegistry;
import com.google.inject.Injector;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.cli.CommandLine;

/**
 * Runs tools on an interface of a project: -i names the interface, -t the tools (comma
 * separated), each by its short name, id or name, e.g. "axis2".
 */
public class SoapUIToolRunner extends AbstractSoapUIRunner
{
	/**
	 * Checked in this order; when several tools answer to the same name, the first one listed
	 * wins.
	 */
	private static final List<Class<? extends AbstractToolsAction>> TOOLS = Arrays.asList( WSToolsWsdl2JavaAction.class,
			JBossWSConsumeAction.class, WSCompileAction.class, WSImportAction.class, Axis1XWSDL2JavaAction.class,
			Axis2WSDL2CodeAction.class, CXFAction.class, XFireAction.class, OracleWsaGenProxyAction.class, XmlBeans2Action.class,
			JaxbXjcAction.class, DotNetWsdlAction.class, GSoapAction.class, TcpMonAction.class, StartHermesJMSButtonAction.class );

	/**
	 * tools keeps the raw -t text; runRunner splits it on commas.
	 */
	private String iface, tools;

	public SoapUIToolRunner( String title )
	{
		super( title );
	}

	@Override
	protected SoapUIOptions initCommandLineOptions()
	{
		SoapUIOptions options = super.initCommandLineOptions();
		options.addOption( "i", true, "Sets the interface" );
		options.addOption( "t", true, "Sets the tools to run, comma separated, e.g. axis2,cxf" );
		options.addOption( "G", true, "Sets a global property, name=value" );
		options.addOption( "P", true, "Sets a project property, name=value" );
		return options;
	}

	@Override
	protected boolean processCommandLine( CommandLine commandLine )
	{
		// Through the %20 substitution, so "-i My%20Binding" names the interface "My Binding".
		iface = getCommandLineOptionSubstSpace( commandLine, "i" );
		tools = commandLine.getOptionValue( "t" );
		if( iface == null || tools == null )
			log.error( "Both the interface (-i) and the tools (-t) must be given" );
		// False stops the run before the injector and core are built, and the command line then
		// exits with -1.
		return iface != null && tools != null;
	}

	@Override
	protected SoapUICore createSoapUICore( Injector injector )
	{
		return new StandaloneSoapUICore( injector, getSettingsFile() );
	}

	@Override
	protected boolean runRunner() throws Exception
	{
		// The project file is set here, because the base prints usage and stops when no project
		// argument is given, unless requiresProjectArgument is overridden.
		WsdlProject project = ( WsdlProject )ProjectFactoryRegistry.getProjectFactory( "wsdl" ).createNew( getProjectFile(),
				getProjectPassword() );
		initProjectProperties( project );
		AbstractInterface<?> target = project.getInterfaceByName( iface );
		if( target == null )
		{
			log.error( "Missing interface [" + iface + "] in project [" + project.getName() + "]" );
			return false;
		}
		// "axis2, cxf" splits into "axis2" and " cxf", and each is trimmed before lookup. Tools
		// run in the order given. An unknown name ends the run with false after the tools before
		// it have already run.
		for( String name : tools.split( "," ) )
		{
			AbstractToolsAction tool = findTool( name.trim() );
			if( tool == null )
			{
				log.error( "Unknown tool [" + name.trim() + "]" );
				return false;
			}
			log.info( "Running tool [" + tool.getName() + "] for interface [" + target.getName() + "]" );
			// Each tool gets the interface and no second argument.
			tool.perform( target, null );
		}
		return true;
	}

	private static AbstractToolsAction findTool( String name )
	{
		for( Class<? extends AbstractToolsAction> type : TOOLS )
		{
			// The registry returns the action instance for the class, and the name is matched
			// against it.
			AbstractToolsAction tool = ( AbstractToolsAction )SoapUI.getActionRegistry().getAction( type );
			// The match ignores case and tries the tool key, then the id, then the display name;
			// "AXIS2" and "axis2" find the same tool.
			if( name.equalsIgnoreCase( tool.getToolKey() ) || name.equalsIgnoreCase( tool.getId() ) || name.equalsIgnoreCase( tool.getName() ) )
				return tool;
		}
		return null;
	}
}
