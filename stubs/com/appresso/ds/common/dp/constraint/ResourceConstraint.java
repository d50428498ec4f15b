// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A choice of the resources whose names match a pattern. */
public class ResourceConstraint extends Constraint {
	private String resourceNameRegex;

	public String getResourceNameRegex() { return resourceNameRegex; }
	public void setResourceNameRegex(String regex) { this.resourceNameRegex = regex; }
}
