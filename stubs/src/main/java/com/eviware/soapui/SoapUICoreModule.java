/* Stand-in for the host's Guice module: the action registry and the workspace of the data folder. */
package com.eviware.soapui;

import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.welvitro.ready.core.ReadyApiPaths;

public class SoapUICoreModule extends AbstractModule
{
	public static final String DEFAULT_WORKSPACE_FILE = "default-workspace.xml";

	@Override
	protected void configure()
	{
		bind( SoapUIActionRegistry.class ).in( Singleton.class );
	}

	@Provides
	@Singleton
	Workspace provideWorkspace() throws SoapUIException
	{
		return new WorkspaceImpl( ReadyApiPaths.relativeToReadyApiDataDir( DEFAULT_WORKSPACE_FILE ).toFile() );
	}
}
