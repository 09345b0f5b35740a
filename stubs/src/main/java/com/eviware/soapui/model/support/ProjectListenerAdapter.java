/* Stand-in for the host's ProjectListener with nothing to do. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.project.ProjectListener;

public class ProjectListenerAdapter implements ProjectListener
{
}
