/*
 * Registers the demo processes BEWERBUNG and URLAUBSANTRAG, which the dashboard demo data refers
 * to, through the inherited createProcess.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;

import java.util.Map;

public class VNEXT_PROCESS_DemoData extends PROCESS_DemoData {

	
	public void create_vnext_processes(PACKAGE_Base packageDefinition, String contextKey) {
		
		// Both createProcess calls share this one map, so the process levels are created only
		// once.
		Map<PROCESSLevelGroup, IPROCESSProcessLevel> levels = packageDefinition.getProcess_Snippets().createProcessLevels();
		
		createProcess(packageDefinition, levels, null, "BEWERBUNG", "Bewerbung", "vnext", "bewerbung.bpmn20");

		createProcess(packageDefinition, levels, null, "URLAUBSANTRAG", "Urlaubsantrag", "vnext", "urlaubsantrag.bpmn20");

	}

	
}
