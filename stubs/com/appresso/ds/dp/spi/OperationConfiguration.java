// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** The values entered on an operation's settings screen. */
public class OperationConfiguration extends Configuration {
}
