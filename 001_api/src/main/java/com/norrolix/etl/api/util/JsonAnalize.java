/*
 * Wraps fastjson for checking and converting JSON text. isJson screens text by its outer brackets
 * before doing a full parse, analizeJson resolves a class name through forName and then parses the
 * text into that class, and toJSONString serializes an object.
 */
package com.norrolix.etl.api.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * JSON文本与对象之间的转换
 */
public class JsonAnalize {

	/**
	 * 是否为JSON对象或数组文本
	 */
	public static boolean isJson(String text) {
		if (text == null) {
			return false;
		}
		String trimmed = text.trim();
		// The bracket test runs first: "  [1,2] " passes after trimming, while a bare number such
		// as 42 returns false even though JSON.parse would accept it.
		boolean object = trimmed.startsWith("{") && trimmed.endsWith("}");
		boolean array = trimmed.startsWith("[") && trimmed.endsWith("]");
		if (!object && !array) {
			return false;
		}
		try {
			JSON.parse(trimmed);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * 将JSON文本解析为指定类型（类名，如Class.getName()所得；java.lang下的类可只写简单名）的对象
	 */
	public static Object analizeJson(String className, String json) {
		Class<?> clazz = forName(className);
		// A String target gets the text back unparsed, so a JSON string literal keeps its quotes.
		if (clazz == String.class) {
			return json;
		}
		return JSON.parseObject(json, clazz);
	}

	/**
	 * 将对象转为JSON文本
	 */
	public static String toJSONString(Object object) {
		return JSON.toJSONString(object);
	}

	private static Class<?> forName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Falls back to java.lang only for names without a dot: Integer resolves to
			// java.lang.Integer, while a dotted name that is not found fails at once. The thrown
			// exception keeps the first ClassNotFoundException as its cause.
			if (className.indexOf('.') < 0) {
				try {
					return Class.forName("java.lang." + className);
				} catch (ClassNotFoundException e2) {
					// 按原类名报错
				}
			}
			throw new IllegalArgumentException("unknown class: " + className, e);
		}
	}
}
