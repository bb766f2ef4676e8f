/*
 * Routes each request under the REST base by its first path segment. The organizationapp,
 * contentapp, appexchange, eval, dtx, processapp and taskapp segments go to their own handlers or
 * to ProcessApp. Any other first segment is taken as an entity name: a merge-aware create or
 * update, a search, a lookup by context or a lookup by id, all on the one ObjectStore that
 * ProcessApp also uses. A single-thread executor serves requests one at a time. A RuntimeException
 * from any handler becomes a 400 answer carrying its message. A pushed item that is not yet known
 * gets a key counted per context in toolKeys, so the first two new pushes for context X become X-1
 * and X-2. The user taken from a Basic authorization header is passed on to the process and task
 * calls.
 */
package cockpit.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Plain stand-in for the Cockpit server (see README): a small HTTP server on localhost that holds
 * what it is sent in memory and computes every answer from that. It decides nothing for the
 * project: no workflow engine, no script evaluation, no sync. Start it with the port as the only
 * argument.
 */
public class CockpitServer {

	static final String REST_BASE = "/cockpit/service/rest/";
	static final String PERSON = "module_1_1-crm-crm_person";
	static final String ASSIGNMENT = "module_1_1-organization-organization_assignment";
	static final String BUSINESS_UNIT = "module_1_1-organization-organization_businessunit";
	static final String JOB = "module_1_1-dataexchange-dtx_job";
	static final String LINK = "module_1_1-dataexchange-dtx_link";

