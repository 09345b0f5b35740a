/* Stand-in for the host's desktop of a module: its panels as tabs, titled with their item's current name, and an inspector area at the side that shows one of its named inspectors. */
package com.eviware.soapui.ui.desktop;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class SoapUIDesktop extends JPanel
{
	private final JTabbedPane panelTabs = new JTabbedPane();
	private final JTabbedPane inspectors = new JTabbedPane();
	private final List<DesktopPanel> panels = new ArrayList<>();
	private final PropertyChangeListener titleListener = event -> SwingUtilities.invokeLater( () -> {
		int index = indexOf( ( ModelItem )event.getSource() );
		if( index >= 0 )
			panelTabs.setTitleAt( index, panels.get( index ).getTitle() );
	} );

	public SoapUIDesktop()
	{
		super( new BorderLayout() );
		add( panelTabs, BorderLayout.CENTER );
		add( inspectors, BorderLayout.EAST );
		inspectors.setVisible( false );
	}

	public void showDesktopPanel( DesktopPanel panel )
	{
		panels.add( panel );
		panelTabs.addTab( panel.getTitle(), panel.getComponent() );
		panelTabs.setSelectedIndex( panels.size() - 1 );
		if( panel.getModelItem() instanceof AbstractModelItem )
			( ( AbstractModelItem )panel.getModelItem() ).addPropertyChangeListener( titleListener );
	}

	/**
	 * Selects the panel of the item; false when none is open.
	 */
	public boolean selectDesktopPanel( ModelItem modelItem )
	{
		int index = indexOf( modelItem );
		if( index >= 0 )
			panelTabs.setSelectedIndex( index );
		return index >= 0;
	}

	/**
	 * Closes the panel of the item, unless it refuses; false when none was closed.
	 */
	public boolean closeDesktopPanel( ModelItem modelItem )
	{
		int index = indexOf( modelItem );
		if( index < 0 || !panels.get( index ).onClose( true ) )
			return false;
		panels.remove( index );
		panelTabs.removeTabAt( index );
		if( modelItem instanceof AbstractModelItem )
			( ( AbstractModelItem )modelItem ).removePropertyChangeListener( titleListener );
		return true;
	}

	private int indexOf( ModelItem modelItem )
	{
		for( int i = 0; i < panels.size(); i++ )
			if( modelItem != null && panels.get( i ).getModelItem() == modelItem )
				return i;
		return -1;
	}

	public void addInspector( String name, String description )
	{
		inspectors.addTab( name, null, new JPanel( new BorderLayout() ), description );
	}

	public void setInspectorContent( String name, JComponent content )
	{
		int index = inspectors.indexOfTab( name );
		JPanel inspector = ( JPanel )inspectors.getComponentAt( index );
		inspector.removeAll();
		inspector.add( content );
		inspectors.setSelectedIndex( index );
		inspectors.setVisible( true );
		revalidate();
	}

	public void hideInspectors()
	{
		inspectors.setVisible( false );
		revalidate();
	}
}
