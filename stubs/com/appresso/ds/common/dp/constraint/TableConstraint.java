// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A table of rows whose columns are given by the table parameter. */
public class TableConstraint extends Constraint {
}
