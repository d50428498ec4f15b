// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** A resource's settings screen. */
public class ResourceConfigurator extends Configurator {
	public ResourceConfigurator(ResourceConfiguration conf, ResourceContext context) { super(conf); }
}
