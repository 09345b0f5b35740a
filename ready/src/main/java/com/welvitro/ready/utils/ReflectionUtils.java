package com.welvitro.ready.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls methods by name.
 */
public class ReflectionUtils
{
	/**
	 * Calls the public method with the name and as many parameters as there are arguments: on a
	 * class, its static method if it has one, else the method of the object itself. Returns the
	 * result; a failure of the call is thrown as an IllegalStateException.
	 */
	public static Object callMethod( Object target, String methodName, Object[] args )
	{
		try
		{
			if( target instanceof Class )
			{
				// A Class with no such static method falls through and is searched as a Class
				// object, for example for getName.
				Method method = find( ( Class<?> )target, methodName, args.length );
				if( method != null && Modifier.isStatic( method.getModifiers() ) )
					return method.invoke( null, args );
			}
			Method method = find( target.getClass(), methodName, args.length );
			if( method == null )
				throw new NoSuchMethodException( target.getClass().getName() + "." + methodName );
			// Wrong argument types make invoke throw IllegalArgumentException, which is passed on
			// unwrapped.
			return method.invoke( target, args );
		}
		catch( InvocationTargetException e )
		{
			// The called method's own exception becomes the cause, without the reflective wrapper.
			throw new IllegalStateException( e.getCause() );
		}
		catch( ReflectiveOperationException e )
		{
			throw new IllegalStateException( e );
		}
	}

	private static Method find( Class<?> type, String methodName, int parameterCount )
	{
		// Only public methods are searched, inherited ones included. The first match by name and
		// parameter count wins, so among overloads with the same count the argument types do not
		// decide.
		for( Method method : type.getMethods() )
			if( method.getName().equals( methodName ) && method.getParameterCount() == parameterCount )
				return method;
		return null;
	}
}
