/* Stand-in for the host's running submit of a request. */
package com.eviware.soapui.model.iface;

public interface Submit
{
	enum Status
	{
		RUNNING, CANCELED, FINISHED, ERROR
	}

	Request getRequest();

	Status getStatus();

	Response getResponse();

	Exception getError();

	void cancel();
}
