package io.quavomex.communication.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_link.IDTXLink;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.facade.result.IMapResult;
import io.quavomex.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the client library's HTTP client (see README): JSON over HTTP to a Cockpit server.
 * Every endpoint ends up under /cockpit/service/rest/, whether it is given with that prefix, with
 * a leading slash or without one. An object's endpoint is its entity name
 * (ClassUtils.getEndpointName). When a snippet path and package id are set, each object the client
 * stores is also written, in order, as a JSON file under <snippet path>/<package id>/.
 */
public class CockpitHttpClient {

	private static final String REST_BASE = "/cockpit/service/rest/";

	private final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
	private final Gson gson = GsonCockpit.createDefault();
	private final String baseUrl;
	private final String authorization;
	private String snippetPath;
	private String packageId;

	public CockpitHttpClient(String baseUrl, String username, String password) {
		this.baseUrl = StringUtils.removeEnd(baseUrl, "/");
		this.authorization = "Basic "
				+ Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
	}

	public void setSnippetLocation(String snippetPath, String packageId) {
		this.snippetPath = snippetPath;
		this.packageId = packageId;
	}

	/* Objects */

	public CockpitHttpResponse<IBASEObject> postForId(IBASEObject object) {
		return postForId(object, null);
	}

	/**
	 * Stores the object, with the given action when not blank. The result is the stored object read
	 * back into the posted object's class; the posted object takes over its cockpit id.
	 */
	public CockpitHttpResponse<IBASEObject> postForId(IBASEObject object, String action) {
		String endpoint = endpoint(object.getClass()) + (StringUtils.isBlank(action) ? "" : "?action=" + encode(action));
		CockpitHttpResponse<String> response = send("POST", endpoint, gson.toJson(object), "application/json", null);
		IBASEObject stored = null;
		if (response.isSuccess()) {
			JsonElement result = JsonParser.parseString(response.getResult()).getAsJsonObject().get("result");
			stored = gson.fromJson(result, object.getClass());
			object.setCockpitId(stored.getCockpitId());
			writeSnippet(stored);
		}
		return new CockpitHttpResponse<>(response.isSuccess(), response.getStatusText(), response.getResponse(), stored);
	}

	public CockpitHttpResponse<IBASEObject> post(IBASEObject object) {
		return postForId(object);
	}

	public void post(List<? extends IBASEObject> objects) {
		for (IBASEObject object : objects) {
			postForId(object);
		}
	}

	/** Merges the object's non-null fields into the stored one when merge is set, else replaces it. */
	public CockpitHttpResponse<String> put(IBASEObject object, boolean merge) {
		return send("PUT", endpoint(object.getClass()) + "?merge=" + merge, gson.toJson(object), "application/json", null);
	}

	public CockpitHttpResponse<String> getById(Class<?> objectClass, String cockpitId, String expand) {
		return get(endpoint(objectClass) + "/" + encode(cockpitId) + "?expand=" + encode(StringUtils.defaultString(expand)));
	}

	/** Lists the objects of the class that carry this identifier in the context. */
	public CockpitHttpResponse<String> getByContext(Class<?> objectClass, String contextKey, String identifier,
			boolean withCustomFields) {
		return get(endpoint(objectClass) + "/context/" + encode(contextKey) + "/" + encode(identifier)
				+ (withCustomFields ? "?expand=customfields" : ""));
	}

	public CockpitHttpResponse<String> search(Class<?> objectClass) {
		return search(objectClass, "");
	}

	/** The query is a list of path = 'value' terms joined by AND. */
	public CockpitHttpResponse<String> search(Class<?> objectClass, String query) {
		return get(endpoint(objectClass) + "/search?q=" + encode(query));
	}

	public CockpitHttpResponse<List<IDTXLink>> getRelationships(String endpointName, String contextKey,
			String identifier) {
		CockpitHttpResponse<String> response = get(
				"dtx/relationships/" + endpointName + "/" + encode(contextKey) + "/" + encode(identifier));
		Type listType = new TypeToken<CockpitRestResponse<List<IDTXLink>>>() {
		}.getType();
		CockpitRestResponse<List<IDTXLink>> links = response.isSuccess() ? gson.fromJson(response.getResult(), listType)
				: null;
		return new CockpitHttpResponse<>(response.isSuccess(), response.getStatusText(), response.getResponse(),
				links == null ? null : links.getResult());
	}

