// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.trigger;

/** The host's triggers, each with the task that it starts. */
public interface ITriggerManager {
	Task[] getAllTasks() throws Exception;
}
