// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.ResourceConstraint;

/** A parameter whose value names a resource. */
public class ResourceParameter extends ParameterObject {
	public ResourceParameter(String id, ResourceConstraint constraint) { super(id, constraint); }
}
