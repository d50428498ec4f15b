// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.trigger;

/** A trigger: its id, name and type code (0 schedule, 1 file, 2 HTTP, 3 web service, 4 SAP, 6 DB). */
public class Trigger {
	private final String triggerId;
	private final String triggerName;
	private final int triggerType;

	public Trigger(String triggerId, String triggerName, int triggerType) {
		this.triggerId = triggerId;
		this.triggerName = triggerName;
		this.triggerType = triggerType;
	}
	public String getTriggerId() { return triggerId; }
	public String getTriggerName() { return triggerName; }
	public int getTriggerType() { return triggerType; }
}
