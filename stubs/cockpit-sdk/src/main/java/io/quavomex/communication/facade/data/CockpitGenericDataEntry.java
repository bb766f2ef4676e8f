package io.quavomex.communication.facade.data;

/**
 * Stand-in for the client library's key/value entry of generic data (see README).
 */
public class CockpitGenericDataEntry {

	private String key;
	private String value;

	public CockpitGenericDataEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
