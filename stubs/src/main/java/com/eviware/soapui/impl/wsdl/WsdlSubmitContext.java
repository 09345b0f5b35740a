/* Stand-in for the host's submit context: the properties of the submit. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.support.types.StringToObjectMap;

public class WsdlSubmitContext implements SubmitContext
{
	private final StringToObjectMap properties = new StringToObjectMap();

	/**
	 * SoapUI keeps modelItem; this stub drops it.
	 */
	public WsdlSubmitContext( ModelItem modelItem )
	{
	}

	public void setProperty( String name, Object value )
	{
		properties.put( name, value );
	}
}
