// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A text field with a maximum length. */
public class Fillin extends Constraint {
	private int length;

	public int getLength() { return length; }
	public void setLength(int length) { this.length = length; }
}
