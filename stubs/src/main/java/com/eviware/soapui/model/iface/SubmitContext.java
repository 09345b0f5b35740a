/* Stand-in for the host's context of a submit. */
package com.eviware.soapui.model.iface;

public interface SubmitContext
{
}
