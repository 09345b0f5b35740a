/* Stand-in for the host's report that can be written in formats. */
package com.eviware.soapui.reporting;

import com.eviware.soapui.model.settings.Settings;

public interface GeneratableReport
{
	String getName();

	/**
	 * Writes the report once per format into the folder and returns the written paths.
	 */
	String[] generate( Settings settings, String[] formats, String folder ) throws Exception;
}
