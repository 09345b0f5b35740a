/* Stand-in for the load engine's scenario of a load test, by the name of its scene. */
package com.welvitro.load.facade;

import com.eviware.loadui.api.model.SceneItem;

public class LoadScenario
{
	private final SceneItem sceneItem;

	public LoadScenario( SceneItem sceneItem )
	{
		this.sceneItem = sceneItem;
	}

	public SceneItem getSceneItem()
	{
		return sceneItem;
	}

	public String getName()
	{
		return sceneItem.getLabel();
	}
}
