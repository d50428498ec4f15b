// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** An operation's names as the host lists them. */
public class OperationMetaData {
	private String baseName;
	private String label;

	public OperationMetaData(OperationFactory factory, OperationContext context) {
	}
	public String getBaseName() { return baseName; }
	public void setBaseName(String baseName) { this.baseName = baseName; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
}
