package io.quavomex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's string helpers (see README): those of commons-lang3 and a
 * few more.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

	/** The comma separated parts, trimmed; blank parts are left out. */
	public static List<String> getSplittedList(String text) {
		List<String> parts = new ArrayList<>();
		for (String part : split(defaultString(text), ',')) {
			if (isNotBlank(part)) {
				parts.add(part.trim());
			}
		}
		return parts;
	}

	/** Keeps letters and digits only, e.g. "Anna-Lena Ölz" gives "AnnaLenaÖlz". */
	public static String removeSpecialCharacters(String text) {
		return text == null ? null : text.replaceAll("[^\\p{L}\\p{N}]", "");
	}

	/** Upper-cases the first character, e.g. "berlin" gives "Berlin". */
	public static String toFirstUpperCase(String text) {
		return capitalize(text);
	}
}
