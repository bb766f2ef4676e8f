/*
 * Builds a DM context from a given config profile: the inherited prepare runs first, then two tool
 * connections for JIRA and CONFLUENCE, then the shared demo organisation.
 */
package io.quavomex.automation.solutions.clients;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.automation.solutions.demodata.ORGANIZATION_DemoData;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class DmClient extends PACKAGE_Base{
	private static final String contextKey = "DM";
	private static final String courseDomain = "54_1001";
			
	public static void main(String[] args) throws ConfigMissingException {

		DmClient current = new DmClient();
		// "hub12" is only the default profile used when run from main; defaultWidgets accepts any
		// profile name.
		current.defaultWidgets("hub12");
	}	

	public void defaultWidgets(String configFileProfile) throws ConfigMissingException {
		this.prepare(contextKey, configFileProfile, contextKey, contextKey, courseDomain);
		
		// 1 jira
		dtx_Snippets.connectToTool(contextKey, configFileProfile, "JIRA", DTXType.JIRA, "JIRA");
		dtx_Snippets.connectToTool(contextKey, configFileProfile, "CONFLUENCE", DTXType.CONFLUENCE, "CONFLUENCE");
		
		ORGANIZATION_DemoData demoData = new ORGANIZATION_DemoData();
		// This client is passed in along with the same profile used for prepare.
		demoData.createDemoOrg(this, configFileProfile);
	}

}
