/* Stand-in for the load engine's handler of commands on the core event bus: it sets the project item properties that commands update. */
package com.eviware.loadui.impl.soapui.event.handler;

import com.eviware.loadui.api.events.command.project.ProjectPropertyUpdateCommand;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.google.inject.Singleton;
import com.welvitro.ready.core.event.ReadyApiEventHandler;

import net.engio.mbassy.listener.Handler;

@Singleton
@ReadyApiEventHandler
public class EventHandlerLoadUISupport
{
	private volatile LoadTestModelItem loadUIModelItem;

	/**
	 * The load test that is run.
	 */
	public void setLoadUIModelItem( LoadTestModelItem loadUIModelItem )
	{
		this.loadUIModelItem = loadUIModelItem;
	}

	@Handler
	public void onProjectPropertyUpdate( ProjectPropertyUpdateCommand command )
	{
		command.getProjectItem().setProperty( command.getPropertyName(), command.getValue() );
	}
}
