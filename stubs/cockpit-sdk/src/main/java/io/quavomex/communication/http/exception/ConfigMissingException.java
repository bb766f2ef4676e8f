package io.quavomex.communication.http.exception;

/**
 * Stand-in for the client library's error for a configuration that is missing or still holds its
 * template defaults (see README).
 */
public class ConfigMissingException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigMissingException() {
		super("The configuration still holds its defaults; fill it in first");
	}

	public ConfigMissingException(String message) {
		super(message);
	}
}
