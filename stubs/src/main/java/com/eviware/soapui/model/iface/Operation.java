/* Stand-in for the host's operation of an interface. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Operation extends ModelItem
{
}
