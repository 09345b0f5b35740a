/*
 * The event bus and the fork-join pool are static, so every injector built from this module shares
 * one of each. configure binds the bus and the version string and wraps @SwingInvoke methods in
 * SwingInvokeInterceptor. It also adds a type listener that, for each type Guice injects,
 * registers handler instances on the bus and fills logger fields.
 */
package com.welvitro.ready.core;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.matcher.AbstractMatcher;
import com.google.inject.matcher.Matchers;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.welvitro.ready.core.constants.ReadyApiVersion;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ForkJoinPool;

import javax.swing.SwingUtilities;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.LoggerFactory;

/**
 * Core bindings shared by the desktop program and the runners: the event bus, the registration of
 * {@link ReadyApiEventHandler} classes on it, {@link SwingInvoke} methods and {@link ReadyApiLogger}
 * fields.
 */
public class ReadyApiCoreModule extends AbstractModule
{
	public static final String READY_API_TITLE = "Ready! API";
	public static final String READY_API_VERSION = "1.0.0";

	private static final ReadyApiEventBus eventBus = new ReadyApiEventBus();
	private static final ForkJoinPool forkJoinPool = new ForkJoinPool();

	public static ReadyApiEventBus getEventBus()
	{
		return eventBus;
	}

	public static ForkJoinPool getForkJoinPool()
	{
		return forkJoinPool;
	}

	@Override
	protected void configure()
	{
		bind( ReadyApiEventBus.class ).toInstance( eventBus );
		bind( String.class ).annotatedWith( ReadyApiVersion.class ).toInstance( READY_API_VERSION );
		bindInterceptor( Matchers.any(), new AbstractMatcher<Method>()
		{
			@Override
			public boolean matches( Method method )
			{
				// Synthetic methods are skipped so that only the declared method is wrapped.
				return method.isAnnotationPresent( SwingInvoke.class ) && !method.isSynthetic();
			}
		}, new SwingInvokeInterceptor() );
		bindListener( Matchers.any(), new TypeListener()
		{
			@Override
			public <I> void hear( TypeLiteral<I> type, TypeEncounter<I> encounter )
			{
				Class<?> rawType = type.getRawType();
				if( rawType.isAnnotationPresent( ReadyApiEventHandler.class ) )
					encounter.register( ( com.google.inject.spi.InjectionListener<I> )eventBus::register );
				// The walk covers superclasses up to Object, so private logger fields declared in
				// a parent class are filled too.
				for( Class<?> c = rawType; c != null && c != Object.class; c = c.getSuperclass() )
					for( Field field : c.getDeclaredFields() )
						if( field.isAnnotationPresent( ReadyApiLogger.class ) )
							encounter.register( ( com.google.inject.MembersInjector<I> )instance -> injectLogger( field, instance ) );
			}
		} );
	}

	private static void injectLogger( Field field, Object instance )
	{
		try
		{
			field.setAccessible( true );
			// The logger is named after the class that declares the field, not the runtime class.
			field.set( instance, LoggerFactory.getLogger( field.getDeclaringClass() ) );
		}
		catch( IllegalAccessException e )
		{
			throw new IllegalStateException( e );
		}
	}

	private static class SwingInvokeInterceptor implements MethodInterceptor
	{
		@Override
		public Object invoke( MethodInvocation invocation ) throws Throwable
		{
			// On the event thread the call runs directly; invokeAndWait would throw an Error
			// there.
			if( SwingUtilities.isEventDispatchThread() )
				return invocation.proceed();
			Object[] result = new Object[1];
			Runnable call = () -> {
				try
				{
					result[0] = invocation.proceed();
				}
				catch( Throwable t )
				{
					// The exception is logged and not rethrown, so the caller gets null.
					LoggerFactory.getLogger( ReadyApiCoreModule.class ).error( "Error in " + invocation.getMethod(), t );
				}
			};
			// An async call is only queued, so the caller gets null before the method has run.
			if( invocation.getMethod().getAnnotation( SwingInvoke.class ).async() )
				SwingUtilities.invokeLater( call );
			else
			{
				try
				{
					SwingUtilities.invokeAndWait( call );
				}
				catch( InvocationTargetException e )
				{
					throw e.getCause();
				}
			}
			return result[0];
		}
	}
}
