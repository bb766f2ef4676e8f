package io.quavomex.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the client library's reflection helpers (see README).
 */
public class ClassUtils {

	/**
	 * The entity name of a domain class, interface or Impl alike: the package after "domain.",
	 * dots turned into dashes, e.g. module_1_1-dashboard-dashboard_dashboard.
	 */
	public static String getEndpointName(String className) {
		String packageName = StringUtils.substringBeforeLast(className, ".");
		return StringUtils.substringAfter(packageName, "domain.").replace('.', '-');
	}

	/** Calls the setter of the property with the text converted to the setter's parameter type. */
	public static void invokeSetterMethod(Object instance, String propertyName, String value) {
		for (Method method : instance.getClass().getMethods()) {
			if (method.getName().equals("set" + StringUtils.capitalize(propertyName)) && method.getParameterCount() == 1) {
				invoke(method, instance, convert(value, method.getParameterTypes()[0]));
				return;
			}
		}
		throw new IllegalArgumentException("No setter for " + propertyName + " on " + instance.getClass().getName());
	}

	/** The value of the property's get or is method. */
	public static Object invokeGetterMethod(Object instance, String propertyName) {
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return invoke(instance.getClass().getMethod(prefix + StringUtils.capitalize(propertyName)), instance);
			} catch (NoSuchMethodException e) {
				// try the next prefix
			}
		}
		throw new IllegalArgumentException("No getter for " + propertyName + " on " + instance.getClass().getName());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(String value, Class<?> type) {
		if (value == null || type == String.class) {
			return value;
		} else if (type == Integer.class || type == int.class) {
			return Integer.valueOf(value);
		} else if (type == Long.class || type == long.class) {
			return Long.valueOf(value);
		} else if (type == Float.class || type == float.class) {
			return Float.valueOf(value);
		} else if (type == Double.class || type == double.class) {
			return Double.valueOf(value);
		} else if (type == Boolean.class || type == boolean.class) {
			return Boolean.valueOf(value);
		} else if (type == Date.class) {
			return DateUtils.getDateFromString(value);
		} else if (type.isEnum()) {
			return Enum.valueOf((Class<Enum>) type, value);
		}
		throw new IllegalArgumentException("Cannot set a " + type.getName() + " from text");
	}

	private static Object invoke(Method method, Object instance, Object... args) {
		try {
			return method.invoke(instance, args);
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
