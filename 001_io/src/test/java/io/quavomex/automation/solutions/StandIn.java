package io.quavomex.automation.solutions;

import static org.junit.Assert.assertEquals;

import cockpit.standin.CockpitServer;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import cockpit.standin.ObjectStore;

import com.google.gson.JsonObject;

import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

/**
 * Test harness: starts the Cockpit stand-in on a free port and points the user's home at a new
 * temporary folder that holds the project's config files (config/), aimed at that port.
 */
public class StandIn extends ExternalResource {

	public CockpitServer server;
	public File home;
	private String realHome;

	@Override
	public void before() throws IOException {
		server = CockpitServer.start(0);
		realHome = System.getProperty("user.home");
		home = Files.createTempDirectory("cockpit-home").toFile();
		System.setProperty("user.home", home.getPath());
		File configDir = new File(home, "cockpit365/config");
		configDir.mkdirs();
		File projectConfig = new File(System.getProperty("basedir", "."), "../config");
		for (File config : projectConfig.listFiles()) {
			String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
			Files.write(new File(configDir, config.getName()).toPath(),
					text.replace("localhost:8480", "localhost:" + server.port()).getBytes(StandardCharsets.UTF_8));
		}
	}

	@Override
	public void after() {
		server.stop();
		System.setProperty("user.home", realHome);
		try (Stream<Path> files = Files.walk(home.toPath())) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A package of the VNEXT config that posts under the given context key, domain TEST. */
	public PACKAGE_Base preparedPackage(String contextKey) throws ConfigMissingException {
		return new PACKAGE_Base() {
			{
				prepare("VNEXT", "dev", "TESTPACKAGE", contextKey, "TEST");
			}
		};
	}

	public List<JsonObject> all(String entity) {
		return server.store().all(entity);
	}

	/** The objects of the entity of a domain class. */
	public List<JsonObject> all(Class<?> domainClass) {
		return all(ClassUtils.getEndpointName(domainClass.getName()));
	}

	public JsonObject object(Class<?> domainClass, String contextCode, String recordId) {
		return object(ClassUtils.getEndpointName(domainClass.getName()), contextCode, recordId);
	}

	/** The one object of the entity with this context code and record id. */
	public JsonObject object(String entity, String contextCode, String recordId) {
		List<JsonObject> found = server.store().byContext(entity, contextCode, recordId);
		assertEquals(entity + " " + contextCode + "/" + recordId, 1, found.size());
		return found.get(0);
	}

	public static String text(JsonObject object, String path) {
		return ObjectStore.text(object, path);
	}
}
