/* Stand-in for the host's annotation of one entry of an action group. */
package com.eviware.soapui.plugins;

import com.eviware.soapui.support.action.SoapUIAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( {} )
public @interface ActionMapping
{
	/**
	 * ACTION runs an action, SEPARATOR divides, INSERT puts the entries of group groupId here and
	 * GROUP puts that group here as a sub list.
	 */
	enum Type
	{
		ACTION, SEPARATOR, INSERT, GROUP
	}

	Type type() default Type.ACTION;

	Class<? extends SoapUIAction> actionClass() default SoapUIAction.class;

	/**
	 * Names an action registered elsewhere, or gives the action of actionClass this id.
	 */
	String actionId() default "";

	String groupId() default "";

	String name() default "";

	String description() default "";

	String keyStroke() default "";

	String iconPath() default "";

	String param() default "";

	boolean isToolbarAction() default false;
}
