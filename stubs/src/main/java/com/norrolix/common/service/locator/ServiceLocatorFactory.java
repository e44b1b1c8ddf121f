// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// makes service locators and keeps them bound by name ("default" serves the static look-ups).
package com.norrolix.common.service.locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.norrolix.common.service.ServiceException;

public class ServiceLocatorFactory {

	private static final Map<String, ServiceLocator> BOUND = new ConcurrentHashMap<>();

	private ServiceLocatorFactory() {
	}

	/**
	 * A new locator of remote services (every caller passes false; this client has only remote ones).
	 */
	public static ServiceLocator create(boolean local) {
		return new ServiceLocator();
	}

	public static void bind(String name, ServiceLocator locator) {
		BOUND.put(name, locator);
	}

	/**
	 * The locator bound as name.
	 */
	public static ServiceLocator get(String name) {
		ServiceLocator locator = BOUND.get(name);
		if (locator == null) {
			throw new ServiceException("no service locator bound as " + name);
		}
		return locator;
	}
}
