// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** What the host hands a resource. */
public class ResourceContext {
	/** A class loader that sees the adapter and the stand-in driver. */
	public ClassLoader getClassLoader() { return ResourceContext.class.getClassLoader(); }
}
