/* Stand-in for the host's interface listener. */
package com.eviware.soapui.model.iface;

public interface InterfaceListener
{
	/**
	 * Empty default bodies here, unlike the host's interface.
	 */
	default void operationAdded( Operation operation )
	{
	}

	default void operationRemoved( Operation operation )
	{
	}

	default void requestAdded( Request request )
	{
	}

	default void requestRemoved( Request request )
	{
	}
}
