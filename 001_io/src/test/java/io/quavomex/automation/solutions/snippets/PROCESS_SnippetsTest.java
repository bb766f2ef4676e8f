/*
 * Checks that the process snippets post levels, groups, roles, triggers, proxies and process
 * descriptions that can be read back as JSON. Most records land under the package context "PROC".
 * The default levels and the process group go to "C365SHARED", and the proxy records go to the
 * context passed to createProxy. The description tests also check that the server's store saw a
 * deploy action and that the BPMN text was filled in, or left out when the resource is not found.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger.PROCESSConditionalEventTriggerImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.PROCESSProcessDescriptionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processgroup.PROCESSProcessGroupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.PROCESSProcessLevelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel.PROCESSProcessModelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_role.IPROCESSRole;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_role.PROCESSRoleImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxy.PROXYProxyImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction.PROXYProxyActionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.REPORTSServiceImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.USERXPStepGuideImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep.USERXPStepGuideStepImpl;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.automation.solutions.StandIn;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class PROCESS_SnippetsTest {

	@Rule
	public StandIn standIn = new StandIn();

	private PROCESS_Snippets processes;

	@Before
	public void prepare() throws Exception {
		processes = standIn.preparedPackage("PROC").process_Snippets;
	}

	@Test
	public void defaultLevelsAndGroupsAreShared() {
		// createProcessLevels returns three levels; the checks below look them up under
		// C365SHARED, not under the package context.
		assertEquals(3, processes.createProcessLevels().size());
		processes.createProcessGroup("GRP", "Gruppe", "Group");

		assertEquals("BUSINESS", text(standIn.object(PROCESSProcessLevelImpl.class, "C365SHARED", "BUSINESS"), "levelGroup"));
		// These two lookups are not compared with anything; the test relies on the lookups alone
		// for MAP and GRP.
		standIn.object(PROCESSProcessLevelImpl.class, "C365SHARED", "MAP");
		standIn.object(PROCESSProcessGroupImpl.class, "C365SHARED", "GRP");
	}

	@Test
	public void rolesComeBackFromTheServerWithTheirDashboards() {
		// Without a dashboard list the stored role has no dashboardsRef key, while LEAD below gets
		// an array with one entry.
		IPROCESSRole plain = processes.createProcessRole("PLAIN", "Rolle", "Role");
		List<ObjectRef> dashboards = Lists.newArrayList(new ObjectRef(ObjectRefAction.SETBYCONTEXT, "PROC", "HOME"));
		processes.createProcessRole("LEAD", "Leitung", "Lead", dashboards);

		assertNotNull(plain.getCockpitId());
		assertFalse(standIn.object(PROCESSRoleImpl.class, "PROC", "PLAIN").has("dashboardsRef"));
		assertEquals(1, standIn.object(PROCESSRoleImpl.class, "PROC", "LEAD").getAsJsonArray("dashboardsRef").size());
	}

	@Test
	public void aTriggerHoldsItsConditionAndAction() {
		// The arguments are key, two titles, sort order 2, a condition and an action. No services
		// are given, so triggeractionIncludeServices is absent and text returns null.
		processes.createTrigger("TRG", "Ausloeser", "Trigger", 2, "$source.isNew()", "$process.start()");

		JsonObject trigger = standIn.object(PROCESSConditionalEventTriggerImpl.class, "PROC", "TRG");
		assertEquals("2", text(trigger, "triggerSortOrder"));
		assertEquals("$process.start()", text(trigger, "triggeraction"));
		assertNull(text(trigger, "triggeractionIncludeServices"));
	}

	@Test
	public void aProxyOffersTheViewAndEditActions() {
		// The proxy records go to the first argument's context, PROXYCTX. Its two actions are
		// keyed by the proxy key plus "View" and "edit", with the case differing exactly as in the
		// lookups below.
		processes.createProxy("PROXYCTX", "PX", "ITIL", "ITIL", "ITIL");

		JsonObject proxy = standIn.object(PROXYProxyImpl.class, "PROXYCTX", "PX");
		assertEquals(2, proxy.getAsJsonArray("proxyActions").size());
		assertEquals("SERVICECALL", text(standIn.object(PROXYProxyActionImpl.class, "PROXYCTX", "PXView"), "actionType"));
		assertEquals("REDIR", text(standIn.object(PROXYProxyActionImpl.class, "PROXYCTX", "PXedit"), "actionType"));
		// The service made for the proxy is stored under PROC, not PROXYCTX, and names the form
		// with the same record id as its own.
		JsonObject service = standIn.object(REPORTSServiceImpl.class, "PROC", "ITIL_PROCESSDESCRIPTION");
		assertEquals("ITIL_PROCESSDESCRIPTION", text(service, "baseFormRef.recordId"));
	}

	@Test
	public void aDeployedDescriptionGetsAStepGuideThatStartsIt() {
		// The role "hr" reaches the BPMN as the candidate group "proc::hr", the package context in
		// lower case followed by "::".
		processes.createProcessDescriptionAndStepGuide("URLAUBSANTRAG", "Urlaubsantrag", "Vacation request", "hr",
				"/processes/vnext/urlaubsantrag.bpmn20");

		JsonObject description = standIn.object(PROCESSProcessDescriptionImpl.class, "PROC", "URLAUBSANTRAG");
		// The store records the actions posted for each cockpit id; the first one for this
		// description must be deployBpmn2Model.
		assertEquals("deployBpmn2Model", standIn.server.store().actions(text(description, "cockpitId")).get(0));
		assertEquals("TECHNICAL", text(description, "processlevelRef.recordId"));
		assertTrue(text(description, "processmodel.bpmn_xml").contains("camunda:candidateGroups=\"proc::hr\""));
		// The step guide shares the description's record id and has a single step, whose start
		// reference names the description.
		assertEquals(1, standIn.object(USERXPStepGuideImpl.class, "PROC", "URLAUBSANTRAG").getAsJsonArray("guidesteps").size());
		assertEquals("URLAUBSANTRAG", text(standIn.object(USERXPStepGuideStepImpl.class, "PROC", "URLAUBSANTRAG"),
				"stepProcessReferenceStartRef.recordId"));
	}

	@Test
	public void aMissingModelIsPostedWithoutBpmn() {
		// The resource path does not exist; the model is still posted, only without bpmn_xml, and
		// the description still gets its processid.
		processes.createProcessDescription("GONE", "Weg", "Gone", "/processes/none.bpmn20");

		assertNull(text(standIn.object(PROCESSProcessModelImpl.class, "PROC", "GONE"), "bpmn_xml"));
		assertEquals("GONE", text(standIn.object(PROCESSProcessDescriptionImpl.class, "PROC", "GONE"), "processid"));
	}
}
