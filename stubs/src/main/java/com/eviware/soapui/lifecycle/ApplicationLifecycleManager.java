/* Stand-in for the host's keeper of start and stop hooks; the stand-ins register none. */
package com.eviware.soapui.lifecycle;

public class ApplicationLifecycleManager
{
}
