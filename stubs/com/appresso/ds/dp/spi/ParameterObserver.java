// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** Called when a parameter's value changes; gives the ids of the parameters to redraw. */
public interface ParameterObserver {
	String[] valueChanged(ParameterObject param, Configurator config) throws Exception;
}
