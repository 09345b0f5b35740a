/* Stand-in for the host's submit listener. */
package com.eviware.soapui.model.iface;

public interface SubmitListener
{
	/**
	 * Returning false cancels the submit.
	 */
	boolean beforeSubmit( Submit submit, SubmitContext context );

	void afterSubmit( Submit submit, SubmitContext context );
}
