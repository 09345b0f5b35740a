/*
 * A single toolbar button that toggles between sending the selected HTTP request and cancelling
 * it. On send, perform registers this action as a submit listener and then submits. The
 * beforeSubmit callback stores the running submit and turns the button into "Cancel". Either
 * afterSubmit or a second click calls resetState, which unregisters the listener and restores
 * "Send". The activeSubmit field is the only state: null means idle, and anything else means a
 * submit is running.
 */
package com.welvitro.ready.apis.toolbar;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.wsdl.WsdlSubmitContext;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.iface.Submit;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.model.iface.SubmitListener;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Toolbar action for sending request, even while it's running sending the
 * request action allows to cancel it. It changes it's state and delegates to
 * the selected {@link com.eviware.soapui.impl.support.AbstractHttpRequest}.
 * 
 *
 */
public class SendRequestAction extends AbstractToolBarAction<AbstractHttpRequest> implements SubmitListener {

	/**
	 * Two trailing spaces are part of the label. resetState restores exactly this value.
	 */
	public static final String SEND_REQUEST_LABEL = "Send  ";
	public static final String CANCEL_REQUEST_LABEL = "Cancel";
	public static final String CANCEL_REQUEST_ICON = "/stop.png";
	/**
	 * Set only in beforeSubmit and cleared only in resetState.
	 */
	private Submit activeSubmit;

	public SendRequestAction() {
		super(SEND_REQUEST_LABEL, "Create new TestSuite/TestCase", AbstractHttpRequest.class);
	}

	@Override
	public void perform(AbstractHttpRequest target, Object params) {
		// A null activeSubmit means idle, so this click starts a submit. Otherwise it cancels the
		// running one.
		if (activeSubmit == null) {
			try {
				// The listener is added before submitting so that beforeSubmit fires for this very
				// submit.
				target.addSubmitListener(this);
				target.submit(new WsdlSubmitContext(target), true);
			}
			catch (Request.SubmitException ex) {
				// Undoes the registration from above so that a later submit of this request does
				// not call back into this action. activeSubmit is still null here, so the button
				// stays in its Send state.
				target.removeSubmitListener(this);
				UISupport.showErrorMessage(ex.getMessage());
			}
		}
		else
		{
			// The state is reset right after cancelling. If afterSubmit also runs, the second
			// resetState only resets the name and icon again, because the null check skips
			// listener removal.
			activeSubmit.cancel();
			resetState();
		}
	}

	@Override
	public AbstractHttpRequest getTargetModelItem() {
		return selectedModelItem instanceof AbstractHttpRequest ? (AbstractHttpRequest) selectedModelItem : null;
	}

	@Override
	public boolean beforeSubmit(Submit submit, SubmitContext context) {
		// Returning true lets the submit go ahead.
		activeSubmit = submit;
		setIconPath(CANCEL_REQUEST_ICON);
		setName(CANCEL_REQUEST_LABEL);
		return true;
	}

	@Override
	public void afterSubmit(Submit submit, SubmitContext context) {
		// Runs when the submit ends, restoring the Send state.
		resetState();
	}

	private void resetState() {
		// Both the submit and its request are checked for null before the listener is removed.
		if (activeSubmit != null && activeSubmit.getRequest() != null) {
			activeSubmit.getRequest().removeSubmitListener(this);
		}

		activeSubmit = null;
		setIconPath("/start_toolbar_icon.png");
		setName(SEND_REQUEST_LABEL);
	}
}
