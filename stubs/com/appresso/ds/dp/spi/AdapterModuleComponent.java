// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** An adapter module: the operations and resources that the host loads from it. */
public abstract class AdapterModuleComponent {
	public abstract OperationFactory[] getOperationFactories() throws Exception;

	public ResourceFactory[] getResourceFactories() throws Exception {
		return new ResourceFactory[0];
	}
}
