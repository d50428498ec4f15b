// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A named output value of an operation. */
public class OutputValueConstraint {
	private final String name;

	public OutputValueConstraint(String name) { this.name = name; }
	public String getName() { return name; }
}
