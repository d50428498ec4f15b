// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.InformationConstraint;

/** A parameter that only shows text. */
public class InformationParameter extends ParameterObject {
	public InformationParameter(String id, InformationConstraint constraint) { super(id, constraint); }
}
