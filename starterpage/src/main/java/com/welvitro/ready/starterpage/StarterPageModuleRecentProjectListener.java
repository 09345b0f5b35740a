/*
 * Reloads the starter page on every workspace event it implements: project added, removed, opened
 * or closed, and workspace switched. The event's content is never inspected.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.model.workspace.WorkspaceListener;
import com.eviware.soapui.ui.Reloadable;

/**
 * Reloads the starter page when the workspace's projects change, so its recent items and API
 * statistics stay current.
 */
public class StarterPageModuleRecentProjectListener implements WorkspaceListener {
    private final Reloadable page;

    /**
     * Only the page is kept; adding this listener to the workspace is left to the caller.
     */
    public StarterPageModuleRecentProjectListener( Workspace workspace, Reloadable page ) {
        this.page = page;
    }

    @Override
    public void projectAdded( Project project ) {
        page.reload();
    }

    @Override
    public void projectRemoved( Project project ) {
        page.reload();
    }

    @Override
    public void projectOpened( Project project ) {
        page.reload();
    }

    @Override
    public void projectClosed( Project project ) {
        page.reload();
    }

    @Override
    public void workspaceSwitched( Workspace workspace ) {
        page.reload();
    }
}
