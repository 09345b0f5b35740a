/*
 * Provides a toolbar Refactoring action for WSDL interfaces and REST services. getTargetModelItem
 * resolves the current selection to a target: the selection itself if it already has one of those
 * types, otherwise a WsdlInterface and then a RestService looked up through TargetProviderUtil.
 * perform then dispatches by type to the injected REST refactoring action or the WSDL update
 * action. Both delegates are field-injected, so they are set only after construction.
 */
package com.welvitro.ready.apis.toolbar;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.actions.service.RestRefactoringDefinitionAction;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.refactoring.actions.ProUpdateInterfaceAction;
import com.eviware.soapui.model.ModelItem;
import com.google.inject.Inject;
import com.welvitro.ready.core.utils.TargetProviderUtil;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

public class ApiModuleRefactoringAction extends AbstractToolBarAction<ModelItem>
{
	public final static String NAME_REFACTORING = "Refactoring";
	@Inject
	private RestRefactoringDefinitionAction restRefactoringAction;
	@Inject
	private ProUpdateInterfaceAction wsdlUpdateAction;

	public ApiModuleRefactoringAction()
	{
		super( NAME_REFACTORING, "Refactoring", ModelItem.class );
	}

	public boolean shouldBeEnabledFor( ModelItem modelItem )
	{
		return modelItem instanceof WsdlInterface || modelItem instanceof RestService;
	}

	@Override
	public ModelItem getTargetModelItem()
	{
		if( shouldBeEnabledFor( selectedModelItem ) )
		{
			return selectedModelItem;
		}
		// The WSDL lookup runs before the REST one, so when both could be found the interface
		// wins.
		WsdlInterface wsdlInterface = TargetProviderUtil.getModelItemForType( selectedModelItem, WsdlInterface.class );
		if( wsdlInterface != null )
		{
			return wsdlInterface;
		}
		RestService restService = TargetProviderUtil.getModelItemForType( selectedModelItem, RestService.class );
		if( restService != null )
		{
			return restService;
		}
		// Null when neither type can be resolved from the selection.
		return null;
	}

	public void perform( ModelItem modelItem, Object param )
	{
		// Any other model item type falls through both branches and nothing is done.
		if( modelItem instanceof RestService )
		{
			restRefactoringAction.perform( ( RestService )modelItem, param );
		}
		else if( modelItem instanceof WsdlInterface )
		{
			wsdlUpdateAction.perform( ( WsdlInterface )modelItem, param );
		}
	}
}
