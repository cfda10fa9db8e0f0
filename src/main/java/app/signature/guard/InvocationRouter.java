package app.signature.guard;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvocationRouter
{
	/**
	 * Invokes method on receiver (null for a static method) with args and hands back its result.
	 */
	public static Object invoke(Method method, Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException
	{
		return method.invoke(receiver, args);
	}
}
