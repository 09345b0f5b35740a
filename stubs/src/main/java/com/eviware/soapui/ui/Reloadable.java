/* Stand-in for the host's view that can build its content again. */
package com.eviware.soapui.ui;

public interface Reloadable
{
	void reload();
}
