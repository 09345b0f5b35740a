/* Stand-in for the host's annotation of a builder of desktop panels for one type of model item. */
package com.eviware.soapui.plugins.auto;

import com.eviware.soapui.model.ModelItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface PluginPanelBuilder
{
	Class<? extends ModelItem> targetModelItem();

	/**
	 * Used only by the module whose package holds the builder.
	 */
	boolean moduleSpecific() default false;
}
