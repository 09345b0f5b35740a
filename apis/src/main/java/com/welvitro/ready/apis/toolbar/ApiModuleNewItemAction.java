/*
 * Provides a single "New" toolbar button whose effect depends on the selected model item. A
 * workspace opens the new-project wizard, a WSDL operation gets a new SOAP request, a REST method
 * a new REST request, and a REST service a new REST resource. On each selection change,
 * updateSelectedModelItem swaps the icon to match. getTargetModelItem hands out the selection only
 * when shouldBeEnabledFor accepts it.
 */
package com.welvitro.ready.apis.toolbar;

import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.impl.actions.NewProjectWizardAction;
import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.actions.method.NewRestRequestAction;
import com.eviware.soapui.impl.rest.actions.service.NewRestResourceAction;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.actions.operation.NewRequestAction;
import com.eviware.soapui.model.ModelItem;
import com.google.inject.Inject;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Toolbar action for creation of new model items such as projects,
 * {@link com.eviware.soapui.model.iface.Request}, {@link com.eviware.soapui.impl.rest.RestResource}
 *
 */
public class ApiModuleNewItemAction extends AbstractToolBarAction<ModelItem> {

	/**
	 * Used as the button label here and as the mapping name in ApisModuleToolbarActionGroup, so
	 * both stay the same.
	 */
	public static final String NAME_NEW = "New";
	/**
	 * The four delegates are set by Guice field injection after construction. They stay null on an
	 * instance created with new outside the injector.
	 */
	@Inject
	private NewRestRequestAction newRestRequestAction;
	@Inject
	private NewRequestAction newRequestAction;
	@Inject
	private NewRestResourceAction newRestResourceAction;
	@Inject
	private NewProjectWizardAction newProjectWizardAction;

	public ApiModuleNewItemAction() {
		super(NAME_NEW, "Create new request or REST resource", ModelItem.class);
	}

	/**
	 * Accepts exactly four types. A null selection gives false because instanceof is false for
	 * null.
	 */
	public boolean shouldBeEnabledFor(ModelItem modelItem) {
		if (modelItem instanceof WorkspaceImpl || modelItem instanceof WsdlOperation
				|| modelItem instanceof RestMethod || modelItem instanceof RestService) {
			return true;
		}
		return false;
	}

	@Override
	public ModelItem getTargetModelItem() {
		// Returns null for anything shouldBeEnabledFor rejects, so the target is always one of the
		// four accepted types or null.
		return shouldBeEnabledFor(selectedModelItem) ? selectedModelItem : null;
	}

	@Override
	public void perform(ModelItem target, Object params) {
		// The checks follow the same type order as shouldBeEnabledFor. A target of any other type
		// falls through every branch and nothing happens.
		if (target instanceof WorkspaceImpl) {
			this.newProjectWizardAction.perform((WorkspaceImpl) target, params);
		} else if (target instanceof WsdlOperation) {
			this.newRequestAction.perform((WsdlOperation) target, params);
		} else if (target instanceof RestMethod) {
			this.newRestRequestAction.perform((RestMethod) target, params);
		} else if (selectedModelItem instanceof RestService) {
			// This branch tests and casts the current selection rather than target, and it passes
			// null instead of params.
			this.newRestResourceAction.perform((RestService) selectedModelItem, null);
		}
	}

	@Override
	public void updateSelectedModelItem(ModelItemSelectionMessage message) {
		// The superclass call must come first so that selectedModelItem already holds the new
		// selection when the icon is chosen.
		super.updateSelectedModelItem(message);

		// If the selection matches none of the four types, no branch runs and the icon keeps its
		// previous value.
		if (selectedModelItem instanceof WorkspaceImpl) {
			setIconPath("/project_toolbar_icon.png");
		} else if (selectedModelItem instanceof RestMethod) {
			setIconPath("/rest_request_toolbar_icon.png");
		} else if (selectedModelItem instanceof WsdlOperation) {
			setIconPath("/soap_request_toolbar_icon.png");
		}  else if (selectedModelItem instanceof RestService) {
			setIconPath("/rest_resource_toolbar_icon.png");
		}
	}
}
