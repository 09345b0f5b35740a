/* Stand-in for the host's toolbar entry of an action: a button that performs the action on the item selected in a navigator, or on its nearest ancestor of the action's target type. */
package com.eviware.soapui.support.action.swing;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;
import com.welvitro.ready.ui.toolbar.ToolbarItem;

import java.awt.event.ActionEvent;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

import net.engio.mbassy.listener.Handler;

public class SwingToolbarActionDelegate extends SwingActionDelegate implements ToolbarItem
{
	private final JButton button;
	private final Class<?> targetType;
	private ModelItem selected;

	public SwingToolbarActionDelegate( SoapUIActionMapping mapping, SoapUIAction<?> action, JButton button )
	{
		super( mapping, action, null );
		this.button = button;
		targetType = targetType( action.getClass() );
		setIcon( mapping.getIconPath() );
		setEnabled( false );
		button.setAction( this );
		if( action instanceof AbstractToolBarAction )
			( ( AbstractToolBarAction<?> )action ).addPropertyChangeListener( e -> {
				if( "name".equals( e.getPropertyName() ) )
					putValue( NAME, e.getNewValue() );
				else if( "iconPath".equals( e.getPropertyName() ) )
					setIcon( ( String )e.getNewValue() );
				else if( "enabled".equals( e.getPropertyName() ) )
					setEnabled( Boolean.TRUE.equals( e.getNewValue() ) && ( ( AbstractSoapUIAction<?> )action ).isLicenseValid() );
			} );
		ReadyApiCoreModule.getEventBus().register( this );
	}

	/**
	 * Ahead of the toolbar builder's handler, which reads the target.
	 */
	@Handler( priority = 100 )
	public void selectionChanged( ModelItemSelectionMessage message )
	{
		selected = message.getItemSelected();
	}

	@Override
	public JComponent getComponent()
	{
		return button;
	}

	public ModelItem getTarget()
	{
		return ( ModelItem )ModelSupport.getAncestor( selected, targetType );
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		try
		{
			getAction().perform( getTarget(), getMapping().getParam() );
		}
		catch( RuntimeException ex )
		{
			UISupport.showErrorMessage( ex.toString() );
		}
	}

	private void setIcon( String iconPath )
	{
		URL url = iconPath == null || iconPath.isEmpty() ? null : getClass().getResource( iconPath );
		putValue( SMALL_ICON, url == null ? null : new ImageIcon( url ) );
	}

	/**
	 * The type argument of the action's base class, or ModelItem.
	 */
	private static Class<?> targetType( Class<?> type )
	{
		for( Class<?> c = type; c != null; c = c.getSuperclass() )
		{
			Type superType = c.getGenericSuperclass();
			if( superType instanceof ParameterizedType )
			{
				Type argument = ( ( ParameterizedType )superType ).getActualTypeArguments()[0];
				if( argument instanceof Class )
					return ( Class<?> )argument;
			}
		}
		return ModelItem.class;
	}
}
