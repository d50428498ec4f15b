// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.share.adapter.common;

import com.appresso.ds.common.dp.constraint.StringOutput;
import com.appresso.ds.dp.spi.OperationIO;
import java.util.Map;

/** The error outputs that an operation declares and fills when it fails. */
public class IOConstraint {
	public static final String ERROR_TYPE = "error_type";
	public static final String ERROR_MESSAGE = "error_message";

	public static void addErrorConstraint(OperationIO io) {
		io.addOutput(new StringOutput(ERROR_TYPE));
		io.addOutput(new StringOutput(ERROR_MESSAGE));
	}

	public static void setErrorResult(Throwable e, Map map) {
		map.put(ERROR_TYPE, e.getClass().getName());
		map.put(ERROR_MESSAGE, e.getMessage());
	}
}
