/* Stand-in for the host's guide checklist, whose guided walkthroughs are not part of this build. */
package com.eviware.soapui.support.walkthrough;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class ShowGuideChecklistAction extends AbstractSoapUIAction<ModelItem>
{
	public ShowGuideChecklistAction()
	{
		super( "ShowGuideChecklistAction", "Guide Checklist", "Shows the checklist of guided walkthroughs" );
	}

	public void perform( ModelItem target, Object param )
	{
		UISupport.showInfoMessage( "The guide checklist would open the guided walkthroughs, which are not installed here." );
	}
}
