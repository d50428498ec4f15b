// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** Builds an operation's settings screen, its inputs and outputs, and the operation itself. */
public interface OperationFactory {
	String getOperationName();
	OperationMetaData getOperationMetaData(OperationContext context) throws Exception;
	OperationConfigurator createOperationConfigurator(OperationConfiguration conf, OperationContext context) throws Exception;
	OperationIO createOperationIO(OperationConfiguration conf, OperationContext context) throws Exception;
	Operation createOperation(OperationConfiguration conf, OperationContext context) throws Exception;
}
