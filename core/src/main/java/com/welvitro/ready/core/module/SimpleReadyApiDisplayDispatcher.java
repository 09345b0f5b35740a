/*
 * Keeps the injected modules by id and swaps their GUIs in one CardLayout panel. display picks a
 * module and goes through activateModuleWithId. That method deactivates the old module, adds the
 * new GUI once as a card named by its id, shows that card, activates the module and posts a
 * ModuleDisplayedMessage on the core event bus.
 */
package com.welvitro.ready.core.module;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModuleDisplayedMessage;

import java.awt.CardLayout;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Keeps the GUIs of the modules in one card panel and shows the active one.
 */
@Singleton
public class SimpleReadyApiDisplayDispatcher implements ReadyApiDisplayDispatcher
{
	/**
	 * Keeps the iteration order of the injected set, which display walks; a repeated id keeps the
	 * later module.
	 */
	private final Map<String, ReadyApiModule> modules = new LinkedHashMap<>();
	/**
	 * Ids whose GUI component is already a card in the container, so each component is added only
	 * once.
	 */
	private final Set<String> shown = new HashSet<>();
	private final JPanel container = new JPanel( new CardLayout() );
	private ReadyApiModule activeModule;

	@Inject
	public SimpleReadyApiDisplayDispatcher( Set<ReadyApiModule> modules )
	{
		for( ReadyApiModule module : modules )
			this.modules.put( module.getId(), module );
	}

	@Override
	public void activateModuleWithId( String moduleId )
	{
		ReadyApiModule module = modules.get( moduleId );
		if( module == null )
			throw new IllegalArgumentException( "No module [" + moduleId + "]" );
		if( !module.isEnabled() )
		{
			module.displayActivationGui();
			return;
		}
		// Activating the module that is already active skips deactivate, show and activate, but
		// the message is still posted.
		if( module != activeModule )
		{
			if( activeModule != null )
				activeModule.deactivate();
			if( shown.add( moduleId ) )
				container.add( module.getGui().getComponent(), moduleId );
			( ( CardLayout )container.getLayout() ).show( container, moduleId );
			activeModule = module;
			module.activate();
		}
		ReadyApiCoreModule.getEventBus().post( new ModuleDisplayedMessage( moduleId ) );
	}

	@Override
	public Object display( Object item, String moduleId )
	{
		for( ReadyApiModule module : modules.values() )
			if( moduleId == null ? module.isEnabled() && module.getGui().canDisplay( item ) : module.getId().equals( moduleId ) )
			{
				activateModuleWithId( module.getId() );
				return module.getGui().display( item );
			}
		return null;
	}

	@Override
	public JComponent getComponent()
	{
		return container;
	}
}
