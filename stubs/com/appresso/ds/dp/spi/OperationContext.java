// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** What the host hands an operation: the resources registered by name, its services by type, a logger. */
public class OperationContext {
	private final Map<String, Resource> resources = new HashMap<>();
	private final Map<Class<?>, Object> proxies = new HashMap<>();

	public void putResource(String name, Resource resource) { resources.put(name, resource); }
	public Resource getResource(String name) { return resources.get(name); }
	public <T> void putProxy(Class<T> type, T proxy) { proxies.put(type, proxy); }
	public Object getProxy(Class<?> type) { return proxies.get(type); }
	public Logger log() { return Logger.getLogger("operation"); }
}
