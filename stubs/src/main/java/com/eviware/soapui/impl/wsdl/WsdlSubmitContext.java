/* Stand-in for the host's submit context: the submitting item and the properties of the submit. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.support.types.StringToObjectMap;

public class WsdlSubmitContext implements SubmitContext
{
	private final ModelItem modelItem;
	private final StringToObjectMap properties = new StringToObjectMap();

	public WsdlSubmitContext( ModelItem modelItem )
	{
		this.modelItem = modelItem;
	}

	public ModelItem getModelItem()
	{
		return modelItem;
	}

	public Object getProperty( String name )
	{
		return properties.get( name );
	}

	public void setProperty( String name, Object value )
	{
		properties.put( name, value );
	}
}
