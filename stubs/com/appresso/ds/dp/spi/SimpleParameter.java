// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.Constraint;

/** A parameter with one value. */
public class SimpleParameter extends ParameterObject {
	public SimpleParameter(String id, Constraint constraint) { super(id, constraint); }
}