	/** Runs a server function, such as dtx.runjob, with one text argument. */
	public CockpitHttpResponse<String> eval(String function, String argument) {
		return send("POST", "eval/" + function, argument, "text/plain", null);
	}

	/** Reads the id out of an answer whose result is the id itself or an object that has one. */
	public CockpitHttpResponse<String> getCockpitId(CockpitHttpResponse<String> response) {
		String id = null;
		if (response.isSuccess()) {
			JsonElement result = JsonParser.parseString(response.getResult()).getAsJsonObject().get("result");
			id = result.isJsonObject() ? result.getAsJsonObject().get("cockpitId").getAsString() : result.getAsString();
		}
		return new CockpitHttpResponse<>(response.isSuccess(), response.getStatusText(), response.getResponse(), id);
	}

	/* Plain endpoints */

	public CockpitHttpResponse<String> get(String endpoint) {
		return get(endpoint, null);
	}

	public CockpitHttpResponse<String> get(String endpoint, IMapResult<Object> mapResult) {
		return send("GET", endpoint, null, null, mapResult);
	}

	public CockpitHttpResponse<String> postJson(String endpoint, Object body) {
		return send("POST", endpoint, gson.toJson(body), "application/json", null);
	}

	public CockpitHttpResponse<String> post(String endpoint, String content, String contentType,
			IMapResult<Object> mapResult) {
		return send("POST", endpoint, content, contentType, mapResult);
	}

	public CockpitHttpResponse<String> delete(String endpoint) {
		return send("DELETE", endpoint, null, null, null);
	}

	/** Sends the file's bytes, with its name in the X-File-Name header. */
	public CockpitHttpResponse<String> uploadFile(String fileLocation, String endpoint) {
		try {
			byte[] bytes = Files.readAllBytes(Paths.get(fileLocation));
			return exchange("POST", endpoint, BodyPublishers.ofByteArray(bytes), "application/octet-stream",
					new File(fileLocation).getName());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* Internals */

	private String endpoint(Class<?> objectClass) {
		return ClassUtils.getEndpointName(objectClass.getName());
	}

	private static String encode(String value) {
		return URLEncoder.encode(StringUtils.defaultString(value), StandardCharsets.UTF_8).replace("+", "%20");
	}

	private CockpitHttpResponse<String> send(String method, String endpoint, String body, String contentType,
			IMapResult<Object> mapResult) {
		CockpitHttpResponse<String> response = exchange(method, endpoint,
				body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body), contentType, null);
		if (mapResult != null) {
			mapResult.put("status", response.getStatusText());
		}
		return response;
	}

	private CockpitHttpResponse<String> exchange(String method, String endpoint, HttpRequest.BodyPublisher body,
			String contentType, String fileName) {
		String path = StringUtils.removeStart(StringUtils.removeStart(endpoint, "/"), REST_BASE.substring(1));
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl + REST_BASE + path))
				.header("Authorization", authorization).method(method, body);
		if (contentType != null) {
			request.header("Content-Type", contentType);
		}
		if (fileName != null) {
			request.header("X-File-Name", fileName);
		}
		try {
			HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
			boolean success = response.statusCode() / 100 == 2;
			return new CockpitHttpResponse<>(success, "HTTP " + response.statusCode(), response.body(), response.body());
		} catch (IOException e) {
			throw new UncheckedIOException("Cockpit server not reachable at " + baseUrl, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	private void writeSnippet(IBASEObject stored) {
		if (snippetPath == null || packageId == null) {
			return;
		}
		File dir = new File(snippetPath, packageId);
		dir.mkdirs();
		String[] written = dir.list();
		String name = String.format("%04d_%s_%s.json", written.length + 1, endpoint(stored.getClass()),
				StringUtils.defaultIfBlank(stored.getObjexternalcontentproviderrecordid(), stored.getCockpitId()));
		try {
			Files.write(new File(dir, name.replaceAll("[^\\w.\\-\\[\\]]", "_")).toPath(),
					gson.toJson(stored).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
