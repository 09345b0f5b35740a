/* Stand-in for the host's WorkspaceListener with nothing to do. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.workspace.WorkspaceListener;

public class WorkspaceListenerAdapter implements WorkspaceListener
{
}
