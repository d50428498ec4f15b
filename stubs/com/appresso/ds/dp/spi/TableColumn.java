// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.Constraint;

/** One column of a table parameter. */
public class TableColumn extends ParameterObject {
	public TableColumn(String id, Constraint constraint) { super(id, constraint); }
}
