// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** The values entered on a resource's settings screen. */
public class ResourceConfiguration extends Configuration {
}
