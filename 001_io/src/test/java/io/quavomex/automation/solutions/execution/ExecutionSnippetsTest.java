/*
 * Tests the execution snippets against the server from the StandIn rule. One test pushes work
 * items and requirements through the static push helpers. The other reads back the process
 * descriptions that can be started. Items are built locally with only a context code and a few
 * fields set, pushed, and then compared with what the push returned and what the server stores.
 */
package io.quavomex.automation.solutions.execution;

import static org.junit.Assert.assertEquals;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement.CCMRequirementImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.CCMWorkItemImpl;
import io.quavomex.automation.solutions.StandIn;
import io.quavomex.communication.http.CockpitHttpClient;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;

public class ExecutionSnippetsTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void pushedItemsComeBackWithTheirKeyAndRecordId() throws Exception {
		CockpitHttpClient client = standIn.preparedPackage("EXEC").getClient();
		CCMWorkItemImpl story = new CCMWorkItemImpl();
		story.setObjexternalcontextcode("JIRA");
		story.setSubjectMLString_de("Story");
		CCMRequirementImpl requirement = new CCMRequirementImpl();
		requirement.setObjexternalcontextcode("DNG");

		// The returned object carries server-assigned values. The item identifier is the context
		// code, a dash and the record id, so the first work item under its context gets record id
		// 1 and identifier "<context>-1".
		CCMWorkItemImpl pushedStory = DTX_ExecutionSnippets.pushToTool_workitem(client, story);
		// A requirement under another context is counted on its own and also starts at 1.
		CCMRequirementImpl pushedRequirement = DTX_ExecutionSnippets.pushToTool_requirement(client, requirement);
		pushedStory.setCurrentstatename("Done");
		// Pushing an already pushed item updates it in place. The identifier stays the same, the
		// new state is kept, and the store still holds exactly one work item, as the last
		// assertion checks.
		CCMWorkItemImpl again = DTX_ExecutionSnippets.pushToTool_workitem(client, pushedStory);

		assertEquals("JIRA-1", pushedStory.getItemIdentifier());
		assertEquals("1", pushedStory.getObjexternalcontentproviderrecordid());
		assertEquals("Story", pushedStory.getSubjectMLString_de());
		assertEquals("DNG-1", pushedRequirement.getItemIdentifier());
		assertEquals("JIRA-1", again.getItemIdentifier());
		assertEquals("Done", again.getCurrentstatename());
		assertEquals(1, standIn.all(CCMWorkItemImpl.class).size());
	}

	@Test
	public void theStartableProcessesAreTheDescriptionsTheServerHolds() throws Exception {
		PACKAGE_Base pkg = standIn.preparedPackage("EXEC");
		pkg.process_Snippets.createProcessDescription("URLAUBSANTRAG", "Urlaubsantrag", "Vacation request",
				"/processes/vnext/urlaubsantrag.bpmn20");
		pkg.process_Snippets.createProcessDescription("BEWERBUNG", "Bewerbung", "Application",
				"/processes/vnext/bewerbung.bpmn20");

		// The expected list has the descriptions in the order they were created. Comparing the
		// string form of the mapped German subjects therefore checks both the content and the
		// order.
		List<IPROCESSProcessDescription> startable = new PROCEX_ExecutionSnippets(pkg.getClient(), "EXEC").getStartableProcesses();

		assertEquals("[Urlaubsantrag, Bewerbung]",
				startable.stream().map(IPROCESSProcessDescription::getSubjectMLString_de).collect(Collectors.toList()).toString());
	}
}
