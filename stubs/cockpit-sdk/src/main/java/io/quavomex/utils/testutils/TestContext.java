package io.quavomex.utils.testutils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the client library's store that test steps share (see README): objects and text
 * values by name, and per name the context code and identifier of an item in a tool.
 */
public class TestContext {

	private static final Pattern REFERENCE = Pattern.compile("\\$\\{([^}]+)\\}");

	private static final Map<String, Object> objects = new HashMap<>();
	private static final Map<String, String> values = new HashMap<>();
	private static final Map<String, String[]> contexts = new HashMap<>();

	/** Forgets everything, so each scenario starts empty. */
	public static void before() {
		objects.clear();
		values.clear();
		contexts.clear();
	}

	public static void putObject(String name, Object object) {
		objects.put(name, object);
	}

	/** Null for a name never set. */
	@SuppressWarnings("unchecked")
	public static <T> T getObject(String name) {
		return (T) objects.get(name);
	}

	public static void put(String name, String value) {
		values.put(name, value);
	}

	public static String get(String name) throws RequiredParameterNotSetException {
		if (!values.containsKey(name)) {
			throw new RequiredParameterNotSetException(name);
		}
		return values.get(name);
	}

	public static void putWithContext(String name, String identifier, String contextCode) {
		contexts.put(name, new String[] { contextCode, identifier });
	}

	public static String getContext(String name) throws RequiredParameterNotSetException {
		return context(name)[0];
	}

	public static String getIdentifier(String name) throws RequiredParameterNotSetException {
		return context(name)[1];
	}

	/** Replaces each ${name} by the text value stored under that name; unknown names stay. */
	public static String evaluate(String text) {
		Matcher matcher = REFERENCE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String value = values.getOrDefault(matcher.group(1), matcher.group());
			matcher.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		return matcher.appendTail(result).toString();
	}

	private static String[] context(String name) throws RequiredParameterNotSetException {
		if (!contexts.containsKey(name)) {
			throw new RequiredParameterNotSetException(name);
		}
		return contexts.get(name);
	}
}
