/* Stand-in for the host's action that renames a WSDL operation. */
package com.eviware.soapui.impl.wsdl.actions.operation;

import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RelabelOperationAction extends RenameModelItemAction<WsdlOperation>
{
	public RelabelOperationAction()
	{
		super( "RelabelOperationAction", "Relabel", "Changes the label of this operation" );
	}
}
