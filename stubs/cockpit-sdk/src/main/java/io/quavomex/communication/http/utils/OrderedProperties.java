package io.quavomex.communication.http.utils;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the client library's properties that keep their file order (see README), so a
 * config file is written back in the order it was read, new keys last.
 */
public class OrderedProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private final Set<Object> order = new LinkedHashSet<>();

	@Override
	public synchronized Object put(Object key, Object value) {
		order.add(key);
		return super.put(key, value);
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		Set<Map.Entry<Object, Object>> entries = new LinkedHashSet<>();
		for (Object key : order) {
			entries.add(new AbstractMap.SimpleEntry<>(key, get(key)));
		}
		return entries;
	}
}
