package io.quavomex.utils.testutils;

/**
 * Stand-in for the client library's error for a test value that no step has set (see README).
 */
public class RequiredParameterNotSetException extends Exception {

	private static final long serialVersionUID = 1L;

	public RequiredParameterNotSetException(String name) {
		super("No value was set for " + name);
	}
}
