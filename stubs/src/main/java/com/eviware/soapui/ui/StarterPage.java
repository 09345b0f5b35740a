/* Stand-in for the host's starter page of a module: the page, the bundled page shown when it cannot be reached and the objects its JavaScript calls, by name. */
package com.eviware.soapui.ui;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class StarterPage
{
	protected String title, moduleId, description = "";
	protected URL url, backupUrl;
	protected final Map<String, Object> javaScriptHandlers = new LinkedHashMap<>();

	public String getTitle()
	{
		return title;
	}

	public URL getUrl()
	{
		return url;
	}

	public URL getBackupUrl()
	{
		return backupUrl;
	}

	public String getDescription()
	{
		return description;
	}

	public Map<String, Object> getJavaScriptHandlers()
	{
		return javaScriptHandlers;
	}
}
