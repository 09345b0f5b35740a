/* Stand-in for the install4j runtime: one version offered by an update descriptor. */
package com.install4j.api.update;

public class UpdateDescriptorEntry
{
	private final String newVersion, comment;

	UpdateDescriptorEntry( String newVersion, String comment )
	{
		this.newVersion = newVersion;
		this.comment = comment;
	}

	public String getNewVersion()
	{
		return newVersion;
	}

	public String getComment()
	{
		return comment;
	}
}
