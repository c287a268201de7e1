package com.jalreza.ares.extend;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter definition of an action method.
 */
public class RequestParams {

	private static final Map<String, Class<?>> PRIMITIVES = new HashMap<>();
	static {
		Class<?>[] types = { int.class, long.class, short.class, byte.class, boolean.class, char.class, float.class, double.class };
		for (Class<?> type : types) {
			PRIMITIVES.put(type.getName(), type);
		}
	}

	/**
	 * Turns name -> type name entries, in their order, into the method's parameter types. A type
	 * name is a primitive ("int"), a java.lang simple name ("String") or a full class name.
	 */
	public Class[] addParams(Map<String, String> paramsdefine) throws ClassNotFoundException {
		if (paramsdefine == null) {
			return new Class[0];
		}
		Class[] paramTypes = new Class[paramsdefine.size()];
		int i = 0;
		for (String type : paramsdefine.values()) {
			Class<?> clazz = PRIMITIVES.get(type);
			if (clazz == null) {
				clazz = Class.forName(type.indexOf('.') < 0 ? "java.lang." + type : type);
			}
			paramTypes[i++] = clazz;
		}
		return paramTypes;
	}
}
