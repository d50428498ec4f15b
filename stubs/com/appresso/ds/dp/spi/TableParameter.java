// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.TableConstraint;
import java.util.ArrayList;
import java.util.List;

/** A parameter whose value is rows of columns. */
public class TableParameter extends ParameterObject {
	private final List<TableColumn> columns = new ArrayList<>();

	public TableParameter(String id, TableConstraint constraint) { super(id, constraint); }
	public void addColumn(TableColumn column) { columns.add(column); }
	public List<TableColumn> getColumns() { return columns; }
}
