// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** Builds a resource's settings screen and the resource itself. */
public interface ResourceFactory {
	String getResourceName();
	ResourceMetaData getResourceMetaData(ResourceContext context) throws Exception;
	ResourceConfigurator createResourceConfigurator(ResourceConfiguration conf, ResourceContext context) throws Exception;
	Resource createResource(ResourceConfiguration conf, ResourceContext context) throws Exception;
}
