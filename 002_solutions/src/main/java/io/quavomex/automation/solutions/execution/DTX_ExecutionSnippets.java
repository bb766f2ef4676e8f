/*
 * Pushes a cockpit work item or requirement to an external tool through the "dtx.pushdirectly"
 * operation and checks the returned copy with JUnit assertions. Both methods follow the same path:
 * clear the source id, post, deserialize the raw response text with the cockpit Gson setup, then
 * assert that the result carries an external record id and an item identifier.
 */
package io.quavomex.automation.solutions.execution;

import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement.CCMRequirementImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.CCMWorkItemImpl;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import java.lang.reflect.Type;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;

public class DTX_ExecutionSnippets {

	public static CCMWorkItemImpl pushToTool_workitem(CockpitHttpClient client, CCMWorkItemImpl sourceInstance) {
		CCMWorkItemImpl targetInstance = null;
		// Clears the id on the caller's own object, so the argument is changed by this call.
		sourceInstance.setCockpitId(null);
		CockpitHttpResponse<IBASEObject> itemResult = client.postForId(sourceInstance, "dtx.pushdirectly");
		// A TypeToken subclass is needed because Gson cannot recover the generic
		// CockpitRestResponse<CCMWorkItemImpl> type from a plain class literal.
		Type collectionType = new TypeToken<CockpitRestResponse<CCMWorkItemImpl>>() {
		}.getType();
		CockpitRestResponse<CCMWorkItemImpl> response = GsonCockpit.createDefault()
				.fromJson(itemResult.getResponse(), collectionType);
		targetInstance = response.getResult();
		// A failed assertion throws AssertionError, so a caller only gets back an instance whose
		// external record id and item identifier are both non-blank.
		Assert.assertNotNull(targetInstance);
		Assert.assertTrue(StringUtils.isNotBlank(targetInstance.getObjexternalcontentproviderrecordid()));
		String storyKey = targetInstance.getItemIdentifier();
		Assert.assertTrue(StringUtils.isNotBlank(storyKey));
		return targetInstance;
	}

	public static CCMRequirementImpl pushToTool_requirement(CockpitHttpClient client,
			CCMRequirementImpl sourceInstance) {
		CCMRequirementImpl targetInstance = null;
		// Same sequence as pushToTool_workitem; only the requirement type used for deserialization
		// differs.
		sourceInstance.setCockpitId(null);
		CockpitHttpResponse<IBASEObject> itemResult = client.postForId(sourceInstance, "dtx.pushdirectly");
		Type collectionType = new TypeToken<CockpitRestResponse<CCMRequirementImpl>>() {
		}.getType();
		CockpitRestResponse<CCMRequirementImpl> response = GsonCockpit.createDefault()
				.fromJson(itemResult.getResponse(), collectionType);
		targetInstance = response.getResult();
		Assert.assertNotNull(targetInstance);
		Assert.assertTrue(StringUtils.isNotBlank(targetInstance.getObjexternalcontentproviderrecordid()));
		String storyKey = targetInstance.getItemIdentifier();
		Assert.assertTrue(StringUtils.isNotBlank(storyKey));
		return targetInstance;
	}

}
