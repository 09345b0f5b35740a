/* Stand-in for the host's classic module view (see ClassicModulePanel): a subclass gives the navigator's filter and style, the context menus, the module menus and the starter page; a subclass on the event bus closes the desktop panels of removed items. */
package com.eviware.soapui.ready;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.panels.project.AbstractProjectPanelBuilder;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.ui.NavigatorStyle;
import com.eviware.soapui.ui.StarterPage;
import com.eviware.soapui.ui.desktop.RecentModelItemDesktopListener;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.eviware.soapui.ui.support.ItemDesktopPanel;
import com.welvitro.ready.core.event.ModelItemDeletionMessage;
import com.welvitro.ready.core.module.support.SimpleModuleGui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

public abstract class ClassicModuleGui extends SimpleModuleGui
{
	private final Workspace workspace;
	private final List<RecentModelItemDesktopListener> recentItemListeners = new ArrayList<>();
	private AbstractProjectPanelBuilder projectPanelBuilder;
	private ClassicModulePanel panel;
	private List<JMenu> menus;
	private static ClassicModuleGui selecting;

	protected ClassicModuleGui( Workspace workspace, String description )
	{
		super( description );
		this.workspace = workspace;
	}

	protected Workspace getWorkspace()
	{
		return workspace;
	}

	/**
	 * Whether the navigator shows the item.
	 */
	public abstract boolean accepts( ModelItem modelItem );

	protected abstract NavigatorStyle getNavigatorStyle();

	/**
	 * Builds the context menus of the navigator.
	 */
	protected abstract ActionListBuilder getActionListBuilder();

	/**
	 * Called first when the component is built.
	 */
	protected abstract StarterPage getStarterPage();

	/**
	 * Called once the component is built, the first time the menus are asked for.
	 */
	protected abstract List<JMenu> buildMenus();

	/**
	 * Called with the new component, before the menus are built.
	 */
	protected void initializeUI( JComponent component )
	{
	}

	@Override
	public ClassicModulePanel getComponent()
	{
		if( panel == null )
		{
			panel = new ClassicModulePanel( this, getStarterPage() );
			initializeUI( panel );
		}
		return panel;
	}

	@Override
	protected JComponent buildUI()
	{
		return getComponent();
	}

	@Override
	public List<JMenu> getMenus()
	{
		if( menus == null )
			menus = buildMenus();
		return menus;
	}

	@Override
	public boolean canDisplay( Object item )
	{
		return item instanceof ModelItem && accepts( ( ModelItem )item );
	}

	/**
	 * Selects the item in the navigator.
	 */
	@Override
	public Object display( Object item )
	{
		return canDisplay( item ) && getComponent().select( ( ModelItem )item ) ? item : null;
	}

	protected void addRecentItemListener( RecentModelItemDesktopListener listener )
	{
		recentItemListeners.add( listener );
	}

	protected void hideInspectors()
	{
		getComponent().getDesktop().hideInspectors();
	}

	/**
	 * The builder of the panel a selected project shows in the desktop; the module loader hands
	 * on the module's @PluginPanelBuilder for projects.
	 */
	public void setProjectPanelBuilder( AbstractProjectPanelBuilder projectPanelBuilder )
	{
		this.projectPanelBuilder = projectPanelBuilder;
	}

	void itemSelected( ModelItem item )
	{
		selecting = this;
		recentItemListeners.forEach( listener -> listener.modelItemShown( item ) );
		if( item instanceof WsdlProjectPro )
			showPanel( item );
	}

	/**
	 * Shows the desktop panel of the item in the module whose navigator selected an item last.
	 */
	public static void showDesktopPanel( ModelItem item )
	{
		if( selecting != null )
			selecting.showPanel( item );
	}

	/**
	 * Closes the desktop panels of a removed item and of the items below it.
	 */
	@Handler
	public void closePanelsOfDeletedItem( ModelItemDeletionMessage message )
	{
		if( panel != null )
			SwingUtilities.invokeLater( () -> closePanels( message.getModelItem() ) );
	}

	private void closePanels( ModelItem item )
	{
		panel.getDesktop().closeDesktopPanel( item );
		item.getChildren().forEach( this::closePanels );
	}

	/**
	 * Selects the item's open panel, or opens the project panel of the module's builder or the
	 * host's panel of another item.
	 */
	private void showPanel( ModelItem item )
	{
		SoapUIDesktop desktop = getComponent().getDesktop();
		if( desktop.selectDesktopPanel( item ) )
			return;
		if( !( item instanceof WsdlProjectPro ) )
			desktop.showDesktopPanel( new ItemDesktopPanel( item ) );
		else if( projectPanelBuilder != null && projectPanelBuilder.hasDesktopPanel() )
			desktop.showDesktopPanel( projectPanelBuilder.buildDesktopPanel( ( WsdlProjectPro )item ) );
	}
}
