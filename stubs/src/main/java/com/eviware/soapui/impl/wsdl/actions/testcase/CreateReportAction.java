/* Stand-in for the host's action that writes the report of a model item; it needs the licence of the given module, which the licence stand-in never grants. */
package com.eviware.soapui.impl.wsdl.actions.testcase;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.reporting.ModelItemReport;
import com.eviware.soapui.reporting.ReportEngineRegistry;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;

import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractAction;

public class CreateReportAction extends AbstractAction
{
	private final ModelItemReport report;
	private final LicensedModule module;

	public CreateReportAction( ModelItemReport report, LicensedModule module )
	{
		super( "Create Report" );
		this.report = report;
		this.module = module;
	}

	/**
	 * Writes the summary report as HTML into the data folder's "reports".
	 */
	public void actionPerformed( ActionEvent e )
	{
		if( !LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule( module ).isLicenseValid() )
		{
			UISupport.showErrorMessage( "Creating reports needs a " + module + " licence, which is not installed" );
			return;
		}
		try
		{
			Path folder = Files.createDirectories( ReadyApiPaths.relativeToReadyApiDataDir( "reports" ) );
			String[] paths = ReportEngineRegistry.getAvailableReports( report )[0].generate( SoapUI.getSettings(),
					new String[] { "HTML" }, folder.toString() );
			UISupport.showInfoMessage( "The report was written to " + paths[0] );
		}
		catch( Exception ex )
		{
			UISupport.showErrorMessage( "Could not create the report: " + ex.getMessage() );
		}
	}
}
