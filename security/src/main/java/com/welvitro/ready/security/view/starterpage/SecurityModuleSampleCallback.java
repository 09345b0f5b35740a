package com.welvitro.ready.security.view.starterpage;

import com.eviware.soapui.ui.AbstractSampleProjectImporter;

/**
 * Imports the bundled security sample project, called from the starter page's JavaScript.
 */
public class SecurityModuleSampleCallback extends AbstractSampleProjectImporter
{
	public boolean importSecuritySampleProject()
	{
		// Returns what importSampleProject reports for the bundled file.
		return importSampleProject( "Secure/Security-sample-project.xml" );
	}
}
