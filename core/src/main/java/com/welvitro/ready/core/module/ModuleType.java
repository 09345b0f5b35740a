/*
 * The fixed list of the program's modules. Each has an id that modules are matched by, a label
 * that toString returns for display, and a description.
 */
package com.welvitro.ready.core.module;

/**
 * The modules of the program: id, label (toString) and description.
 */
public enum ModuleType
{
	PROJECTS( "Projects", "Projects", "Create, manage and send requests to REST, SOAP and other APIs" ),
	SECURE( "Secure", "Secure", "Scan APIs for security vulnerabilities" ),
	STARTER_PAGE( "StarterPage", "Starter Page", "Get started with the program" );

	/**
	 * A module's getId is compared with this by equals to find its type, so case and spelling must
	 * match exactly.
	 */
	private final String id;
	private final String label;
	private final String description;

	ModuleType( String id, String label, String description )
	{
		this.id = id;
		this.label = label;
		this.description = description;
	}

	public String getId()
	{
		return id;
	}

	public String getDescription()
	{
		return description;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
