package com.welvitro.ready.ui.actions.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.utils.TargetProviderUtil;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import net.engio.mbassy.listener.Handler;

/**
 * An action of a module toolbar: it follows the selection posted on the core event bus and works on
 * the selected item or its nearest ancestor of the target type. Changes of its name, icon and
 * enabled state go to its property change listeners (the toolbar button).
 */
public abstract class AbstractToolBarAction<T extends ModelItem> extends AbstractSoapUIAction<T>
{
	private final Class<T> targetType;
	private final PropertyChangeSupport changes = new PropertyChangeSupport( this );
	private String iconPath;
	private boolean enabled;
	protected ModelItem selectedModelItem;

	protected AbstractToolBarAction( String name, String description, Class<T> targetType )
	{
		super( null, name, description );
		this.targetType = targetType;
		// From here on, the action follows every ModelItemSelectionMessage posted on the core bus.
		ReadyApiCoreModule.getEventBus().register( this );
	}

	@Override
	public String getId()
	{
		// The id is the simple class name, so two action classes with the same simple name share
		// an id. The registry keeps the first one.
		return getClass().getSimpleName();
	}

	@Handler
	public void updateSelectedModelItem( ModelItemSelectionMessage message )
	{
		selectedModelItem = message.getItemSelected();
		// Recomputes the target from the new selection. Override shouldBeEnabledFor to narrow when
		// the action is enabled.
		setEnabled( shouldBeEnabledFor( getTargetModelItem() ) );
	}

	/**
	 * The item perform works on for the current selection, or null.
	 */
	public T getTargetModelItem()
	{
		return getTargetFor( selectedModelItem );
	}

	/**
	 * The item perform works on when the item is selected, or null.
	 */
	public T getTargetFor( ModelItem item )
	{
		return TargetProviderUtil.getModelItemForType( item, targetType );
	}

	public boolean shouldBeEnabledFor( T target )
	{
		return target != null;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled( boolean enabled )
	{
		// The old value is passed first and the new one is stored inside the call. Equal values
		// fire no event.
		changes.firePropertyChange( "enabled", this.enabled, this.enabled = enabled );
	}

	@Override
	public void setName( String name )
	{
		String old = getName();
		super.setName( name );
		// The old name is read before super.setName, so listeners get both values.
		changes.firePropertyChange( "name", old, name );
	}

	public String getIconPath()
	{
		return iconPath;
	}

	public void setIconPath( String iconPath )
	{
		// Equal non-null paths fire no event. A change from null to null still fires.
		changes.firePropertyChange( "iconPath", this.iconPath, this.iconPath = iconPath );
	}

	public void addPropertyChangeListener( PropertyChangeListener listener )
	{
		changes.addPropertyChangeListener( listener );
	}
}
