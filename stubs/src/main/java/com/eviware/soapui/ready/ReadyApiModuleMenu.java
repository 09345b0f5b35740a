/* Stand-in for the host's module menus: each menu lists the actions of an action group for the item of the group's target type that is selected in the navigator, or that holds the selected item; the project menu comes first. */
package com.eviware.soapui.ready;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIActionListBuilder;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.eviware.soapui.support.action.swing.ActionList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ReadyApiModuleMenu
{
	private final ClassicModulePanel panel;
	private final Map<JMenu, String> groupIds = new LinkedHashMap<>();
	private final List<JMenu> menus = new ArrayList<>();
	private final GroupActions groupActions = new GroupActions();

	public ReadyApiModuleMenu( ClassicModulePanel panel )
	{
		this.panel = panel;
	}

	/**
	 * The group of the "Project" menu.
	 */
	public void setEnabledProjectActionGroup( String groupId )
	{
		groupIds.put( new JMenu( "Project" ), groupId );
	}

	public ReadyApiModuleMenu addMenu( String label, String groupId )
	{
		JMenu menu = new JMenu( label );
		menus.add( menu );
		groupIds.put( menu, groupId );
		return this;
	}

	/**
	 * Fills the menus, and again whenever the navigator's selection changes.
	 */
	public void buildMenus()
	{
		panel.getNavigator().addTreeSelectionListener( e -> fillMenus() );
		fillMenus();
	}

	/**
	 * The menu of the index-th addMenu call.
	 */
	public JMenu get( int index )
	{
		return menus.get( index );
	}

	public List<JMenu> getMenus()
	{
		return new ArrayList<>( groupIds.keySet() );
	}

	private void fillMenus()
	{
		groupIds.forEach( ( menu, groupId ) -> {
			menu.removeAll();
			DefaultSoapUIActionGroup<?> group = SoapUI.getActionRegistry().getActionGroup( groupId );
			ModelItem target = group == null ? null : ModelSupport.getAncestor( panel.getSelectedItem(), targetType( group ) );
			if( group != null )
				addActions( menu, groupActions.build( groupId, target ) );
			menu.setEnabled( target != null );
		} );
	}

	/**
	 * The group's defaultTargetType, else the type argument of its class.
	 */
	private static Class<? extends ModelItem> targetType( DefaultSoapUIActionGroup<?> group )
	{
		ActionGroup config = group.getClass().getAnnotation( ActionGroup.class );
		if( config != null && config.defaultTargetType() != ModelItem.class )
			return config.defaultTargetType();
		Type type = group.getClass().getGenericSuperclass();
		Type argument = type instanceof ParameterizedType ? ( ( ParameterizedType )type ).getActualTypeArguments()[0] : null;
		return argument instanceof Class ? ( ( Class<?> )argument ).asSubclass( ModelItem.class ) : ModelItem.class;
	}

	/**
	 * Adds the actions as menu items; separators stay, a nested list becomes a sub menu.
	 */
	static void addActions( JComponent menu, ActionList actions )
	{
		for( int i = 0; i < actions.getActionCount(); i++ )
		{
			Action action = actions.getActionAt( i );
			if( action == ActionList.SEPARATOR_ACTION )
				menu.add( new JPopupMenu.Separator() );
			else if( action instanceof ActionList )
			{
				JMenu subMenu = new JMenu( action );
				addActions( subMenu, ( ActionList )action );
				menu.add( subMenu );
			}
			else
				menu.add( new JMenuItem( action ) );
		}
	}

	private static class GroupActions extends SoapUIActionListBuilder
	{
		ActionList build( String groupId, ModelItem target )
		{
			return buildActions( groupId, target, false );
		}
	}
}
