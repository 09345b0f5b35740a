/* Stand-in for the host's action that lists the Java system properties. */
package com.eviware.soapui.actions;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.awt.Dimension;
import java.util.TreeMap;

public class ShowSystemPropertiesAction extends AbstractSoapUIAction<ModelItem>
{
	public ShowSystemPropertiesAction()
	{
		super( "ShowSystemPropertiesAction", "System Properties", "Shows the current system properties" );
	}

	public void perform( ModelItem target, Object param )
	{
		StringBuilder rows = new StringBuilder();
		new TreeMap<>( System.getProperties() ).forEach( ( name, value ) -> rows.append( "<tr><td>" ).append( name ).append( "</td><td>" )
				.append( String.valueOf( value ).replace( "&", "&amp;" ).replace( "<", "&lt;" ) ).append( "</td></tr>" ) );
		UISupport.showExtendedInfo( "System Properties", "The current system properties", "<html><body><table>" + rows
				+ "</table></body></html>", new Dimension( 600, 400 ) );
	}
}
