package io.quavomex.communication.http;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.communication.http.utils.OrderedProperties;
import io.quavomex.communication.http.utils.PropertiesUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the client library's connection base (see README). initCockpitConnection reads the
 * server address and credentials from the config file through PropertiesUtils: keys
 * "group.url", "group.username" and "group.password". A base that was never initialised connects,
 * on first use, with the default connection that the system property cockpit.connection names as
 * "configFileName:profile" (the config file name is also the credentials group).
 */
public class RestApiClientBase {

	public static final String DEFAULT_CONNECTION_SETTING = "cockpit.connection";

	private static final Map<String, String> DEFAULTS = new LinkedHashMap<>();
	static {
		DEFAULTS.put("url", "https://mycockpit.mydomain.com/");
		DEFAULTS.put("username", "MyCockpit365User");
		DEFAULTS.put("password", "MyCockpit365Password");
	}

	protected CockpitHttpResponse<IBASEObject> responseObject;

	private CockpitHttpClient client;
	private String contextKey;

	public void initCockpitConnection(String configFileName, String profile, String credentialsGroup,
			String configIdentifier) throws ConfigMissingException {
		initCockpitConnection(configFileName, profile, credentialsGroup, configIdentifier, null, null);
	}

	/**
	 * Connects with the credentials group of the config file; the config identifier becomes the
	 * context key. Settings still at their defaults end in ConfigMissingException.
	 */
	public void initCockpitConnection(String configFileName, String profile, String credentialsGroup,
			String configIdentifier, String snippetPath, String packageId) throws ConfigMissingException {
		OrderedProperties props = PropertiesUtils.init(configFileName, profile, credentialsGroup,
				new ArrayList<>(DEFAULTS.keySet()), DEFAULTS);
		for (Map.Entry<String, String> setting : DEFAULTS.entrySet()) {
			if (setting.getValue().equals(props.getProperty(credentialsGroup + "." + setting.getKey()))) {
				throw new ConfigMissingException("Set " + credentialsGroup + "." + setting.getKey() + " in "
						+ PropertiesUtils.getConfigFile(configFileName, profile));
			}
		}
		client = new CockpitHttpClient(props.getProperty(credentialsGroup + ".url"),
				props.getProperty(credentialsGroup + ".username"), props.getProperty(credentialsGroup + ".password"));
		client.setSnippetLocation(snippetPath, packageId);
		contextKey = configIdentifier;
	}

	public CockpitHttpClient getClient() {
		if (client == null) {
			String[] connection = System.getProperty(DEFAULT_CONNECTION_SETTING, "").split(":");
			if (connection.length != 2) {
				throw new IllegalStateException("Not connected; set " + DEFAULT_CONNECTION_SETTING + "=configFileName:profile");
			}
			try {
				initCockpitConnection(connection[0], connection[1], connection[0], connection[0]);
			} catch (ConfigMissingException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		return client;
	}

	public String getContextKey() {
		return contextKey;
	}

	public void resetClient() {
		client = null;
		contextKey = null;
	}
}
