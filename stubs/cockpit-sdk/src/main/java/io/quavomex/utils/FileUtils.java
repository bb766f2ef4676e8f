package io.quavomex.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the client library's file helpers (see README).
 */
public class FileUtils {

	/** Reads the stream as UTF-8 text and closes it. */
	public static String getStreamToString(InputStream inputStream) {
		try (InputStream in = inputStream) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
