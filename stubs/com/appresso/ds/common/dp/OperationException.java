// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp;

import java.util.Map;

/** An operation's failure, with the result map that holds its error outputs. */
public class OperationException extends Exception {
	private final Map result;

	public OperationException(Throwable cause, Map result) {
		super(cause);
		this.result = result;
	}
	public Map getResult() { return result; }
}
