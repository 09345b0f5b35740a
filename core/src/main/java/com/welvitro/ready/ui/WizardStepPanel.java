package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.SoapUIException;
import com.welvitro.ready.core.ReadyApiPaths;

import java.io.File;
import java.util.Map;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A step of a wizard dialog. The steps of a wizard share a context: a step reads what the steps
 * before it put there and adds its own input.
 */
public abstract class WizardStepPanel extends JPanel
{
	/**
	 * The context key of the API the wizard works on.
	 */
	public static final String API = "api";

	private final String title;

	protected WizardStepPanel( String title )
	{
		// One column that grows and fills. wrap puts each added component on its own row.
		super( new MigLayout( "wrap, fillx", "[grow, fill]" ) );
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Takes the step's input into the context; false, after telling the user why, keeps the wizard
	 * on this step.
	 */
	public abstract boolean next( Map<String, Object> context );

	/**
	 * A new project of the workspace, saved in the data folder in a file of its own, for an API the
	 * wizard creates.
	 */
	protected static WsdlProject createProject( String name ) throws SoapUIException
	{
		// Characters other than letters, digits, underscore, dot and hyphen become underscores,
		// e.g. "My API/v2" gives "My_API_v2".
		String base = name.replaceAll( "[^\\w.-]", "_" );
		File file = ReadyApiPaths.relativeToReadyApiDataDir( base + "-project.xml" ).toFile();
		// Counts from 2 until a name is free: if "x-project.xml" exists, "x-2-project.xml" is
		// tried next.
		for( int i = 2; file.exists(); i++ )
			file = ReadyApiPaths.relativeToReadyApiDataDir( base + "-" + i + "-project.xml" ).toFile();
		return ( WsdlProject )SoapUI.getWorkspace().createProject( name, file );
	}
}
