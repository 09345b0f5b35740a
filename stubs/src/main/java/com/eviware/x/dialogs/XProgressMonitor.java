/* Stand-in for the host's progress monitor handed to a worker. */
package com.eviware.x.dialogs;

public interface XProgressMonitor
{
}
