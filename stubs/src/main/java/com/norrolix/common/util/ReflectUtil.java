// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtil {

	private ReflectUtil() {
	}

	public static <T> T newInstance(Class<T> clazz) {
		try {
			java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (InvocationTargetException e) {
			throw new RuntimeException("can't create instance of " + clazz.getName(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("can't create instance of " + clazz.getName(), e);
		}
	}

	/**
	 * 在类及其父类中查找名为 fieldName 的字段（任何可见性），找不到时返回 null
	 */
	public static Field getField(Class<?> clazz, String fieldName) {
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				// 继续查父类
			}
		}
		return null;
	}

	/**
	 * 读对象的字段值（任何可见性）；字段不存在或不可读（如 JDK 模块未开放的字段）时返回 null
	 */
	public static Object getFieldValue(Object obj, String fieldName) {
		if (obj == null) {
			return null;
		}
		Field field = getField(obj.getClass(), fieldName);
		if (field == null || Modifier.isStatic(field.getModifiers())) {
			return null;
		}
		try {
			field.setAccessible(true);
			return field.get(obj);
		} catch (RuntimeException | IllegalAccessException e) {
			// InaccessibleObjectException 等：字段不可读
			return null;
		}
	}

	public static int getInt(Object obj, String fieldName) {
		return ((Number) readField(obj, fieldName)).intValue();
	}

	public static double getDouble(Object obj, String fieldName) {
		return ((Number) readField(obj, fieldName)).doubleValue();
	}

	private static Object readField(Object obj, String fieldName) {
		Field field = getField(obj.getClass(), fieldName);
		if (field == null) {
			throw new IllegalArgumentException("no field '" + fieldName + "' in " + obj.getClass().getName());
		}
		try {
			field.setAccessible(true);
			return field.get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("can't read field '" + fieldName + "' of " + obj.getClass().getName(), e);
		}
	}

	/**
	 * 查找名为 methodName 的方法：先找无参的，再找任一同名的；公共方法优先，再沿类层次找其他可见性的；找不到时返回 null
	 */
	public static Method getMethod(Class<?> clazz, String methodName) {
		Method method = getMethod(clazz, methodName, new Class<?>[0]);
		if (method != null) {
			return method;
		}
		for (Method m : clazz.getMethods()) {
			if (m.getName().equals(methodName)) {
				return m;
			}
		}
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(methodName)) {
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * 按名称和参数类型查找方法（公共方法优先，再沿类层次找其他可见性的），找不到时返回 null
	 */
	public static Method getMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
		try {
			return clazz.getMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			// 再找非公共方法
		}
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(methodName, parameterTypes);
			} catch (NoSuchMethodException e) {
				// 继续查父类
			}
		}
		return null;
	}

	public static Object executeMethod(Method method, Object obj, Object... args) {
		try {
			if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
				method.setAccessible(true);
			}
			return method.invoke(obj, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException("invoke method '" + method.getName() + "' failed", cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("can't invoke method '" + method.getName() + "'", e);
		}
	}
}
