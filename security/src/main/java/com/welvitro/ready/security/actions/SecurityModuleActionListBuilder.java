/*
 * Chooses the action list by model type, testing Project first and SecurityTest second. Those two
 * get named action groups built by the inherited buildActions; any other item, and every
 * multi-selection, goes to a standard builder.
 */
package com.welvitro.ready.security.actions;

import com.eviware.soapui.SoapUIActionListBuilder;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.swing.ActionList;
import com.eviware.soapui.support.action.swing.ActionListBuilder;

/**
 * Projects and security tests get this module's groups, other items the standard action lists.
 */
public class SecurityModuleActionListBuilder extends ActionListBuilder
{
	/**
	 * One delegate per builder, used for every item and selection this class does not handle
	 * itself.
	 */
	private final SoapUIActionListBuilder soapUiActionListBuilder = new SoapUIActionListBuilder();

	@Override
	public <T extends ModelItem> ActionList buildActionList( T modelItem )
	{
		if( modelItem instanceof Project )
			return buildActions( "SecurityModuleTopLevelOpenProjectActions", modelItem, true );
		if( modelItem instanceof SecurityTest )
			return buildActions( "SecurityModuleTopLevelSecurityTestActions", modelItem, true );
		return soapUiActionListBuilder.buildActionList( modelItem );
	}

	@Override
	public ActionList buildMultiActionList( ModelItem[] modelItems )
	{
		// Multi-selections never get this module's groups, even when every item is a project.
		return soapUiActionListBuilder.buildMultiActionList( modelItems );
	}
}
