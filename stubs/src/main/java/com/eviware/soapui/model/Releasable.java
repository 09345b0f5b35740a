/* Stand-in for the host's releasable items. */
package com.eviware.soapui.model;

public interface Releasable
{
	void release();
}
