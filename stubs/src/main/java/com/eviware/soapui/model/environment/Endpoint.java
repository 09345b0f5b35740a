/* Stand-in for the host's endpoint of an environment. */
package com.eviware.soapui.model.environment;

public class Endpoint
{
	public static class Config
	{
		private final String stringValue, username, password, domain, wssType;

		public Config( String stringValue, String username, String password, String domain, String wssType )
		{
			this.stringValue = stringValue;
			this.username = username;
			this.password = password;
			this.domain = domain;
			this.wssType = wssType;
		}

		public String getStringValue()
		{
			return stringValue;
		}

		public String getUsername()
		{
			return username;
		}

		public String getPassword()
		{
			return password;
		}

		public String getDomain()
		{
			return domain;
		}

		public String getWssType()
		{
			return wssType;
		}
	}

	private final String interfaceName;
	private final Config config;

	public Endpoint( String interfaceName, Config config )
	{
		this.interfaceName = interfaceName;
		this.config = config;
	}

	/**
	 * Null when the endpoint serves every interface.
	 */
	public String getInterfaceName()
	{
		return interfaceName;
	}

	public Config getConfig()
	{
		return config;
	}
}
