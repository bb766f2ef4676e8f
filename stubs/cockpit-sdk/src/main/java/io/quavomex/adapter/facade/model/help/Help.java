package io.quavomex.adapter.facade.model.help;

/**
 * Stand-in for the client library's help text of a step class (see README), in German and English.
 */
public class Help {

	private final String id;
	private final String titleDE;
	private final String descriptionDE;
	private final String titleEN;
	private final String descriptionEN;

	public Help(String id, String titleDE, String descriptionDE, String titleEN, String descriptionEN) {
		this.id = id;
		this.titleDE = titleDE;
		this.descriptionDE = descriptionDE;
		this.titleEN = titleEN;
		this.descriptionEN = descriptionEN;
	}
}
