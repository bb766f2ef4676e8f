package io.quavomex.communication.http.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the client library's config file access (see README). A config file is named by
 * customer and profile, <name>_<profile>.properties, and lies in ~/cockpit365/config unless the
 * system property cockpit.config.dir names another folder. Keys are "group.key".
 */
public class PropertiesUtils {

	public static final String CONFIG_DIR_SETTING = "cockpit.config.dir";

	public static File getConfigFile(String configFileName, String profile) {
		String dir = System.getProperty(CONFIG_DIR_SETTING,
				System.getProperty("user.home") + "/cockpit365/config");
		return new File(dir, configFileName + "_" + profile + ".properties");
	}

	/**
	 * Reads the config file and writes each checked key that it lacks with its default, so a first
	 * run leaves a template to fill in. Returns the properties in file order.
	 */
	public static OrderedProperties init(String configFileName, String profile, String group, List<String> checkProps,
			Map<String, String> defaults) {
		File file = getConfigFile(configFileName, profile);
		OrderedProperties props = new OrderedProperties();
		try {
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					props.load(in);
				}
			}
			boolean added = false;
			for (String key : checkProps) {
				if (!props.containsKey(group + "." + key)) {
					props.setProperty(group + "." + key, defaults.get(key));
					added = true;
				}
			}
			if (added) {
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					props.store(out, "Cockpit connection settings");
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return props;
	}
}
