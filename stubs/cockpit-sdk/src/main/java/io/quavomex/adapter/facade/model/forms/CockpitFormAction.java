package io.quavomex.adapter.facade.model.forms;

/**
 * Stand-in for the client library's form action (see README): an intent that a widget offers, such
 * as creating an object of an entity in a view.
 */
public class CockpitFormAction {

	private String actionId;
	private String label;
	private String entity;
	private String view;
	private String target;

	public CockpitFormAction(String actionId, String label, String entity, String view, String target) {
		this.actionId = actionId;
		this.label = label;
		this.entity = entity;
		this.view = view;
		this.target = target;
	}
}
