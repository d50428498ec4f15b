// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** An operation's settings screen. */
public class OperationConfigurator extends Configurator {
	public OperationConfigurator(OperationConfiguration conf, OperationContext context) { super(conf); }
}
