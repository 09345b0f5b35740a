/* Stand-in for the install4j runtime: how an update check shows itself (this stand-in shows nothing of its own). */
package com.install4j.api.update;

public enum ApplicationDisplayMode
{
	GUI
}
