/* Stand-in for the host's map of named values. */
package com.eviware.soapui.support.types;

import java.util.HashMap;

public class StringToObjectMap extends HashMap<String, Object>
{
}
