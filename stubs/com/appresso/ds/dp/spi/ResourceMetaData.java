// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** A resource type's label and pooling as the host lists them. */
public class ResourceMetaData {
	private String label;
	private boolean poolSupported;
	private boolean poolDisabled;

	public ResourceMetaData(ResourceFactory factory, ResourceContext context) {
	}
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public boolean isPoolSupported() { return poolSupported; }
	public void setPoolSupported(boolean poolSupported) { this.poolSupported = poolSupported; }
	public boolean isPoolDisabled() { return poolDisabled; }
	public void setPoolDisabled(boolean poolDisabled) { this.poolDisabled = poolDisabled; }
}
