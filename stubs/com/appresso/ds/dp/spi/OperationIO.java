// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.OutputValueConstraint;
import java.util.ArrayList;
import java.util.List;

/** An operation's output values. */
public class OperationIO {
	private final List<OutputValueConstraint> outputs = new ArrayList<>();

	public void addOutput(OutputValueConstraint output) { outputs.add(output); }
	public List<OutputValueConstraint> getOutputs() { return outputs; }
}
