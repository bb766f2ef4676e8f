package io.quavomex.communication.facade.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's generic data (see README): an ordered list of key/value
 * entries, such as the variables of a process start.
 */
public class CockpitGenericData {

	private List<CockpitGenericDataEntry> data = new ArrayList<>();

	public void addDataEntry(String key, String value) {
		data.add(new CockpitGenericDataEntry(key, value));
	}

	public List<CockpitGenericDataEntry> getData() {
		return data;
	}
}
