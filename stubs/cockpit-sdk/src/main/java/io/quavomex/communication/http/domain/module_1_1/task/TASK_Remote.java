package io.quavomex.communication.http.domain.module_1_1.task;

import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.task.task_task.ITASKTask;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import java.util.List;

/**
 * Stand-in for the client library's task calls (see README).
 */
public class TASK_Remote {

	/** The open tasks of the client's user. */
	public static CockpitRestResponse<List<ITASKTask>> getMyTasks(CockpitHttpClient client) {
		return GsonCockpit.createDefault().fromJson(client.get("taskapp/mytasks").getResult(),
				new TypeToken<CockpitRestResponse<List<ITASKTask>>>() {
				}.getType());
	}
}
