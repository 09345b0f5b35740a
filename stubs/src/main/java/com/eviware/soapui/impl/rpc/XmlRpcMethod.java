/* Stand-in for the host's XML-RPC method; the model here has no XML-RPC services, so there are none. */
package com.eviware.soapui.impl.rpc;

import com.eviware.soapui.model.iface.Operation;

public interface XmlRpcMethod extends Operation
{
}
