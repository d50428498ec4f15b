// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A titled group of parameters on a settings screen. */
public class ParameterGroup {
	private final String id;
	private final String label;

	public ParameterGroup(String id, String label) {
		this.id = id;
		this.label = label;
	}
	public String getId() { return id; }
	public String getLabel() { return label; }
}
