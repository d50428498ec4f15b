// Stand-in for the host's adapter SDK (the host program cannot be had): holds what the adapter sets.
package com.appresso.ds.common.dp.constraint;

/** A text field whose value is a password. */
public class PasswordFillin extends Fillin {
}
