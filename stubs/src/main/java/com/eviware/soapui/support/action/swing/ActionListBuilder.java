/* Stand-in for the host's builder of the action lists of model items. */
package com.eviware.soapui.support.action.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

public abstract class ActionListBuilder
{
	public abstract <T extends ModelItem> ActionList buildActionList( T modelItem );

	public abstract ActionList buildMultiActionList( ModelItem[] modelItems );

	protected SoapUIActionRegistry getActionRegistry()
	{
		return SoapUI.getActionRegistry();
	}

	/**
	 * The entries of the group as actions on the item: separators, the entries of INSERT groups in
	 * place and GROUP groups as sub lists. With setDefault the group's default action becomes the
	 * list's. An unknown group gives an empty list.
	 */
	protected ActionList buildActions( String groupId, ModelItem modelItem, boolean setDefault )
	{
		DefaultSoapUIActionGroup<?> group = getActionRegistry().getActionGroup( groupId );
		DefaultActionList list = new DefaultActionList( group == null ? groupId : group.getName() );
		if( group != null )
			addActions( group, modelItem, list, setDefault );
		return list;
	}

	private void addActions( DefaultSoapUIActionGroup<?> group, ModelItem modelItem, DefaultActionList list, boolean setDefault )
	{
		for( SoapUIActionMapping mapping : group.getActionMappings() )
		{
			DefaultSoapUIActionGroup<?> other = getActionRegistry().getActionGroup( mapping.getGroupId() );
			if( mapping.getType() == ActionMapping.Type.SEPARATOR )
				list.addSeparator();
			else if( mapping.getType() == ActionMapping.Type.INSERT && other != null )
				addActions( other, modelItem, list, false );
			else if( mapping.getType() == ActionMapping.Type.GROUP && other != null )
				list.addAction( ( DefaultActionList )buildActions( other.getId(), modelItem, false ) );
			else if( mapping.getType() == ActionMapping.Type.ACTION )
			{
				SoapUIAction<?> action = mapping.getAction() != null ? mapping.getAction() : getActionRegistry().getAction(
						mapping.getActionId() );
				if( action == null )
					continue;
				SwingActionDelegate delegate = new SwingActionDelegate( mapping, action, modelItem );
				list.addAction( delegate );
				if( setDefault && mapping.getActionId().equals( group.getDefaultActionId() ) )
					list.setDefaultAction( delegate );
			}
		}
	}
}
