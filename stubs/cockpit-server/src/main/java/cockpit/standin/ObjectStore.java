package cockpit.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Cockpit server's object storage (see README): every object it is sent, as
 * JSON, per entity name, in memory.
 */
public class ObjectStore {

	private static final Pattern TERM = Pattern.compile("\\s*([\\w.]+)\\s*=\\s*(['\"])(.*)\\2\\s*");

	private final Map<String, List<JsonObject>> entities = new LinkedHashMap<>();
	private final Map<String, List<String>> actions = new LinkedHashMap<>();
	private final List<String> deployments = new ArrayList<>();
	private final AtomicLong ids = new AtomicLong(1000);

	/**
	 * Stores the object. One of the same entity with the same cockpit id, or else with the same
	 * context code and record id, is replaced and its id kept; otherwise the object gets a new id.
	 * A given action is recorded for the object.
	 */
	public synchronized JsonObject store(String entity, JsonObject object, String action) {
		List<JsonObject> objects = all(entity);
		JsonObject old = byId(entity, text(object, "cockpitId"));
		String contextCode = text(object, "objexternalcontextcode");
		String recordId = text(object, "objexternalcontentproviderrecordid");
		if (old == null && contextCode != null && recordId != null) {
			old = objects.stream().filter(o -> contextCode.equals(text(o, "objexternalcontextcode"))
					&& recordId.equals(text(o, "objexternalcontentproviderrecordid"))).findFirst().orElse(null);
		}
		object.addProperty("cockpitId", old == null ? String.valueOf(ids.incrementAndGet()) : text(old, "cockpitId"));
		if (old != null) {
			objects.set(objects.indexOf(old), object);
		} else {
			objects.add(object);
		}
		if (action != null) {
			actions.computeIfAbsent(text(object, "cockpitId"), id -> new ArrayList<>()).add(action);
		}
		return object;
	}

	public synchronized JsonObject store(String entity, JsonObject object) {
		return store(entity, object, null);
	}

	/** The actions the object was posted with, in order. */
	public synchronized List<String> actions(String cockpitId) {
		return new ArrayList<>(actions.getOrDefault(cockpitId, new ArrayList<>()));
	}

	/** The objects of the entity, in the order they were first stored. */
	public synchronized List<JsonObject> all(String entity) {
		return entities.computeIfAbsent(entity, e -> new ArrayList<>());
	}

	public synchronized JsonObject byId(String entity, String cockpitId) {
		return all(entity).stream().filter(o -> cockpitId != null && cockpitId.equals(text(o, "cockpitId")))
				.findFirst().orElse(null);
	}

	/** The objects of a context whose record id or item identifier is the given identifier. */
	public synchronized List<JsonObject> byContext(String entity, String contextCode, String identifier) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject object : all(entity)) {
			if (contextCode.equals(text(object, "objexternalcontextcode"))
					&& (identifier.equals(text(object, "objexternalcontentproviderrecordid"))
							|| identifier.equals(text(object, "itemIdentifier")))) {
				found.add(object);
			}
		}
		return found;
	}

	/**
	 * The objects that match every term of the query, terms of the form path = 'value' joined by
	 * AND; a path goes into nested objects with dots. A term with an empty value matches all.
	 */
	public synchronized List<JsonObject> search(String entity, String query) {
		List<JsonObject> found = new ArrayList<>(all(entity));
		for (String term : query.trim().isEmpty() ? new String[0] : query.split("(?i)\\s+AND\\s+")) {
			Matcher matcher = TERM.matcher(term);
			if (!matcher.matches()) {
				throw new IllegalArgumentException("Unsupported search term: " + term);
			}
			if (!matcher.group(3).isEmpty()) {
				found.removeIf(o -> !matcher.group(3).equals(text(o, matcher.group(1))));
			}
		}
		return found;
	}

	public synchronized boolean remove(String entity, JsonObject object) {
		return all(entity).remove(object);
	}

	public synchronized void deploy(String packageId) {
		deployments.add(packageId);
	}

	/** The package ids deployed, in order. */
	public synchronized List<String> deployments() {
		return new ArrayList<>(deployments);
	}

	/** The text at a dotted path of the object, null where the path ends early. */
	public static String text(JsonObject object, String path) {
		JsonElement element = object;
		for (String name : path.split("\\.")) {
			if (element == null || !element.isJsonObject()) {
				return null;
			}
			element = element.getAsJsonObject().get(name);
		}
		return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
	}
}
