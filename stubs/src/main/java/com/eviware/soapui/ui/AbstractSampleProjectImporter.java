/* Stand-in for the host's import of the sample projects bundled with a module. */
package com.eviware.soapui.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiPaths;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public abstract class AbstractSampleProjectImporter
{
	/**
	 * Copies the project file found at the resource path into the data folder's "samples" and
	 * imports it into the workspace; false (after telling the user) when that fails.
	 */
	protected boolean importSampleProject( String resourcePath )
	{
		try( InputStream in = getClass().getResourceAsStream( "/" + resourcePath ) )
		{
			if( in == null )
				throw new IllegalArgumentException( "No sample project " + resourcePath );
			Path file = ReadyApiPaths.relativeToReadyApiDataDir( "samples", Path.of( resourcePath ).getFileName().toString() );
			Files.createDirectories( file.getParent() );
			Files.copy( in, file, StandardCopyOption.REPLACE_EXISTING );
			SoapUI.getWorkspace().importProject( file.toString() );
			return true;
		}
		catch( Exception e )
		{
			UISupport.showErrorMessage( "Could not import the sample project: " + e.getMessage() );
			return false;
		}
	}
}
