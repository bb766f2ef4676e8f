/*
 * Serves process calls under a process id key, and task calls for the calling user, on the
 * ObjectStore it shares with CockpitServer. The BPMN XML comes from the last description stored
 * with that processid and is parsed namespace-aware. Its camunda formField elements become key,
 * label and value entries: those of the first startEvent form the template answer, and those of
 * each userTask go into the task created for it. Upload, delete and other calls on a running
 * process need an execution whose processDescription.processid equals the key, and a delete also
 * drops the tasks carrying its id. Task calls see only the open tasks assigned to the user.
 */
package cockpit.standin;

import cockpit.standin.CockpitServer.Answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the Cockpit server's process and task apps (see README). It runs no workflow: a
 * start records an execution and opens one task per user task of the stored BPMN model for the
 * starting user; the start form offers the model's start event form fields.
 */
class ProcessApp {

	static final String DESCRIPTION = "module_1_1-process-process_processdescription";
	static final String EXECUTION = "module_1_1-procex-procex_executionstore";
	static final String TASK = "module_1_1-task-task_task";

	private static final String BPMN = "http://www.omg.org/spec/BPMN/20100524/MODEL";
	private static final String CAMUNDA = "http://camunda.org/schema/1.0/bpmn";

	private final ObjectStore store;

	ProcessApp(ObjectStore store) {
		this.store = store;
	}

	/** processapp/process/<key>/template, .../start, .../<id>/<attribute>/upload and DELETE .../<id>. */
	Answer handle(String method, String[] parts, byte[] body, String user, String fileName, int size) {
		String key = parts[0];
		if (parts.length == 2 && "template".equals(parts[1])) {
			Document model = model(description(key));
			if (model == null) {
				return new Answer(404, null);
			}
			JsonObject template = new JsonObject();
			template.add("data", fields((Element) model.getElementsByTagNameNS(BPMN, "startEvent").item(0)));
			return CockpitServer.ok(template);
		} else if (parts.length == 2 && "start".equals(parts[1])) {
			return start(key, CockpitServer.json(body), user);
		}
		JsonObject execution = store.byId(EXECUTION, parts[1]);
		if (execution == null || !key.equals(ObjectStore.text(execution, "processDescription.processid"))) {
			return CockpitServer.error(404, "No running process " + parts[1] + " of " + key);
		} else if ("DELETE".equals(method)) {
			store.remove(EXECUTION, execution);
			store.all(TASK).removeIf(t -> parts[1].equals(ObjectStore.text(t, "processInstanceId")));
			return CockpitServer.ok(execution);
		} else if (parts.length == 4 && "upload".equals(parts[3])) {
			execution.add(parts[2], file(fileName, size));
			return CockpitServer.ok(execution);
		}
		return CockpitServer.error(404, "Unknown process call " + String.join("/", parts));
	}

	/** taskapp/mytasks, taskapp/search and taskapp/task/<id>/form, all for the calling user. */
	Answer tasks(String[] parts, String user) {
		List<JsonObject> mine = store.all(TASK).stream()
				.filter(t -> user.equals(ObjectStore.text(t, "assignee")) && "open".equals(ObjectStore.text(t, "state")))
				.collect(Collectors.toList());
		if ("mytasks".equals(parts[0])) {
			return CockpitServer.ok(CockpitServer.list(mine, false));
		} else if ("search".equals(parts[0])) {
			JsonObject result = new JsonObject();
			result.addProperty("total", mine.size());
			result.add("results", CockpitServer.list(mine, false));
			return CockpitServer.ok(result);
		}
		JsonObject task = mine.stream().filter(t -> parts[1].equals(ObjectStore.text(t, "cockpitId"))).findFirst()
				.orElse(null);
		if (task == null) {
			return CockpitServer.error(404, "No open task " + parts[1] + " of " + user);
		}
		JsonObject form = new JsonObject();
		form.addProperty("taskId", parts[1]);
		form.add("fields", task.get("formFields"));
		return CockpitServer.ok(form);
	}

	private Answer start(String key, JsonObject body, String user) {
		JsonObject description = description(key);
		Document model = model(description);
		if (model == null) {
			return CockpitServer.error(404, "No process " + key);
		}
		JsonObject processRef = new JsonObject();
		processRef.addProperty("processid", key);
		processRef.add("cockpitId", description.get("cockpitId"));
		JsonObject execution = new JsonObject();
		execution.add("subjectMLString_de", description.get("subjectMLString_de"));
		execution.add("processDescription", processRef);
		execution.add("variables", body.has("data") ? body.get("data") : new JsonArray());
		execution.addProperty("startedBy", user);
		execution = store.store(EXECUTION, execution);

		NodeList userTasks = model.getElementsByTagNameNS(BPMN, "userTask");
		for (int i = 0; i < userTasks.getLength(); i++) {
			Element userTask = (Element) userTasks.item(i);
			JsonObject task = new JsonObject();
			task.addProperty("subjectMLString_de", userTask.getAttribute("name"));
			task.addProperty("assignee", user);
			task.addProperty("state", "open");
			task.add("processInstanceId", execution.get("cockpitId"));
			task.add("processInstanceName", execution.get("subjectMLString_de"));
			task.add("formFields", fields(userTask));
			store.store(TASK, task);
		}
		return CockpitServer.ok(execution.get("cockpitId"));
	}

	/** The latest description stored for the process id. */
	private JsonObject description(String key) {
		List<JsonObject> descriptions = store.search(DESCRIPTION, "processid = '" + key + "'");
		return descriptions.isEmpty() ? null : descriptions.get(descriptions.size() - 1);
	}

	/** The BPMN model the description carries, null if there is none. */
	private Document model(JsonObject description) {
		String xml = description == null ? null : ObjectStore.text(description, "processmodel.bpmn_xml");
		if (xml == null) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalArgumentException("The model of " + ObjectStore.text(description, "processid")
					+ " is no BPMN: " + e.getMessage(), e);
		}
	}

	/** The camunda form fields of an element: key, label and default value. */
	private static JsonArray fields(Element element) {
		JsonArray fields = new JsonArray();
		NodeList formFields = element == null ? null : element.getElementsByTagNameNS(CAMUNDA, "formField");
		for (int i = 0; formFields != null && i < formFields.getLength(); i++) {
			Element formField = (Element) formFields.item(i);
			JsonObject field = new JsonObject();
			field.addProperty("key", formField.getAttribute("id"));
			field.addProperty("label", formField.getAttribute("label"));
			field.addProperty("value", formField.getAttribute("defaultValue"));
			fields.add(field);
		}
		return fields;
	}

	static JsonObject file(String fileName, int size) {
		JsonObject file = new JsonObject();
		file.addProperty("fileName", fileName);
		file.addProperty("size", size);
		return file;
	}
}
