/* Stand-in for the host's action that clones a WSDL interface, with its operations and requests, in its project. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.actions.request.CloneRequestAction;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneInterfaceAction extends AbstractSoapUIAction<WsdlInterface>
{
	public CloneInterfaceAction()
	{
		super( "CloneInterfaceAction", "Clone Interface", "Clones this interface" );
	}

	public void perform( WsdlInterface iface, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + iface.getName() );
		if( !StringUtils.hasContent( name ) )
			return;
		WsdlInterface copy = ( WsdlInterface )iface.getProject().addNewInterface( name, "wsdl" );
		copy.setDefinition( iface.getDefinition() );
		copy.setEndpoint( iface.getEndpoint() );
		for( WsdlOperation operation : iface.getOperationList() )
		{
			WsdlOperation operationCopy = copy.addNewOperation( operation.getName() );
			operationCopy.setAction( operation.getAction() );
			for( WsdlRequest request : operation.getRequestList() )
				CloneRequestAction.copy( request, operationCopy.addNewRequest( request.getName() ) );
		}
	}
}
