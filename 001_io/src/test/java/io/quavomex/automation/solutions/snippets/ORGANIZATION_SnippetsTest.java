/*
 * Checks that the organization snippets post positions, business units and assignments that can be
 * read back as JSON under the context "ORG". The business-unit test shows the two ways a parent
 * can be named: by an object that carries a record id, or by an object that has only a cockpit id.
 * The assignment test shows how the login name, e-mail address and record id are derived from a
 * person's first and last names.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person.CRMPersonImpl;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.IORGANIZATIONAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.ORGANIZATIONAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.ORGANIZATIONBusinessUnitImpl;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.IORGANIZATIONPosition;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.ORGANIZATIONPositionImpl;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.automation.solutions.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ORGANIZATION_SnippetsTest {

	@Rule
	public StandIn standIn = new StandIn();

	private ORGANIZATION_Snippets organization;

	@Before
	public void prepare() throws Exception {
		// Only the organization snippets are needed, so the package itself is not kept.
		organization = standIn.preparedPackage("ORG").organization_Snippets;
	}

	@Test
	public void positionsComeBackFromTheServerWithTheirDashboards() {
		// The four-argument overload is given no dashboard list, and the stored HEAD record then
		// has no dashboardsRef key at all, not even an empty array.
		IORGANIZATIONPosition head = organization.createPosition(1, "HEAD", "Leitung", "Head");
		organization.createPosition(2, "DEPUTY", "Stellvertretung", "Deputy",
				Lists.newArrayList(new ObjectRef(ObjectRefAction.SETBYCONTEXT, "ORG", "HOME")));

		// A non-null cockpit id on the returned object means the object carries the id from the
		// server's answer, not just what was sent.
		assertNotNull(head.getCockpitId());
		assertFalse(standIn.object(ORGANIZATIONPositionImpl.class, "ORG", "HEAD").has("dashboardsRef"));
		assertEquals("HOME", text(standIn.object(ORGANIZATIONPositionImpl.class, "ORG", "DEPUTY")
				.getAsJsonArray("dashboardsRef").get(0).getAsJsonObject(), "recordId"));
	}

	@Test
	public void aBusinessUnitNamesItsParentByRecordIdOrByObject() {
		IORGANIZATIONBusinessUnit parent = organization.createBusinessUnit("SALES", "Verkauf", "Sales", null, null);
		// Passing the parent object yields a SETBYCONTEXT reference that names the parent by its
		// record id, as the EAST checks below show.
		organization.createBusinessUnit("EAST", "Ost", "East", null, parent);
		// This unit has only a cockpit id and no record id, so the WEST reference can only carry
		// that cockpit id.
		IORGANIZATIONBusinessUnit unnamed = new ORGANIZATIONBusinessUnitImpl();
		unnamed.setCockpitId(parent.getCockpitId());
		// This overload also takes a sort order, here 2, which comes back as the text "2".
		organization.createBusinessUnit(2, "WEST", "current", "West", "West", null, unnamed);

		assertEquals("SALES", parent.getObjexternalcontentproviderrecordid());
		JsonObject east = standIn.object(ORGANIZATIONBusinessUnitImpl.class, "ORG", "EAST");
		assertEquals("SETBYCONTEXT", text(east, "parentBusinessUnitRef.action"));
		assertEquals("SALES", text(east, "parentBusinessUnitRef.recordId"));
		JsonObject west = standIn.object(ORGANIZATIONBusinessUnitImpl.class, "ORG", "WEST");
		assertEquals(parent.getCockpitId(), text(west, "parentBusinessUnitRef.cockpitId"));
		assertEquals("2", text(west, "sortOrder"));
	}

	@Test
	public void anAssignmentGetsItsLoginAndItsPersonThePortrait() {
		IORGANIZATIONBusinessUnit unit = organization.createBusinessUnit("SALES", "Verkauf", "Sales", null, null);
		IORGANIZATIONPosition head = organization.createPosition(1, "HEAD", "Leitung", "Head");

		// The record id is the first initial plus the last name in upper case: Anna Muster gives
		// AMUSTER. The login adds the suffix after a dot, giving a.muster.t1, and the e-mail
		// appends the domain to that login.
		IORGANIZATIONAssignment anna = organization.createAssignment("Anna", "Muster", unit, head,
				Lists.newArrayList(), "t1", "@demo.example", "secret");
		// An empty suffix gives b.ohnebild with no trailing dot; a null position and null
		// dashboard list are accepted, and this person gets no primaryImage.
		organization.createAssignment("Bert", "Ohnebild", unit, null, null, "", "@demo.example", "secret");

		assertEquals("AMUSTER", anna.getObjexternalcontentproviderrecordid());
		JsonObject assignment = standIn.object(ORGANIZATIONAssignmentImpl.class, "ORG", "AMUSTER");
		assertEquals("a.muster.t1", text(assignment, "username"));
		assertEquals("a.muster.t1@demo.example", text(assignment, "email"));
		assertEquals("HEAD", text(assignment, "positionRef.recordId"));
		// The portrait file name joins the first and last names and adds .jpg.
		assertEquals("AnnaMuster.jpg", text(standIn.object(CRMPersonImpl.class, "ORG", "AMUSTER"), "primaryImage.fileName"));
		assertEquals("b.ohnebild", text(standIn.object(ORGANIZATIONAssignmentImpl.class, "ORG", "BOHNEBILD"), "username"));
		assertFalse(standIn.object(CRMPersonImpl.class, "ORG", "BOHNEBILD").has("primaryImage"));
	}
}
