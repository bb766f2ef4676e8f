/*
 * Checks how a prepared package posts objects to the server started by the StandIn rule. It checks
 * which context code each object lands under, which numbered snippet files it writes under the
 * temporary home, and how a replaced snippet library is rebuilt. It also covers the four-argument
 * legacy prepare and a customer without config. Each test gets a fresh server and home from the
 * rule, so no test sees objects or files from another.
 */
package com.welvoza.appexchange.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.BSCManagementLevelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.ORGANIZATIONPositionImpl;
import io.quavomex.automation.solutions.SolutionBase;
import io.quavomex.automation.solutions.StandIn;
import io.quavomex.automation.solutions.snippets.DASHBOARD_Snippets;
import io.quavomex.communication.http.exception.ConfigMissingException;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

public class PACKAGE_BaseTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void aPreparedPackagePostsUnderItsContextKeyAndWritesEachObjectToItsSnippetFolder() throws Exception {
		PACKAGE_Base pkg = standIn.preparedPackage("PKGTEST");

		pkg.getDashboard_Snippets().createDashboard(1, "HOME", "Start", "Home", "home");
		// The management level is created second, so its snippet file gets the next running number
		// after the dashboard's.
		pkg.kpi_Snippets.createManagementLevel("OPS", "Operativ", "Operational");

		// object asserts exactly one match, so these lines fail if the object landed under another
		// context code or was posted twice.
		standIn.object(DASHBOARDDashboardImpl.class, "PKGTEST", "HOME");
		standIn.object(BSCManagementLevelImpl.class, "PKGTEST", "OPS");
		// The folder path contains TEST and TESTPACKAGE, the domain and package name that
		// preparedPackage passes to prepare.
		String[] snippets = new File(standIn.home, "cockpit365/c365-lic/activation/client_TEST/snippets/TESTPACKAGE").list();
		// File.list gives no defined order, so the names are sorted before they are compared. The
		// numeric prefixes 0001 and 0002 then put them in posting order.
		Arrays.sort(snippets);
		assertArrayEquals(new String[] { "0001_module_1_1-dashboard-dashboard_dashboard_HOME.json",
				"0002_module_1_1-bsc-bsc_managementlevel_OPS.json" }, snippets);
	}

	@Test
	public void prepareSnippetLibsReplacesALibrarySetFromOutside() throws Exception {
		PACKAGE_Base pkg = standIn.preparedPackage("PKGTEST");
		// The library is swapped for one bound to context OTHER. The later assertion expects
		// PKGTEST, so it passes only if prepareSnippetLibs builds dashboard_Snippets again from
		// the package's own context key.
		pkg.setDashboard_Snippets(new DASHBOARD_Snippets(pkg.getClient(), "OTHER"));

		pkg.prepareSnippetLibs();
		pkg.dashboard_Snippets.createSidebarDashboard("SIDE", "Seite", "Side", "menu", true, false);

		assertEquals("PKGTEST", StandIn.text(standIn.all(DASHBOARDDashboardImpl.class).get(0), "objexternalcontextcode"));
	}

	@Test
	public void theDeprecatedSolutionBasePostsUnderItsConfigIdentifier() throws Exception {
		new SolutionBase() {
			{
				// The legacy prepare takes four arguments, and the assertion below expects objects
				// under the third one, LEGACY.
				prepare("VNEXT", "dev", "LEGACY", "TEST");
				organization_Snippets.createPosition(1, "HEAD", "Leitung", "Head");
			}
		};

		standIn.object(ORGANIZATIONPositionImpl.class, "LEGACY", "HEAD");
	}

	@Test(expected = ConfigMissingException.class)
	public void aPackageWithoutItsConfigStopsBeforeItConnects() throws Exception {
		new PACKAGE_Base() {
			{
				// The instance initializer runs prepare during construction, so creating the
				// anonymous subclass throws ConfigMissingException because the temporary home
				// holds no config for this customer.
				prepare("NOSUCHCUSTOMER", "dev", "TESTPACKAGE", "PKGTEST", "TEST");
			}
		};
	}
}
