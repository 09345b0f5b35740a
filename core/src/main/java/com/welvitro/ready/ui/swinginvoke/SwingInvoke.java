package com.welvitro.ready.ui.swinginvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method of a Guice-built instance that runs on the Swing thread; with async it is queued there
 * and the caller does not wait.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface SwingInvoke
{
	/**
	 * Without async, the caller waits until the method has run on the Swing thread.
	 */
	boolean async() default false;
}
