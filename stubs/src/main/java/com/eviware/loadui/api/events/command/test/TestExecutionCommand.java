/* Stand-in for the load engine's command to a running load test of a project, posted on the core event bus. */
package com.eviware.loadui.api.events.command.test;

public class TestExecutionCommand
{
	public enum CommandType
	{
		STOP_RUNNING
	}

	private final String projectId;
	private final CommandType commandType;

	public TestExecutionCommand( String projectId, CommandType commandType )
	{
		this.projectId = projectId;
		this.commandType = commandType;
	}

	public String getProjectId()
	{
		return projectId;
	}

	public CommandType getCommandType()
	{
		return commandType;
	}
}
