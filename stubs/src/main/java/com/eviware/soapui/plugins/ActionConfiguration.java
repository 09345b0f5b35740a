/* Stand-in for the host's annotation of an action that places itself in a group (by default the one of its target type). */
package com.eviware.soapui.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface ActionConfiguration
{
	Class<?> targetType();

	/**
	 * Empty means the group "<simple name of targetType>Actions".
	 */
	String actionGroup() default "";

	String afterAction() default "";

	String beforeAction() default "";

	boolean separatorBefore() default false;

	boolean separatorAfter() default false;
}
