package io.quavomex.automation.solutions.utils;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Integration tags of the tools Cockpit connects to, as services list them in their tags.
 */
public class IntegrationUtils {

	private static final String PREFIX = "integrations:";

	/**
	 * The tools that hold tickets or work items.
	 */
	public static List<String> getTicketAdapters() {
		return Lists.newArrayList(PREFIX + "atlassian-jira", PREFIX + "ibm-jazz-rtc", PREFIX + "microsoft-azure-devops",
				PREFIX + "nethelpdesk", PREFIX + "redmine", PREFIX + "servicenow");
	}

	/**
	 * Every tool, the ticket tools first.
	 */
	public static List<String> getAllAdapters() {
		List<String> adapters = getTicketAdapters();
		adapters.addAll(Lists.newArrayList(PREFIX + "atlassian-confluence", PREFIX + "ibm-jazz-dng",
				PREFIX + "microsoft-exchange", PREFIX + "pushover", PREFIX + "slack", PREFIX + "xwiki"));
		return adapters;
	}

}
