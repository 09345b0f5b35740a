/* Stand-in for the host's property expansion: ${name} or ${#Scope#name} in endpoints, paths and contents. */
package com.eviware.soapui.model.propertyexpansion;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestPropertyHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PropertyExpansionUtils
{
	private static final TestPropertyHolder globalProperties = new AbstractModelItem( null, "Global" )
	{
	};
	/**
	 * Unlike the host, this stub runs no ${=...} script expressions: such text is looked up as a
	 * property name and expands to "".
	 */
	private static final Pattern EXPANSION = Pattern.compile( "\\$\\{(?:#(\\w+)#)?([^}]*)}" );

	public static TestPropertyHolder getGlobalProperties()
	{
		return globalProperties;
	}

	/**
	 * Scope Global, System or Env reads only there; otherwise the item and its ancestors are asked
	 * first, then the global and the system properties. An unknown name expands to "".
	 */
	public static String expandProperties( ModelItem item, String text )
	{
		if( text == null || !text.contains( "${" ) )
			return text;
		Matcher matcher = EXPANSION.matcher( text );
		StringBuilder result = new StringBuilder();
		while( matcher.find() )
		{
			String scope = matcher.group( 1 ), name = matcher.group( 2 ), value = null;
			if( "Env".equals( scope ) )
				value = System.getenv( name );
			else if( !"Global".equals( scope ) && !"System".equals( scope ) )
				for( ModelItem i = item; i != null && value == null; i = i.getParent() )
					if( i instanceof TestPropertyHolder )
						value = ( ( TestPropertyHolder )i ).getPropertyValue( name );
			if( value == null && !"System".equals( scope ) && !"Env".equals( scope ) )
				value = globalProperties.getPropertyValue( name );
			if( value == null && !"Global".equals( scope ) && !"Env".equals( scope ) )
				value = System.getProperty( name );
			matcher.appendReplacement( result, Matcher.quoteReplacement( value == null ? "" : value ) );
		}
		return matcher.appendTail( result ).toString();
	}
}
