// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.dp.spi;

import java.util.Map;

/** One run of an operation from the host's script. */
public interface Operation {
	Map execute(Map input) throws Exception;
	void destroy() throws Exception;
}
