/* Stand-in for the host's workspace listener. */
package com.eviware.soapui.model.workspace;

import com.eviware.soapui.model.project.Project;

public interface WorkspaceListener
{
	default void projectAdded( Project project )
	{
	}

	default void projectRemoved( Project project )
	{
	}

	default void projectOpened( Project project )
	{
	}

	default void projectClosed( Project project )
	{
	}

	default void workspaceSwitched( Workspace workspace )
	{
	}
}
