// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** Text shown to the user under a title; it takes no input. */
public class InformationConstraint extends Constraint {
	private String title;
	private String message;

	public InformationConstraint(String title, String message) {
		this.title = title;
		this.message = message;
	}
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
