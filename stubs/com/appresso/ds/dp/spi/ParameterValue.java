// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

/** A value entered for a parameter, held as entered. */
public class ParameterValue {
	private final String text;

	public ParameterValue(String text) { this.text = text; }
	public String toString() { return text; }
	public int toInt() { return Integer.parseInt(text); }
	public boolean isEncrypted() { return false; }
	public String decryptPassword() { return text; }
}
