package com.welvitro.ready.ui.toolbar;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.eviware.soapui.support.action.swing.SwingToolbarActionDelegate;
import com.welvitro.ready.ui.style.disabled.LicensedButton;

import java.util.HashMap;
import java.util.Map;

/**
 * The module toolbars: the toolbar actions of an action group, each as a licensed button, made
 * once per group.
 */
public class ReadyApiToolbarComponentRegistry
{
	private final Map<String, ToolbarComponentGroup> groups = new HashMap<>();

	/**
	 * Null for a group that the action registry does not hold.
	 */
	public synchronized ToolbarComponentGroup getToolbarComponentGroup( String groupId )
	{
		// A null id skips the lookup and returns null, because nothing is ever stored under a null
		// key.
		DefaultSoapUIActionGroup<?> actionGroup = groupId == null ? null : SoapUI.getActionRegistry().getActionGroup( groupId );
		// Each group is built once and cached, even when empty. A cached group is returned even
		// after the registry no longer holds it.
		if( actionGroup != null && !groups.containsKey( groupId ) )
		{
			ToolbarComponentGroup group = new ToolbarComponentGroup( groupId );
			for( SoapUIActionMapping mapping : actionGroup.getActionMappings() )
			{
				// A mapping without an action falls back to a lookup by id. Non-toolbar mappings
				// and ids that don't resolve are skipped.
				SoapUIAction<?> action = mapping.getAction() != null ? mapping.getAction() : SoapUI.getActionRegistry().getAction(
						mapping.getActionId() );
				if( mapping.isToolbarAction() && action != null )
					group.add( new SwingToolbarActionDelegate( mapping, action, new LicensedButton() ) );
			}
			groups.put( groupId, group );
		}
		return groups.get( groupId );
	}
}
