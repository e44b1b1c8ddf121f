// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// answers the services the process uses, through the locator bound as "default".
package com.norrolix.common.service;

import com.norrolix.common.service.locator.ServiceLocatorFactory;

public class ServiceLocator {

	private ServiceLocator() {
	}

	/**
	 * A proxy of the service interface type, sent to the server under its simple name.
	 */
	public static <T> T getLocalService(Class<T> type) {
		return ServiceLocatorFactory.get("default").lookup(type);
	}
}
