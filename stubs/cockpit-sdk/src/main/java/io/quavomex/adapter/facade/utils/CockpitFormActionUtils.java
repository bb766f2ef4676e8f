package io.quavomex.adapter.facade.utils;

import io.quavomex.adapter.facade.model.forms.CockpitFormAction;

/**
 * Stand-in for the client library's form action factory (see README).
 */
public class CockpitFormActionUtils {

	/** An action that opens the creation of an entity object in the sidebar. */
	public static CockpitFormAction createInSidebar(String entity, String view, String label, String actionId) {
		return new CockpitFormAction(actionId, label, entity, view, "sidebar");
	}
}
