// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A choice among items, shown in a style (0: list box). */
public class Multi extends Constraint {
	private Item[] items = new Item[0];
	private int style;

	public Item[] getItems() { return items; }
	public void setItems(Item[] items) { this.items = items; }
	public int getStyle() { return style; }
	public void setStyle(int style) { this.style = style; }
}
