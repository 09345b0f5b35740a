/* Stand-in for the host's InterfaceListener with nothing to do. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.iface.InterfaceListener;

public class InterfaceListenerAdapter implements InterfaceListener
{
}
