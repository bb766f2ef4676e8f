/*
 * Exercises the audit log, chat and content snippets of one prepared package whose objects post
 * under context code MISC. Each test calls snippet overloads and then reads the stored JSON back
 * through the StandIn rule. It checks which fields an overload sets and which it leaves out
 * entirely. The SVG test also covers how image content is chosen when a name override is missing
 * or unknown.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensor.AUDITLOGSensorImpl;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel.CHATChannelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle.CHATChannelStyle;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype.CHATChannelType;
import io.quavomex.adapter.facade.domain.module_1_1.content.content_image.CONTENTImageImpl;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.IORGANIZATIONAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.automation.solutions.StandIn;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class AUDITLOG_CHAT_CONTENT_SnippetsTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Prepared again before every test, so it always posts to that test's own server.
	 */
	private PACKAGE_Base pkg;

	@Before
	public void prepare() throws Exception {
		pkg = standIn.preparedPackage("MISC");
	}

	@Test
	public void dailySensorsSumCountOrJustLog() {
		// All three sensors share the key ORDERS. The sum and count variants append [SUM] and
		// [COUNT] to the record id, so the three can coexist.
		pkg.auditlog_Snippets.createDailySumSensor("ORDERS", "Bestellungen", "Orders", null, null);
		pkg.auditlog_Snippets.createDailyCountSensor("ORDERS", "Bestellungen", "Orders", null, null);
		pkg.auditlog_Snippets.createDailySensor("ORDERS", "Bestellungen", "Orders", null, null);

		assertEquals("SUM", text(standIn.object(AUDITLOGSensorImpl.class, "MISC", "ORDERS[SUM]"), "valueProcessingType"));
		assertEquals("COUNT", text(standIn.object(AUDITLOGSensorImpl.class, "MISC", "ORDERS[COUNT]"), "valueProcessingType"));
		// The plain daily sensor keeps the bare key and sets only the DAILY schedule. It carries
		// no valueProcessingType field at all.
		JsonObject plain = standIn.object(AUDITLOGSensorImpl.class, "MISC", "ORDERS");
		assertEquals("DAILY", text(plain, "newValueAt"));
		assertFalse(plain.has("valueProcessingType"));
	}

	@Test
	public void aChannelNamesItsAdminMembersAndBusinessUnits() {
		IORGANIZATIONBusinessUnit unit = pkg.organization_Snippets.createBusinessUnit("TEAM", "Team", "Team", null, null);
		// The business unit and the assignment are created first so that the second channel can
		// refer to them as its admin, its member and its unit.
		IORGANIZATIONAssignment admin = pkg.organization_Snippets.createAssignment("ADMIN", new ObjectRef(unit, true),
				"Ada", "Admin", "ada@demo.example", "ada", "secret", true, false);

		// The short overload has no admin, units or members. The stored channel therefore lacks
		// the channelmembers field instead of holding an empty array.
		pkg.chat_Snippets.createChannel("NEWS", "Neues", "News", CHATChannelType.MYDAY, CHATChannelStyle.TIMELINE, false, true);
		pkg.chat_Snippets.createChannel("TEAMCHAT", "Team", "Team", CHATChannelType.MYDAY, CHATChannelStyle.TIMELINE, false,
				true, admin, Arrays.asList(unit), Arrays.asList(admin));

		assertFalse(standIn.object(CHATChannelImpl.class, "MISC", "NEWS").has("channelmembers"));
		JsonObject team = standIn.object(CHATChannelImpl.class, "MISC", "TEAMCHAT");
		// References are stored as nested objects, so the admin's recordId is the assignment key
		// and each business unit entry carries the unit key.
		assertEquals("ADMIN", text(team, "channeladminRef.recordId"));
		assertEquals(1, team.getAsJsonArray("channelmembers").size());
		assertEquals("TEAM", text(team.getAsJsonArray("channelbusinessunits").get(0).getAsJsonObject(), "recordId"));
	}

	@Test
	public void anSvgComesFromItsOverrideItsNameOrTheBlankImage() {
		// With a null fourth argument, the SVG content comes from the key itself. The LOGO content
		// contains the colour that the test looks for.
		pkg.content_Snippets.createSVG("LOGO", "Logo", "Logo", null);
		// The override "Logo" makes ICON take the same SVG text as LOGO, as the equality check
		// below confirms.
		pkg.content_Snippets.createSVG("ICON", "Symbol", "Icon", "Logo");
		// An override that names nothing known falls back to the blank image, which is posted as
		// its own record "blank".
		pkg.content_Snippets.createSVG("MISSING", "Fehlt", "Missing", "Nothing");

		JsonObject logo = standIn.object(CONTENTImageImpl.class, "MISC", "LOGO");
		assertTrue(text(logo, "contentText").contains("#1e90ff"));
		// fileSize is stored as a string equal to the character length of contentText.
		assertEquals(String.valueOf(text(logo, "contentText").length()), text(logo, "fileSize"));
		assertEquals(text(logo, "contentText"), text(standIn.object(CONTENTImageImpl.class, "MISC", "ICON"), "contentText"));
		assertEquals("Blank", text(standIn.object(CONTENTImageImpl.class, "MISC", "blank"), "subjectMLString_en"));
	}
}
