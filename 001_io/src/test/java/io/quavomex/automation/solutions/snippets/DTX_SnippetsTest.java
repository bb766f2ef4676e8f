/*
 * Tests the data exchange snippets: transfer profiles and their entries, sync field groups, value
 * mappings, relationships, queries and jobs. Objects are created through the package's
 * dtx_Snippets under context DTX and read back as JSON. In that JSON, references to sync fields,
 * contexts and types appear as search expressions rather than ids. Some tests first post a
 * template or a service access directly through the client so that a later snippet call can find
 * it on the server.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype.DTXSyncFieldType.CURRENTSTATUS;
import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.DTXContentProviderQueryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.IDTXContentProviderQuery;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job.DTXJobImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_relationship.DTXRelationshipImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup.DTXSyncFieldGroupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry.DTXTransferProfileEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry.IDTXTransferProfileEntry;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype.DTXTransferType;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfervalueassignmententry.DTXTransferValueAssignmentEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.link_linkdirection.LINKLinkDirection;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger.PROCESSConditionalEventTriggerImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_serviceaccess.PROXYServiceAccessImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.CCMWorkItemImpl;
import io.quavomex.adapter.facade.snippets.Field;
import io.quavomex.adapter.facade.snippets.FieldMapping;
import io.quavomex.automation.solutions.StandIn;
import io.quavomex.communication.http.CockpitHttpClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class DTX_SnippetsTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Both fields come from packages prepared with the same context key against the same server.
	 * Objects posted through client are therefore visible to lookups made by dtx.
	 */
	private DTX_Snippets dtx;
	private CockpitHttpClient client;

	@Before
	public void prepare() throws Exception {
		dtx = standIn.preparedPackage("DTX").dtx_Snippets;
		client = standIn.preparedPackage("DTX").getClient();
	}

	/**
	 * Entry record ids are the profile key, an underscore and the entry key. Entries built from a
	 * FieldMapping add a dash and the mapping number, for example TP_TP-1.
	 */
	private JsonObject entry(String recordId) {
		return standIn.object(DTXTransferProfileEntryImpl.class, "DTX", recordId);
	}

	@Test
	public void transferProfileEntriesFollowTheirFieldMappings() {
		// The last two arguments are the source and target context keys. The entries' sync field
		// searches filter on these keys.
		IDTXTransferProfile profile = dtx.createTransferProfile("TP", "Profil", "Profile", "JIRA", "RTC");

		// The source field is searched by field type, by the profile's source context and by a
		// name that matches either the German subject or the external key. The true flag becomes
		// transferfallbackmatchbytext.
		dtx.createTransferProfileEntry(profile, "TP", new FieldMapping(1, CURRENTSTATUS, "Team", DTXTransferType.F2_TAKES_F1, CURRENTSTATUS, "Area", true));
		// With F2_TAKES_EXPR, the string in the source position is stored in syncfield1Expr with
		// fixed include services. A target field without a name is searched by type only.
		dtx.createTransferProfileEntry(profile, "TP", new FieldMapping(2, null, "$source.summary", DTXTransferType.F2_TAKES_EXPR, CURRENTSTATUS, null, false));
		// F1_TAKES_EXPR stores the string in the target position in syncfield2Expr.
		dtx.createTransferProfileEntry(profile, "TP", new FieldMapping(3, CURRENTSTATUS, null, DTXTransferType.F1_TAKES_EXPR, null, "$target.summary", false));
		// A null transfer type is stored as F2_TAKES_F1, as the last assertion checks.
		dtx.createTransferProfileEntry(profile, "TP", new FieldMapping(4, CURRENTSTATUS, null, null, CURRENTSTATUS, null, false));

		JsonObject field = entry("TP_TP-1");
		assertEquals("fieldType = 'CURRENTSTATUS' AND (p.objexternalcontentprovidercontext.objexternalkey = 'JIRA')"
				+ " AND (p.customField.subjectMLString_de = 'Team' OR p.customField.objexternalkey = 'Team')",
				text(field, "syncfield1Ref.search"));
		assertTrue(text(field, "syncfield2Ref.search").contains("objexternalkey = 'RTC'"));
		assertEquals("true", text(field, "transferfallbackmatchbytext"));
		assertEquals("$source.summary", text(entry("TP_TP-2"), "syncfield1Expr"));
		assertEquals("dtx => dtx\ncf => base_CustomFields", text(entry("TP_TP-2"), "syncfield1ExprIncludeServices"));
		assertEquals("fieldType = 'CURRENTSTATUS'", text(entry("TP_TP-2"), "syncfield2Ref.search"));
		assertEquals("$target.summary", text(entry("TP_TP-3"), "syncfield2Expr"));
		assertEquals("F2_TAKES_F1", text(entry("TP_TP-4"), "transfertype"));
	}

	@Test
	public void syncFieldGroupFieldsTakeTheirOwnContextOrTheGivenOne() {
		// The group's own context search uses the package context DTX. Each field searches its own
		// context when it has one, here the second field, and otherwise the context passed to the
		// group.
		dtx.createSyncFieldGroup("SFG", "Gruppe", "Group", "JIRA",
				Arrays.asList(new Field(CURRENTSTATUS, "Team", null), new Field(CURRENTSTATUS, "Area", "RTC")));

		JsonObject group = standIn.object(DTXSyncFieldGroupImpl.class, "DTX", "SFG");
		assertEquals("objexternalkey = 'DTX'", text(group, "dxforcontextRef.search"));
		assertTrue(text(group.getAsJsonArray("dxfields").get(0).getAsJsonObject(), "search").contains("objexternalkey = 'JIRA'"));
		assertTrue(text(group.getAsJsonArray("dxfields").get(1).getAsJsonObject(), "search").contains("objexternalkey = 'RTC'"));
	}

	@Test
	public void mappingsRefineAnEntryWithOrWithoutAnEnumValue() {
		IDTXTransferProfile profile = dtx.createTransferProfile("TP", "Profil", "Profile", "JIRA", "RTC");
		// This overload takes an explicit entry key and no mapping number, so the record is
		// TP_STATE with no suffix.
		IDTXTransferProfileEntry entry = dtx.createTransferProfileEntry(profile, "STATE", 1, CURRENTSTATUS, CURRENTSTATUS);

		// The short overload stores only the target value. Its source context search matches the
		// profile's source context, and it sets no source value instance reference.
		dtx.createMapping(entry, "OPEN", "Open", "New");
		// The long overload also searches the source value instance by the enum value. Both
		// mappings land under TP_STATE_<key>, and both are added to the entry's
		// transfervalueassignment array.
		dtx.createMapping(entry, "DONE", "JIRA", "ENUM_DONE", "Done", null, null, "Closed");

		JsonObject open = standIn.object(DTXTransferValueAssignmentEntryImpl.class, "DTX", "TP_STATE_OPEN");
		assertEquals("New", text(open, "targetNewValueString"));
		assertEquals("objexternalkey = 'JIRA'", text(open, "sourceContextRef.search"));
		assertFalse(open.has("sourceNewValueInstanceRef"));
		JsonObject done = standIn.object(DTXTransferValueAssignmentEntryImpl.class, "DTX", "TP_STATE_DONE");
		assertTrue(text(done, "sourceNewValueInstanceRef.search").contains("(p.customFieldValue = 'ENUM_DONE'"));
		assertEquals(2, entry("TP_STATE").getAsJsonArray("transfervalueassignment").size());
	}

	@Test
	public void aRelationshipKeepsTheCockpitIdOfItsTemplateOnly() {
		IDTXTransferProfile profile = dtx.createTransferProfile("TP", "Profil", "Profile", "JIRA", "RTC");
		CCMWorkItemImpl template = new CCMWorkItemImpl("RTC", "TEMPLATE");
		// The template is posted directly first so that it has a server id. The relationship then
		// stores that id in linktarget2createnew.
		client.postForId(template);

		dtx.createRelationship("WITH", "Mit", "With", "Story", "JIRA", "Defect", "RTC", profile, template);
		// Passing null instead of a template leaves linktarget2createnew unset. The direction-less
		// overload above still stores LINKBIDIRECTIONAL.
		dtx.createRelationship("WITHOUT", "Ohne", "Without", "Story", "JIRA", "Defect", "RTC", LINKLinkDirection.LINKBIDIRECTIONAL, profile, null);

		JsonObject with = standIn.object(DTXRelationshipImpl.class, "DTX", "WITH");
		assertEquals(template.getCockpitId(), text(with, "linktarget2createnew"));
		assertEquals("LINKBIDIRECTIONAL", text(with, "linkdirection"));
		assertTrue(text(with, "linktype2Ref.search").endsWith("p.objexternalcontentprovidercontext.objexternalkey = 'RTC'"));
		assertNull(text(standIn.object(DTXRelationshipImpl.class, "DTX", "WITHOUT"), "linktarget2createnew"));
	}

	@Test
	public void aRelationshipBetweenContextsBuildsTemplateProfileQueriesAndTrigger() {
		// One call posts a whole chain of objects. It creates a template work item in the target
		// context, Defect-DEFECT-TEMPLATE; the profile entry TP_TP-1 from the single mapping; a
		// query over all items of the type in the source context; the relationship TP_DEFECT; and
		// a conditional trigger PRJ_DEFECT that calls updateRelationship.
		dtx.createRelationshipBetweenContexsts("PRJ", "TP", "Sync", "JIRA", "RTC", "Defect", "Bug", "Defect",
				Collections.singletonList(new FieldMapping(1, CURRENTSTATUS, null, null, CURRENTSTATUS, null, false)));

		JsonObject template = standIn.object(CCMWorkItemImpl.class, "RTC", "Defect-DEFECT-TEMPLATE");
		assertEquals("true", text(template, "objtemplate"));
		standIn.object(DTXTransferProfileEntryImpl.class, "DTX", "TP_TP-1");
		standIn.object(DTXContentProviderQueryImpl.class, "DTX", "JIRA_ALL_DEFECT");
		JsonObject relationship = standIn.object(DTXRelationshipImpl.class, "DTX", "TP_DEFECT");
		// Duplicate checking points at the target context key followed by _DUPLICATES, and new
		// items are created from the template's server id.
		assertEquals("RTC_DUPLICATES", text(relationship, "linktarget2createduplcheck.objexternalkey"));
		assertEquals(text(template, "cockpitId"), text(relationship, "linktarget2createnew"));
		assertTrue(text(standIn.object(PROCESSConditionalEventTriggerImpl.class, "DTX", "PRJ_DEFECT"), "triggeraction")
				.contains("$dtx.updateRelationship($source, \"TP_DEFECT\")"));
	}

	@Test
	public void aQueryKeepsTheLastSuccessOfTheStoredOneOrStartsItsJob() {
		IDTXContentProviderQuery first = dtx.createQuery("Q", "JIRA", "Abfrage", "Query", "updated > -1d", "JIRA_LASTMOD", 30, true, false, false);
		// Creating the same query again through the shorter overload returns the stored
		// last-success value rather than a new one.
		IDTXContentProviderQuery again = dtx.createQuery("Q", "JIRA", "Abfrage", "Query", "updated > -1d", "JIRA_LASTMOD", 30, true);
		assertEquals(first.getDxlastsuccess(), again.getDxlastsuccess());

		dtx.createQuery("R", "JIRA", "Lauf", "Run", "all", "JIRA_RUN", 30, false, true, false);
		String runId = text(standIn.object(DTXContentProviderQueryImpl.class, "DTX", "JIRA_RUN"), "cockpitId");
		// With this flag combination, creating the query records a startRunQueryJob action against
		// the stored query's server id.
		assertEquals(Arrays.asList("startRunQueryJob"), standIn.server.store().actions(runId));
	}

	@Test
	public void jobsTakeExplicitCredentialsTheFirstServiceAccessOrNone() {
		// Explicit engine and user credentials are stored as the authentication reference by
		// record id, together with the cron.
		dtx.createJob("EXPLICIT", "Job", "Job", "$dtx.run()", "dtx => dtx", "ENGINE", "USER", "0 0 * * * *");
		// No credentials are given and no service access exists yet, and the stored job then has
		// no cron even though one was passed.
		dtx.createJob("NOACCESS", "Job", "Job", "$dtx.run()", "dtx => dtx", null, null, "0 0 * * * *");
		PROXYServiceAccessImpl access = new PROXYServiceAccessImpl("AUTH", "ACCESS");
		// The order matters here. Only jobs created after this access exists reference it by its
		// server id and keep their cron.
		client.postForId(access);
		dtx.createJob("FIRSTACCESS", "Job", "Job", "$dtx.run()", "dtx => dtx", null, null, "0 0 * * * *");
		// The short overload sets neither cron nor authentication.
		dtx.createJob("NOCRON", "Job", "Job", "$dtx.run()", "dtx => dtx");

		JsonObject explicit = standIn.object(DTXJobImpl.class, "DTX", "EXPLICIT");
		assertEquals("USER", text(explicit, "jobAuthenticationRef.recordId"));
		assertEquals("0 0 * * * *", text(explicit, "jobCron"));
		assertFalse(standIn.object(DTXJobImpl.class, "DTX", "NOACCESS").has("jobCron"));
		JsonObject first = standIn.object(DTXJobImpl.class, "DTX", "FIRSTACCESS");
		assertEquals(access.getCockpitId(), text(first, "jobAuthenticationRef.cockpitId"));
		assertEquals("0 0 * * * *", text(first, "jobCron"));
		JsonObject noCron = standIn.object(DTXJobImpl.class, "DTX", "NOCRON");
		assertFalse(noCron.has("jobCron") || noCron.has("jobAuthenticationRef"));
	}
}
