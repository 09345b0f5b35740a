/* Stand-in for the host's action registry: actions by id and action groups by id, filled from annotated classes. */
package com.eviware.soapui.support.action;

import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoapUIActionRegistry
{
	private final Map<String, SoapUIAction<?>> actions = new HashMap<>();
	private final Map<Class<?>, SoapUIAction<?>> actionsByClass = new HashMap<>();
	private final Map<String, DefaultSoapUIActionGroup<?>> groups = new HashMap<>();
	@Inject( optional = true )
	private Injector injector;

	/**
	 * The host's registry is filled from an XML action configuration, while this stub reads none
	 * and instead registers the public nested classes of StandardActionGroups through their
	 * annotations.
	 */
	public SoapUIActionRegistry()
	{
		for( Class<?> group : StandardActionGroups.class.getClasses() )
			register( group );
	}

	public SoapUIAction getAction( String id )
	{
		return actions.get( id );
	}

	public void addAction( String id, SoapUIAction<?> action )
	{
		actions.put( id, action );
	}

	public DefaultSoapUIActionGroup<?> getActionGroup( String id )
	{
		return groups.get( id );
	}

	public void addActionGroup( DefaultSoapUIActionGroup<?> group )
	{
		groups.put( group.getId(), group );
	}

	/**
	 * Registers a class annotated with {@link ActionGroup} (the group and the actions its mappings
	 * name) or with {@link ActionConfiguration} (the action, placed in its group). Instances come
	 * from the injector when there is one.
	 */
	public void register( Class<?> type )
	{
		ActionGroup groupConfig = type.getAnnotation( ActionGroup.class );
		if( groupConfig != null )
		{
			DefaultSoapUIActionGroup<?> group = ( DefaultSoapUIActionGroup<?> )create( type );
			group.setDefaultActionId( groupConfig.defaultAction() );
			for( ActionMapping m : groupConfig.actions() )
			{
				SoapUIAction<?> action = m.type() == ActionMapping.Type.ACTION && m.actionClass() != SoapUIAction.class ? getAction( m
						.actionClass() ) : null;
				String actionId = m.actionId().isEmpty() && action != null ? action.getId() : m.actionId();
				if( action != null )
					actions.putIfAbsent( actionId, action );
				group.getActionMappings().add( new SoapUIActionMapping( m.type(), action, actionId, m.groupId(), m.name(),
						m.description(), m.keyStroke(), m.iconPath(), m.param(), m.isToolbarAction() ) );
			}
			addActionGroup( group );
		}
		ActionConfiguration config = type.getAnnotation( ActionConfiguration.class );
		if( config != null )
		{
			SoapUIAction<?> action = getAction( type.asSubclass( SoapUIAction.class ) );
			String groupId = config.actionGroup().isEmpty() ? config.targetType().getSimpleName() + "Actions" : config.actionGroup();
			List<SoapUIActionMapping> mappings = groups.computeIfAbsent( groupId, id -> new DefaultSoapUIActionGroup<>( id, id ) )
					.getActionMappings();
			int index = indexOf( mappings, config.afterAction() ) + 1;
			if( index == 0 )
				index = indexOf( mappings, config.beforeAction() );
			if( index < 0 )
				index = mappings.size();
			if( config.separatorAfter() )
				mappings.add( index, SoapUIActionMapping.separator() );
			mappings.add( index, SoapUIActionMapping.of( action ) );
			if( config.separatorBefore() )
				mappings.add( index, SoapUIActionMapping.separator() );
		}
	}

	private static int indexOf( List<SoapUIActionMapping> mappings, String actionId )
	{
		for( int i = 0; !actionId.isEmpty() && i < mappings.size(); i++ )
			if( actionId.equals( mappings.get( i ).getActionId() ) )
				return i;
		return -1;
	}

	/**
	 * The one instance of the action class, created and registered under its id on first use.
	 */
	public SoapUIAction<?> getAction( Class<? extends SoapUIAction> type )
	{
		SoapUIAction<?> action = actionsByClass.get( type );
		if( action == null )
		{
			action = ( SoapUIAction<?> )create( type );
			actionsByClass.put( type, action );
			actions.putIfAbsent( action.getId(), action );
		}
		return action;
	}

	private Object create( Class<?> type )
	{
		try
		{
			return injector != null ? injector.getInstance( type ) : type.getDeclaredConstructor().newInstance();
		}
		catch( ReflectiveOperationException e )
		{
			throw new IllegalArgumentException( "Cannot create " + type.getName(), e );
		}
	}
}
