/* Stand-in for the licence service's trial start: a trial never starts. */
package com.welvitro.ready.license.action;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.util.List;

public class StartTrialAction extends AbstractSoapUIAction<ModelItem>
{
	public static class Parameters
	{
		private final List<?> products;

		public Parameters( List<?> products )
		{
			this.products = products;
		}
	}

	public StartTrialAction()
	{
		super( "StartTrialAction", "Start Trial", "Starts a trial licence" );
	}

	public void perform( ModelItem target, Object param )
	{
		UISupport.showErrorMessage( "No trial of " + ( param instanceof Parameters ? ( ( Parameters )param ).products : "the product" )
				+ " can be started: this build holds no licence and can get none." );
	}
}
