// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.i18n;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 国际化消息：各模块登记自己的 messages.properties（UTF-8），按键在所有登记的资源中查消息
 */
public final class Messages {

	private static final List<ResourceBundle> BUNDLES = new CopyOnWriteArrayList<ResourceBundle>();

	private Messages() {
	}

	/**
	 * 登记 clazz 所在包中的 messages.properties（及其本地化版本 messages_xx.properties）
	 */
	public static void registerResource(Class<?> clazz) {
		String packageName = clazz.getPackage() == null ? "" : clazz.getPackage().getName();
		String baseName = packageName.isEmpty() ? "messages" : packageName + ".messages";
		try {
			// Java 9 起 properties 资源按 UTF-8 读取
			BUNDLES.add(ResourceBundle.getBundle(baseName, Locale.getDefault(), clazz.getClassLoader()));
		} catch (MissingResourceException e) {
			Logger.getLogger(Messages.class.getName()).log(Level.WARNING, "message resource not found: " + baseName);
		}
	}

	/**
	 * 按键取消息；所有登记的资源都没有该键时返回键本身
	 */
	public static String getMessage(String key) {
		if (key == null) {
			return null;
		}
		for (ResourceBundle bundle : BUNDLES) {
			if (bundle.containsKey(key)) {
				return bundle.getString(key);
			}
		}
		return key;
	}
}
