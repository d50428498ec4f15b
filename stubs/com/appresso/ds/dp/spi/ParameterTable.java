// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import java.util.List;

/** The rows entered for a table parameter, each row one text per column. */
public class ParameterTable {
	private final List<String[]> rows;

	public ParameterTable(List<String[]> rows) { this.rows = rows; }
	public int getRowCount() { return rows.size(); }
	public String getValue(int row, int column) { return rows.get(row)[column]; }
}
