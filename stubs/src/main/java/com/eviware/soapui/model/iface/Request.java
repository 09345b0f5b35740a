/* Stand-in for the host's request. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Request extends ModelItem
{
	String getEndpoint();

	Submit submit( SubmitContext context, boolean async ) throws SubmitException;

	void addSubmitListener( SubmitListener listener );

	void removeSubmitListener( SubmitListener listener );

	class SubmitException extends Exception
	{
		public SubmitException( String message )
		{
			super( message );
		}
	}
}
