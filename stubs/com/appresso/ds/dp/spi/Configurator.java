// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import com.appresso.ds.common.dp.constraint.ParameterGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A settings screen: its groups and parameters in the order added, and their observers. */
public class Configurator {
	private final Configuration configuration;
	private final List<ParameterGroup> groups = new ArrayList<>();
	private final Map<String, ParameterObject> parameters = new LinkedHashMap<>();
	private final Map<String, String> groupOf = new HashMap<>();
	private final Map<String, ParameterObserver> observers = new HashMap<>();

	public Configurator(Configuration configuration) { this.configuration = configuration; }

	public void addGroup(ParameterGroup group) { groups.add(group); }
	public void addSimpleParameter(SimpleParameter p) { add(null, p); }
	public void addSimpleParameter(String groupId, SimpleParameter p) { add(groupId, p); }
	public void addTableParameter(String groupId, TableParameter p) { add(groupId, p); }
	public void addResourceParameter(String groupId, ResourceParameter p) { add(groupId, p); }
	public void addInformationParameter(String groupId, InformationParameter p) { add(groupId, p); }

	private void add(String groupId, ParameterObject p) {
		p.configuration = configuration;
		parameters.put(p.getId(), p);
		groupOf.put(p.getId(), groupId);
	}

	public ParameterObject getParameter(String id) { return parameters.get(id); }
	public void setObserver(String id, ParameterObserver observer) { observers.put(id, observer); }
	public ParameterObserver getObserver(String id) { return observers.get(id); }
	public List<ParameterGroup> getGroups() { return groups; }
	public List<ParameterObject> getParameters() { return new ArrayList<>(parameters.values()); }
	/** The id of the group that a parameter was added to, or null. */
	public String getGroupId(String id) { return groupOf.get(id); }
}
