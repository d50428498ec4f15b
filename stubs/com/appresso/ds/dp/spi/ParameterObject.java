// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.Constraint;

/** A parameter of a settings screen: its id and the field that shows it. */
public class ParameterObject {
	private final String id;
	private final Constraint constraint;
	Configuration configuration;

	public ParameterObject(String id, Constraint constraint) {
		this.id = id;
		this.constraint = constraint;
	}
	public String getId() { return id; }
	public Constraint getConstraint() { return constraint; }
	/** The configuration that the parameter's configurator was made with. */
	public Configuration getConfiguration() { return configuration; }
}
