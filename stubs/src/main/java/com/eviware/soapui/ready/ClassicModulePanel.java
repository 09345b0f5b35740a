/* Stand-in for the host's classic module component: a navigator tree of the workspace on the left (a selection is posted as a ModelItemSelectionMessage on the core event bus; a right click opens the item's context menu, a double click runs its default action; it shows renames at once), the desktop with the starter page and an inspector area on the right. */
package com.eviware.soapui.ready;

import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.InterfaceListener;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestSuiteListener;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.model.workspace.WorkspaceListener;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.ui.NavigatorStyle;
import com.eviware.soapui.ui.StarterPage;
import com.eviware.soapui.ui.StarterPageDesktopPanel;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ClassicModulePanel extends JPanel
{
	private final ClassicModuleGui gui;
	private final Workspace workspace;
	private final NavigatorStyle style;
	private final ActionListBuilder actionListBuilder;
	private final NavigatorModel model = new NavigatorModel();
	private final JTree navigator;
	private final SoapUIDesktop desktop = new SoapUIDesktop();
	private final StarterPageDesktopPanel starterPagePanel;
	private final Object modelListener;
	private final PropertyChangeListener nameListener = e -> SwingUtilities.invokeLater( this::refresh );
	private boolean refreshing;

	ClassicModulePanel( ClassicModuleGui gui, StarterPage starterPage )
	{
		super( new BorderLayout() );
		this.gui = gui;
		workspace = gui.getWorkspace();
		style = gui.getNavigatorStyle();
		actionListBuilder = gui.getActionListBuilder();
		navigator = new JTree( model );
		navigator.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
		navigator.addTreeSelectionListener( e -> {
			ModelItem item = getSelectedItem();
			if( item != null && !refreshing )
			{
				ReadyApiCoreModule.getEventBus().post( new ModelItemSelectionMessage( item, this ) );
				gui.itemSelected( item );
			}
		} );
		navigator.addMouseListener( new NavigatorMouseListener() );
		starterPagePanel = new StarterPageDesktopPanel( starterPage );
		desktop.showDesktopPanel( starterPagePanel );
		JSplitPane split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JScrollPane( navigator ), desktop );
		split.setDividerLocation( 250 );
		add( split );

		// Every event of the workspace, its projects, interfaces and test suites refreshes the
		// navigator; an added item gets the listener too.
		modelListener = Proxy.newProxyInstance( getClass().getClassLoader(), new Class<?>[] { WorkspaceListener.class,
				ProjectListener.class, InterfaceListener.class, TestSuiteListener.class }, ( proxy, method, args ) -> {
			if( method.getDeclaringClass() == Object.class )
				return method.getName().equals( "equals" ) ? proxy == args[0] : method.getName().equals( "hashCode" ) ? System
						.identityHashCode( proxy ) : "Navigator listener";
			if( args[0] instanceof ModelItem )
				listen( ( ModelItem )args[0] );
			SwingUtilities.invokeLater( this::refresh );
			return null;
		} );
		workspace.addWorkspaceListener( ( WorkspaceListener )modelListener );
		listen( workspace );
	}

	private void listen( ModelItem item )
	{
		if( item instanceof Project )
			( ( Project )item ).addProjectListener( ( ProjectListener )modelListener );
		else if( item instanceof Interface )
			( ( Interface )item ).addInterfaceListener( ( InterfaceListener )modelListener );
		else if( item instanceof WsdlTestSuite )
			( ( WsdlTestSuite )item ).addTestSuiteListener( ( TestSuiteListener )modelListener );
		if( item instanceof Workspace || item instanceof Project )
			item.getChildren().forEach( this::listen );
	}

	public JTree getNavigator()
	{
		return navigator;
	}

	public SoapUIDesktop getDesktop()
	{
		return desktop;
	}

	public StarterPageDesktopPanel getStarterPagePanel()
	{
		return starterPagePanel;
	}

	public ModelItem getSelectedItem()
	{
		TreePath path = navigator.getSelectionPath();
		return path == null ? null : ( ModelItem )path.getLastPathComponent();
	}

	/**
	 * Selects the item in the navigator; false when the navigator does not show it.
	 */
	boolean select( ModelItem item )
	{
		List<Object> path = new LinkedList<>();
		for( ModelItem i = item; i != null; i = i.getParent() )
			if( i == workspace || i instanceof Project || gui.accepts( i ) )
				path.add( 0, i );
		for( int i = 1; i < path.size(); i++ )
			if( model.getIndexOfChild( path.get( i - 1 ), path.get( i ) ) < 0 )
				return false;
		if( path.isEmpty() || path.get( 0 ) != workspace || path.get( path.size() - 1 ) != item )
			return false;
		TreePath treePath = new TreePath( path.toArray() );
		navigator.setSelectionPath( treePath );
		navigator.scrollPathToVisible( treePath );
		return true;
	}

	/**
	 * Reads the model again, keeping the expanded items and the selection.
	 */
	void refresh()
	{
		TreePath root = new TreePath( workspace );
		Enumeration<TreePath> expanded = navigator.getExpandedDescendants( root );
		TreePath selected = navigator.getSelectionPath();
		model.children.clear();
		refreshing = true;
		for( TreeModelListener listener : new ArrayList<>( model.listeners ) )
			listener.treeStructureChanged( new TreeModelEvent( this, root ) );
		while( expanded != null && expanded.hasMoreElements() )
			navigator.expandPath( expanded.nextElement() );
		if( selected != null )
			select( ( ModelItem )selected.getLastPathComponent() );
		refreshing = false;
	}

	private class NavigatorModel implements TreeModel
	{
		private final List<TreeModelListener> listeners = new ArrayList<>();
		private final Map<Object, List<ModelItem>> children = new HashMap<>();

		private List<ModelItem> children( Object parent )
		{
			return children.computeIfAbsent( parent, p -> listenToNames( p instanceof Workspace && style == NavigatorStyle.PROJECTS_ONLY
					? new ArrayList<>( workspace.getProjectList() ) : shown( ( ModelItem )p ) ) );
		}

		private List<ModelItem> listenToNames( List<ModelItem> items )
		{
			for( ModelItem item : items )
				if( item instanceof AbstractModelItem )
				{
					( ( AbstractModelItem )item ).removePropertyChangeListener( nameListener );
					( ( AbstractModelItem )item ).addPropertyChangeListener( nameListener );
				}
			return items;
		}

		private List<ModelItem> shown( ModelItem parent )
		{
			List<ModelItem> result = new ArrayList<>();
			for( ModelItem child : parent.getChildren() )
				if( gui.accepts( child ) )
					result.add( child );
				else
					result.addAll( shown( child ) );
			return result;
		}

		public Object getRoot()
		{
			return workspace;
		}

		public Object getChild( Object parent, int index )
		{
			return children( parent ).get( index );
		}

		public int getChildCount( Object parent )
		{
			return children( parent ).size();
		}

		public boolean isLeaf( Object node )
		{
			return getChildCount( node ) == 0;
		}

		public void valueForPathChanged( TreePath path, Object newValue )
		{
		}

		public int getIndexOfChild( Object parent, Object child )
		{
			return children( parent ).indexOf( child );
		}

		public void addTreeModelListener( TreeModelListener listener )
		{
			listeners.add( listener );
		}

		public void removeTreeModelListener( TreeModelListener listener )
		{
			listeners.remove( listener );
		}
	}

	private class NavigatorMouseListener extends MouseAdapter
	{
		@Override
		public void mousePressed( MouseEvent e )
		{
			showPopup( e );
		}

		@Override
		public void mouseReleased( MouseEvent e )
		{
			showPopup( e );
		}

		@Override
		public void mouseClicked( MouseEvent e )
		{
			ModelItem item = getSelectedItem();
			Action action = e.getClickCount() == 2 && item != null ? actionListBuilder.buildActionList( item ).getDefaultAction() : null;
			if( action != null )
				action.actionPerformed( null );
		}

		private void showPopup( MouseEvent e )
		{
			TreePath path = navigator.getPathForLocation( e.getX(), e.getY() );
			if( !e.isPopupTrigger() || path == null )
				return;
			navigator.setSelectionPath( path );
			JPopupMenu popup = new JPopupMenu();
			ReadyApiModuleMenu.addActions( popup, actionListBuilder.buildActionList( ( ModelItem )path.getLastPathComponent() ) );
			popup.show( navigator, e.getX(), e.getY() );
		}
	}
}
