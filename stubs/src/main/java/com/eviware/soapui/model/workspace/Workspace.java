/* Stand-in for the host's workspace: the open projects. */
package com.eviware.soapui.model.workspace;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.support.SoapUIException;

import java.io.File;
import java.util.List;

public interface Workspace extends ModelItem
{
	List<? extends Project> getProjectList();

	int getProjectCount();

	Project getProjectAt( int index );

	Project getProjectByName( String name );

	Project importProject( String path ) throws SoapUIException;

	Project createProject( String name, File file ) throws SoapUIException;

	void removeProject( Project project );

	void switchWorkspace( File file ) throws SoapUIException;

	SaveStatus onClose();

	void addWorkspaceListener( WorkspaceListener listener );

	void removeWorkspaceListener( WorkspaceListener listener );
}
