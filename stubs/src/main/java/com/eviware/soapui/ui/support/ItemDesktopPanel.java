/* Stand-in for the host's desktop panel of an interface, operation, REST resource, method or request: its details and, for a request, its content and the response of the last send that ended (status and body, or the error). */
package com.eviware.soapui.ui.support;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Submit;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.model.iface.SubmitListener;
import com.eviware.soapui.support.StringUtils;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ItemDesktopPanel extends ModelItemDesktopPanel<ModelItem> implements SubmitListener
{
	private final JPanel component = new JPanel( new BorderLayout() );
	private final JTextArea response = new JTextArea( "No response yet" );

	public ItemDesktopPanel( ModelItem item )
	{
		super( item );
		JLabel details = new JLabel( "<html><h2>" + item.getName() + "</h2>" + details( item ) + "</html>" );
		details.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		component.add( details, BorderLayout.NORTH );
		if( item instanceof AbstractHttpRequest )
		{
			JTextArea content = new JTextArea( ( ( AbstractHttpRequest )item ).getRequestContent() );
			content.setEditable( false );
			response.setEditable( false );
			JSplitPane split = new JSplitPane( JSplitPane.VERTICAL_SPLIT, titled( "Request", content ), titled( "Response", response ) );
			split.setResizeWeight( 0.5 );
			component.add( split );
			( ( AbstractHttpRequest )item ).addSubmitListener( this );
		}
	}

	private static String details( ModelItem item )
	{
		if( item instanceof AbstractInterface )
			return "Endpoint: " + StringUtils.defaultString( ( ( AbstractInterface<?> )item ).getEndpoint() ) + "<br>Definition: "
					+ StringUtils.defaultString( ( ( AbstractInterface<?> )item ).getDefinition() );
		if( item instanceof WsdlOperation )
			return "SOAPAction: " + ( ( WsdlOperation )item ).getAction();
		if( item instanceof RestResource )
			return "Path: " + ( ( RestResource )item ).getFullPath();
		if( item instanceof RestMethod )
			return "Method: " + ( ( RestMethod )item ).getMethod() + "<br>Path: " + ( ( RestMethod )item ).getResource().getFullPath();
		if( item instanceof AbstractHttpRequest )
			return "Endpoint: " + StringUtils.defaultString( ( ( AbstractHttpRequest )item ).getEndpoint() ) + "<br>"
					+ ( ( AbstractHttpRequest )item ).getMethod() + " " + ( ( AbstractHttpRequest )item ).getPath();
		return "";
	}

	private static JComponent titled( String title, JTextArea text )
	{
		JScrollPane scroll = new JScrollPane( text );
		scroll.setBorder( BorderFactory.createTitledBorder( title ) );
		return scroll;
	}

	public JComponent getComponent()
	{
		return component;
	}

	public boolean beforeSubmit( Submit submit, SubmitContext context )
	{
		return true;
	}

	public void afterSubmit( Submit submit, SubmitContext context )
	{
		String text = submit.getStatus() == Submit.Status.CANCELED ? "Canceled" : submit.getResponse() != null ? "HTTP "
				+ submit.getResponse().getStatusCode() + "\n\n" + submit.getResponse().getContentAsString() : "Error: " + submit.getError();
		SwingUtilities.invokeLater( () -> {
			response.setText( text );
			response.setCaretPosition( 0 );
		} );
	}

	@Override
	public boolean onClose( boolean canCancel )
	{
		if( getModelItem() instanceof AbstractHttpRequest )
			( ( AbstractHttpRequest )getModelItem() ).removeSubmitListener( this );
		return true;
	}
}
