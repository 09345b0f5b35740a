/* Stand-in for the host's progress dialog. */
package com.eviware.x.dialogs;

public interface XProgressDialog
{
	void run( Worker worker ) throws Exception;

	void setVisible( boolean visible );
}
