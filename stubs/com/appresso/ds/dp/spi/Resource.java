// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** A resource that the host sets up, shares with operations by name, and cleans up. */
public interface Resource {
	void setup() throws Exception;
	void cleanup() throws Exception;
	void destroy() throws Exception;
}
