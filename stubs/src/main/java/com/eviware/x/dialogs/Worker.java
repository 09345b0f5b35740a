/* Stand-in for the host's work run by a progress dialog. */
package com.eviware.x.dialogs;

public interface Worker
{
	/**
	 * Does the work, off the Swing thread while the dialog shows.
	 */
	Object construct( XProgressMonitor monitor );

	/**
	 * Called on the Swing thread when construct is done.
	 */
	void finished();

	/**
	 * Called when the user cancels.
	 */
	boolean onCancel();
}
