/* Stand-in for the host's outcome of saving. */
package com.eviware.soapui.model.project;

public enum SaveStatus
{
	SUCCESS, CANCELLED, FAILED
}
