// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The values and table rows entered on a settings screen, by parameter id. */
public class Configuration {
	private final Map<String, ParameterValue> values = new HashMap<>();
	private final Map<String, ParameterTable> tables = new HashMap<>();

	/** Gives null for a key that holds no value. */
	public ParameterValue getValue(String key) { return values.get(key); }
	public void setValue(String key, String text) { values.put(key, new ParameterValue(text)); }
	public ParameterTable getTable(String key) {
		return tables.getOrDefault(key, new ParameterTable(new ArrayList<>()));
	}
	public void setTable(String key, List<String[]> rows) { tables.put(key, new ParameterTable(rows)); }
}
