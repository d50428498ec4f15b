// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.trigger;

/** A task and the trigger that starts it. */
public class Task {
	private final Trigger trigger;

	public Task(Trigger trigger) { this.trigger = trigger; }
	public Trigger getTrigger() { return trigger; }
}
