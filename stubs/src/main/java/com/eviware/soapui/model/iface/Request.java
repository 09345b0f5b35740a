/* Stand-in for the host's request. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Request extends ModelItem
{
	void removeSubmitListener( SubmitListener listener );

	/**
	 * This stub has no constructor that takes a message, so getMessage() gives null; the host's
	 * takes one.
	 */
	class SubmitException extends Exception
	{
	}
}