	private final ObjectStore store = new ObjectStore();
	private final ProcessApp processApp = new ProcessApp(store);
	private final Map<String, Integer> toolKeys = new HashMap<>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		CockpitServer server = start(Integer.parseInt(args[0]));
		System.out.println("Cockpit stand-in listening on http://localhost:" + server.port() + REST_BASE);
	}

	/** Starts on the port, 0 for any free one. */
	public static CockpitServer start(int port) throws IOException {
		CockpitServer cockpit = new CockpitServer();
		// answers go out at once instead of waiting for the client's delayed acknowledgement
		System.setProperty("sun.net.httpserver.nodelay", "true");
		cockpit.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		cockpit.server.createContext("/", cockpit::handle);
		// one request at a time, so the held objects never change under another request
		cockpit.server.setExecutor(Executors.newSingleThreadExecutor());
		cockpit.server.start();
		return cockpit;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public ObjectStore store() {
		return store;
	}

	public void stop() {
		server.stop(0);
	}

	/** An answer: the HTTP status and the body, null for none. */
	static class Answer {
		final int status;
		final String body;

		Answer(int status, String body) {
			this.status = status;
			this.body = body;
		}
	}

	static Answer ok(JsonElement result) {
		JsonObject body = new JsonObject();
		body.addProperty("success", true);
		body.add("result", result);
		return new Answer(200, body.toString());
	}

	static Answer error(int status, String message) {
		JsonObject body = new JsonObject();
		body.addProperty("success", false);
		body.addProperty("message", message);
		return new Answer(status, body.toString());
	}

	private void handle(HttpExchange exchange) throws IOException {
		Answer answer;
		try {
			answer = route(exchange);
		} catch (RuntimeException e) {
			answer = error(400, String.valueOf(e.getMessage()));
		}
		byte[] bytes = answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Answer route(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		if (!path.startsWith(REST_BASE)) {
			return error(404, "Not a REST path: " + path);
		}
		String[] parts = Arrays.stream(path.substring(REST_BASE.length()).split("/"))
				.map(p -> URLDecoder.decode(p, StandardCharsets.UTF_8)).toArray(String[]::new);
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String method = exchange.getRequestMethod();
		byte[] body = exchange.getRequestBody().readAllBytes();
		String user = user(exchange);
		switch (parts[0]) {
		case "organizationapp":
			return assignment(json(body));
		case "contentapp":
			return upload(parts[1], parts[2], parts[3], exchange, body);
		case "appexchange":
			store.deploy(parts[2]);
			JsonObject deployed = new JsonObject();
			deployed.addProperty("packageId", parts[2]);
			return ok(deployed);
		case "eval":
			return eval(parts[1], new String(body, StandardCharsets.UTF_8));
		case "dtx":
			return ok(list(relationships(parts[3], parts[4]), false));
		case "processapp":
			return processApp.handle(method, Arrays.copyOfRange(parts, 2, parts.length), body, user,
					exchange.getRequestHeaders().getFirst("X-File-Name"), body.length);
		case "taskapp":
			return processApp.tasks(Arrays.copyOfRange(parts, 1, parts.length), user);
		default:
			return objects(method, parts, query, body);
		}
	}

	/* Objects of an entity */

	private Answer objects(String method, String[] parts, Map<String, String> query, byte[] body) {
		String entity = parts[0];
		boolean withCustomFields = query.getOrDefault("expand", "").contains("customfields");
		if ("POST".equals(method) && "dtx.pushdirectly".equals(query.get("action"))) {
			return ok(push(entity, json(body), query.get("action")));
		} else if ("POST".equals(method) || "PUT".equals(method)) {
			JsonObject object = json(body);
			if ("true".equals(query.get("merge"))) {
				JsonObject old = store.byContext(entity, ObjectStore.text(object, "objexternalcontextcode"),
						ObjectStore.text(object, "objexternalcontentproviderrecordid")).stream().findFirst().orElse(null);
				object = old == null ? object : merge(old, object);
			}
			return ok(store.store(entity, object, query.get("action")));
		} else if (parts.length == 2 && "search".equals(parts[1])) {
			return ok(list(store.search(entity, query.getOrDefault("q", "")), withCustomFields));
		} else if (parts.length == 4 && "context".equals(parts[1])) {
			return ok(list(store.byContext(entity, parts[2], parts[3]), withCustomFields));
		} else if (parts.length == 2) {
			JsonObject object = store.byId(entity, parts[1]);
			return object == null ? error(404, "No " + entity + " with id " + parts[1]) : ok(view(object, withCustomFields));
		}
		return error(404, "Unknown call " + method + " " + String.join("/", parts));
	}

	/**
	 * The stand-in plays the tool of the item's context: a new item gets the key
	 * <CONTEXT>-<n> and the record id n; an item the tool knows by its key takes the pushed values.
	 */
	private JsonObject push(String entity, JsonObject item, String action) {
		String context = ObjectStore.text(item, "objexternalcontextcode");
		if (context == null) {
			throw new IllegalArgumentException("A pushed item needs the context of its tool");
		}
		String key = ObjectStore.text(item, "itemIdentifier");
		List<JsonObject> known = key == null ? List.of() : store.byContext(entity, context, key);
		if (!known.isEmpty()) {
			return store.store(entity, merge(known.get(0), item), action);
		}
		int number = toolKeys.merge(context, 1, Integer::sum);
		item.remove("cockpitId");
		item.addProperty("itemIdentifier", context + "-" + number);
		item.addProperty("objexternalcontentproviderrecordid", String.valueOf(number));
		return store.store(entity, item, action);
	}

	/** The old object with every non-null value of the new one. */
	private static JsonObject merge(JsonObject old, JsonObject changes) {
		JsonObject merged = old.deepCopy();
		changes.entrySet().stream().filter(e -> !e.getValue().isJsonNull() && !"cockpitId".equals(e.getKey()))
				.forEach(e -> merged.add(e.getKey(), e.getValue()));
		return merged;
	}

	/* Apps */

	/**
	 * A business unit when the request says so; otherwise a CRM person and an assignment whose
	 * isPersonRef carries the person's id.
	 */
	private Answer assignment(JsonObject request) {
		String context = ObjectStore.text(request, "contextKey");
		String recordId = ObjectStore.text(request, "contextRecordId");
		if (request.has("businessUnit") && request.get("businessUnit").getAsBoolean()) {
			JsonObject unit = base(context, recordId, ObjectStore.text(request, "businessUnitName"));
			unit.add("sortOrder", request.get("businessUnitSortOrder"));
			unit.add("companyName", request.get("companyName"));
			unit.add("parentBusinessUnitRef", request.get("parentBusinessUnitRef"));
			return ok(store.store(BUSINESS_UNIT, unit));
		}
		String name = ObjectStore.text(request, "firstname") + " " + ObjectStore.text(request, "lastname");
		JsonObject person = base(context, recordId, name);
		person.add("firstname", request.get("firstname"));
		person.add("lastname", request.get("lastname"));
		person.add("emailbusiness", request.get("email"));
		person = store.store(PERSON, person);

		JsonObject assignment = request.deepCopy();
		for (String requestOnly : new String[] { "contextKey", "contextRecordId", "password", "businessUnit" }) {
			assignment.remove(requestOnly);
		}
		base(context, recordId, name).entrySet().forEach(e -> assignment.add(e.getKey(), e.getValue()));
		JsonObject personRef = new JsonObject();
		personRef.addProperty("action", "SETBYID");
		personRef.addProperty("cockpitId", ObjectStore.text(person, "cockpitId"));
		assignment.add("isPersonRef", personRef);
		return ok(store.store(ASSIGNMENT, assignment));
	}

	private static JsonObject base(String context, String recordId, String name) {
		JsonObject object = new JsonObject();
		object.addProperty("objexternalcontextcode", context);
		object.addProperty("objexternalcontentproviderrecordid", recordId);
		object.addProperty("objexternalkey", recordId);
		object.addProperty("subjectMLString_de", name);
		object.addProperty("subjectMLString_en", name);
		return object;
	}

	/** Keeps the file's name and size on the attribute of the object. */
	private Answer upload(String entity, String id, String attribute, HttpExchange exchange, byte[] body) {
		JsonObject object = store.byId(entity, id);
		if (object == null) {
			return error(404, "No " + entity + " with id " + id);
		}
		object.add(attribute, ProcessApp.file(exchange.getRequestHeaders().getFirst("X-File-Name"), body.length));
		return ok(object);
	}

	/** dtx.runjob records a run on the job named by record id or external key. */
	private Answer eval(String function, String argument) {
		if (!"dtx.runjob".equals(function)) {
			return error(404, "Unknown function " + function);
		}
		for (JsonObject job : store.all(JOB)) {
			if (argument.equals(ObjectStore.text(job, "objexternalcontentproviderrecordid"))
					|| argument.equals(ObjectStore.text(job, "objexternalkey"))) {
				job.addProperty("runCount", job.has("runCount") ? job.get("runCount").getAsInt() + 1 : 1);
				return ok(job);
			}
		}
		return error(404, "No job " + argument);
	}

	/** The links that have the item on either side. */
	private List<JsonObject> relationships(String context, String identifier) {
		List<JsonObject> links = store.all(LINK);
		return links.stream().filter(l -> (context.equals(ObjectStore.text(l, "obj1contextcode"))
				&& identifier.equals(ObjectStore.text(l, "obj1identifier")))
				|| (context.equals(ObjectStore.text(l, "obj2contextcode"))
						&& identifier.equals(ObjectStore.text(l, "obj2identifier"))))
				.collect(Collectors.toList());
	}

	/* Helpers */

	/** The object as answered: custom fields only when asked for. */
	private static JsonObject view(JsonObject object, boolean withCustomFields) {
		JsonObject copy = object.deepCopy();
		if (!withCustomFields) {
			copy.remove("customFields");
		}
		return copy;
	}

	static JsonArray list(List<JsonObject> objects, boolean withCustomFields) {
		JsonArray array = new JsonArray();
		objects.forEach(o -> array.add(view(o, withCustomFields)));
		return array;
	}

	static JsonObject json(byte[] body) {
		String text = new String(body, StandardCharsets.UTF_8);
		return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	/** The user of the Basic authorization, "anonymous" without one. */
	private static String user(HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return "anonymous";
		}
		String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
		return credentials.split(":", 2)[0];
	}
}
