// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** One choice of a Multi. */
public class Item {
	private final String value;

	public Item(String value) { this.value = value; }
	public String getValue() { return value; }
}
