/* Stand-in for the host's annotation of an action group class: its entries in order. */
package com.eviware.soapui.plugins;

import com.eviware.soapui.model.ModelItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface ActionGroup
{
	ActionMapping[] actions();

	Class<? extends ModelItem> defaultTargetType() default ModelItem.class;

	/**
	 * The action id of the entry run on a double click.
	 */
	String defaultAction() default "";
}
