/* Stand-in for the host's base of the model items: id, name (its changes go to the property change listeners), parent, settings and properties. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.testsuite.TestProperty;
import com.eviware.soapui.model.testsuite.TestPropertyHolder;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class AbstractModelItem implements ModelItem, TestPropertyHolder
{
	private String id = UUID.randomUUID().toString();
	private String name;
	private String description = "";
	private final ModelItem parent;
	private final Settings settings = new Settings();
	private final List<TestProperty> properties = new ArrayList<>();
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );

	protected AbstractModelItem( ModelItem parent, String name )
	{
		this.parent = parent;
		this.name = name;
	}

	public String getId()
	{
		return id;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		String old = this.name;
		this.name = name;
		propertyChangeSupport.firePropertyChange( "name", old, name );
	}

	public void addPropertyChangeListener( PropertyChangeListener listener )
	{
		propertyChangeSupport.addPropertyChangeListener( listener );
	}

	public void removePropertyChangeListener( PropertyChangeListener listener )
	{
		propertyChangeSupport.removePropertyChangeListener( listener );
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription( String description )
	{
		this.description = description;
	}

	public ModelItem getParent()
	{
		return parent;
	}

	public List<? extends ModelItem> getChildren()
	{
		return Collections.emptyList();
	}

	public Settings getSettings()
	{
		return settings;
	}

	public List<TestProperty> getPropertyList()
	{
		return properties;
	}

	public TestProperty getProperty( String name )
	{
		for( TestProperty property : properties )
			if( property.getName().equals( name ) )
				return property;
		return null;
	}

	public String getPropertyValue( String name )
	{
		TestProperty property = getProperty( name );
		return property == null ? null : property.getValue();
	}

	public void setPropertyValue( String name, String value )
	{
		TestProperty property = getProperty( name );
		if( property == null )
			properties.add( new TestProperty( name, value ) );
		else
			property.setValue( value );
	}

	@Override
	public String toString()
	{
		return name;
	}
}
