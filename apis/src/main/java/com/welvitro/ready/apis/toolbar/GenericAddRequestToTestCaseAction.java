/*
 * Routes "add request to test case" to the SOAP or REST action, chosen by the runtime type of the
 * selected request. Any other AbstractHttpRequest subtype is silently ignored.
 */
package com.welvitro.ready.apis.toolbar;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.actions.request.AddRestRequestToTestCaseAction;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.google.inject.Inject;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Generic action for "add request to test case", delegates actions for
 * supported request types
 * 
 *
 */
public class GenericAddRequestToTestCaseAction extends AbstractToolBarAction<AbstractHttpRequest> {

	/**
	 * Shared with the toolbar mapping as the button name.
	 */
	public static final String ADD_TO_TEST_LABEL = "Add to test";
	/**
	 * Set by Guice field injection; null if the instance is not built by the injector.
	 */
	@Inject
	private AddRequestToTestCaseAction addWsdlRequestToTestCaseAction;
	@Inject
	private AddRestRequestToTestCaseAction addRestRequestToTestCaseAction;

	public GenericAddRequestToTestCaseAction() {
		super(ADD_TO_TEST_LABEL, "Adds the request to a test case", AbstractHttpRequest.class);
	}

	@Override
	public void perform(AbstractHttpRequest target, Object params) {
		// WsdlRequest is checked first. A request that is neither a WsdlRequest nor a RestRequest
		// reaches no branch.
		if (target instanceof WsdlRequest) {
			this.addWsdlRequestToTestCaseAction.perform((WsdlRequest) target, params);
		} else if (target instanceof RestRequest) {
			this.addRestRequestToTestCaseAction.perform((RestRequest) target, params);
		}
	}

	@Override
	public AbstractHttpRequest getTargetModelItem() {
		// Any other selection, including null, yields null.
		return selectedModelItem instanceof AbstractHttpRequest ? (AbstractHttpRequest) selectedModelItem : null;
	}
}
