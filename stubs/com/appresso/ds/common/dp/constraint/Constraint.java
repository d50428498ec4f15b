// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** What a settings-screen field shows: label, required flag, visibility, description and initial value. */
public class Constraint {
	private String label;
	private boolean required;
	private boolean visible = true;
	private String description;
	private String initialValue;

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public boolean isRequired() { return required; }
	public void setRequired(boolean required) { this.required = required; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getInitialValue() { return initialValue; }
	public void setInitialValue(String initialValue) { this.initialValue = initialValue; }
}
