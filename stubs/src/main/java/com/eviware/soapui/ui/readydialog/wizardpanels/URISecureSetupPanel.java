/* Stand-in for the host's wizard step that takes the URL of a REST API: it creates a project with a REST service that calls the URL. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.WizardStepPanel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class URISecureSetupPanel extends WizardStepPanel
{
	private final JTextField url = new JTextField();

	public URISecureSetupPanel()
	{
		super( "API URL" );
		add( new JLabel( "URL of the REST API, e.g. http://localhost:8089/pets" ) );
		add( url );
	}

	public boolean next( Map<String, Object> context )
	{
		try
		{
			URL address = new URL( url.getText().trim() );
			String path = address.getFile().isEmpty() ? "/" : address.getFile();
			RestService service = ( RestService )createProject( address.getHost() ).addNewInterface( address.getHost(), "rest" );
			service.setEndpoint( address.getProtocol() + "://" + address.getAuthority() );
			service.addNewResource( path, path ).addNewMethod( "GET", "GET" ).addNewRequest( "Request 1" );
			context.put( API, service );
			return true;
		}
		catch( MalformedURLException | SoapUIException e )
		{
			UISupport.showErrorMessage( "Could not set up the API: " + e.getMessage() );
			return false;
		}
	}
}
